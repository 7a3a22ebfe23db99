/*
 * Binds the dialog_update_profile layout, exposing a circular image view, a text input field and a
 * submit text view. inflate creates the tree and calls bind. bind requires all three children,
 * casts the root to RelativeLayout and returns one instance whose final fields stay fixed for its
 * lifetime.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.albetra.testacademy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextView submit;

  private DialogUpdateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView image, @NonNull TextInputEditText name, @NonNull TextView submit) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root layout params without attaching it; the attach below runs only on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go image, name, submit, and the block exits at the first null, so later views are
      // not searched once one is missing.
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All three lookups have succeeded here; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new DialogUpdateProfileBinding((RelativeLayout) rootView, image, name, submit);
    }
    // Only a missing child leads here, and its resource name replaces the raw id in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
