/*
 * Binds the payment screen: a screenshot image, a submit button, a text view, a text input field
 * and the nested progress layout binding. The root doubles as main. The inflate overloads inflate
 * the payment layout and pass the root to bind. bind confirms each required child by ID before
 * constructing, and throws naming the first ID that is missing.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.albetra.testacademy.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, set by casting rootView rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView txt;

  /**
   * A Material text input field, so its text is read through that field's own API.
   */
  @NonNull
  public final TextInputEditText utrNo;

  /**
   * Private, so only bind creates instances, with all arguments already non-null.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull LayoutProgressBinding progressLayout, @NonNull ImageView screenshot,
      @NonNull Button submit, @NonNull TextView txt, @NonNull TextInputEditText utrNo) {
    this.rootView = rootView;
    this.main = main;
    this.progressLayout = progressLayout;
    this.screenshot = screenshot;
    this.submit = submit;
    this.txt = txt;
    this.utrNo = utrNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Needs no null check, because the root is the view itself.
      RelativeLayout main = (RelativeLayout) rootView;

      // First real lookup, so an unrelated tree with none of these IDs reports progress_layout.
      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Wraps the found container in the progress layout's own binding.
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      id = R.id.screenshot;
      @NonNull ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.submit;
      @NonNull Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txt;
      @NonNull TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.utrNo;
      @NonNull TextInputEditText utrNo = ViewBindings.findChildViewById(rootView, id);
      if (utrNo == null) {
        break missingId;
      }

      return new ActivityPaymentBinding((RelativeLayout) rootView, main, binding_progressLayout,
          screenshot, submit, txt, utrNo);
    }
    // The failed ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
