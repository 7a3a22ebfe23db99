/*
 * Binds the bottom_sheet_layot layout, exposing its count text views, arrow image, list, radio
 * group and submit button as final fields. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves eight children by id one after another and stops at the first absent
 * one; only when all are found is an instance built. The bottomSheet field is the root itself, so
 * that field and getRoot() reach the same LinearLayout.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

public final class BottomSheetLayotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView attempted;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView marked;

  @NonNull
  public final RecyclerView recyclerBottomSheet;

  @NonNull
  public final RadioGroup subGroup;

  @NonNull
  public final Button submitTest;

  @NonNull
  public final TextView unattempted;

  /**
   * The constructor is private so instances only come from bind, which makes sure every field is
   * set.
   */
  private BottomSheetLayotBinding(@NonNull LinearLayout rootView, @NonNull TextView active,
      @NonNull TextView attempted, @NonNull LinearLayout bottomSheet, @NonNull ImageView downArrow,
      @NonNull TextView marked, @NonNull RecyclerView recyclerBottomSheet,
      @NonNull RadioGroup subGroup, @NonNull Button submitTest, @NonNull TextView unattempted) {
    this.rootView = rootView;
    this.active = active;
    this.attempted = attempted;
    this.bottomSheet = bottomSheet;
    this.downArrow = downArrow;
    this.marked = marked;
    this.recyclerBottomSheet = recyclerBottomSheet;
    this.subGroup = subGroup;
    this.submitTest = submitTest;
    this.unattempted = unattempted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but defers attaching; with attachToParent true, a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_layot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is active, attempted, down_arrow, marked, recyclerBottomSheet, subGroup,
      // submitTest, unattempted. For example, if marked and subGroup are both absent, the error
      // names marked.
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.attempted;
      TextView attempted = ViewBindings.findChildViewById(rootView, id);
      if (attempted == null) {
        break missingId;
      }

      // The bottom sheet needs no lookup: it is the root, which the child search never visits, so
      // it is cast directly and is the same object as rootView.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.marked;
      TextView marked = ViewBindings.findChildViewById(rootView, id);
      if (marked == null) {
        break missingId;
      }

      id = R.id.recyclerBottomSheet;
      RecyclerView recyclerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBottomSheet == null) {
        break missingId;
      }

      id = R.id.subGroup;
      RadioGroup subGroup = ViewBindings.findChildViewById(rootView, id);
      if (subGroup == null) {
        break missingId;
      }

      id = R.id.submitTest;
      Button submitTest = ViewBindings.findChildViewById(rootView, id);
      if (submitTest == null) {
        break missingId;
      }

      id = R.id.unattempted;
      TextView unattempted = ViewBindings.findChildViewById(rootView, id);
      if (unattempted == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each constructor argument is non-null as the
      // field annotations require.
      return new BottomSheetLayotBinding((LinearLayout) rootView, active, attempted, bottomSheet,
          downArrow, marked, recyclerBottomSheet, subGroup, submitTest, unattempted);
    }
    // id keeps the value set just before the failed lookup, so the message gives the name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
