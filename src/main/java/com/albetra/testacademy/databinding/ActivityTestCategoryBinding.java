/*
 * Gives typed access to the category screen's back arrow, top bar and category list, with the
 * RelativeLayout as root. Either inflate overload inflates the layout and calls bind. bind checks
 * the three required children in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first missing one.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds activity_test_category: the top bar with its back arrow and the list of the exam
 * categories. The layout's progress overlay has no field here; BaseActivity finds it by id.
 */
public final class ActivityTestCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerTests;

  @NonNull
  public final LinearLayout tool;

  /**
   * Only bind calls this, so each instance holds all three views.
   */
  private ActivityTestCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView recyclerTests, @NonNull LinearLayout tool) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerTests = recyclerTests;
    this.tool = tool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding by hand keeps a null parent usable when attachToParent is
    // false; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_test_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCategoryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    // Checked in the order back, recyclerTests, tool. If back and tool are both missing, id still
    // holds back's id when the block is left, so only back is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerTests;
      RecyclerView recyclerTests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTests == null) {
        break missingId;
      }

      id = R.id.tool;
      LinearLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      return new ActivityTestCategoryBinding((RelativeLayout) rootView, back, recyclerTests, tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
