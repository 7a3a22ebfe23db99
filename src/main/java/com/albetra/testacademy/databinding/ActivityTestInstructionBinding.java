/*
 * Gives the test instruction screen typed access to its views, so callers use final fields instead
 * of looking views up by id. Callers either use inflate, which builds the view tree and passes it
 * to bind, or call bind on a tree they already have. bind finds all thirteen child views and calls
 * the private constructor only after each one is found, so a binding never holds a null field. The
 * root must be a RelativeLayout, and getRoot hands back that same view.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds activity_test_instruction: the paper image, time, question count and marks, the leader
 * board row, and the bottom bar with either the start button or the price and buy button. The
 * layout's progress overlay has no field here; BaseActivity finds it by id.
 */
public final class ActivityTestInstructionBinding implements ViewBinding {
  /**
   * The view that bind was given; getRoot narrows its return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Questions;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button buyNow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView marks;

  @NonNull
  public final TextView min;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlLeader;

  @NonNull
  public final Button startTest;

  @NonNull
  public final LinearLayout tool;

  /**
   * Private, so bind is the only path to an instance, and it runs only after every view was found.
   */
  private ActivityTestInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Questions, @NonNull TextView amount, @NonNull ImageView back,
      @NonNull Button buyNow, @NonNull ImageView image, @NonNull TextView marks,
      @NonNull TextView min, @NonNull NestedScrollView nestedScroll,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlLeader, @NonNull Button startTest, @NonNull LinearLayout tool) {
    this.rootView = rootView;
    this.Questions = Questions;
    this.amount = amount;
    this.back = back;
    this.buyNow = buyNow;
    this.image = image;
    this.marks = marks;
    this.min = min;
    this.nestedScroll = nestedScroll;
    this.rlBottom = rlBottom;
    this.rlBuy = rlBuy;
    this.rlLeader = rlLeader;
    this.startTest = startTest;
    this.tool = tool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped; callers that have the parent should use the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ActivityTestInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent, while
    // passing the parent still gives the root layout params that fit it.
    View root = inflater.inflate(R.layout.activity_test_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestInstructionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. Checks
    // run in this fixed order: if both amount and tool are missing, the message names amount.
    missingId: {
      // The field keeps the capital Q of the XML ID Questions, as the activity spells it.
      id = R.id.Questions;
      // findChildViewById searches the views under rootView and returns a generic type, so a view
      // of another class fails at this assignment with a ClassCastException, not as null.
      TextView Questions = ViewBindings.findChildViewById(rootView, id);
      if (Questions == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buyNow;
      Button buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.marks;
      TextView marks = ViewBindings.findChildViewById(rootView, id);
      if (marks == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rlLeader;
      RelativeLayout rlLeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLeader == null) {
        break missingId;
      }

      id = R.id.startTest;
      Button startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.tool;
      LinearLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws a ClassCastException if
      // the view given to bind is not a RelativeLayout.
      return new ActivityTestInstructionBinding((RelativeLayout) rootView, Questions, amount, back,
          buyNow, image, marks, min, nestedScroll, rlBottom, rlBuy, rlLeader, startTest, tool);
    }
    // getResourceName gives the package:id/entry form, so a missing rlBuy is reported by a name
    // ending in id/rlBuy rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
