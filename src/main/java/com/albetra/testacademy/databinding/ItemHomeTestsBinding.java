/*
 * Binds one home exam card, giving its LinearLayout root, image and name as fields. Either inflate
 * overload ends in bind, which requires img and name and throws, naming the first one missing.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds item_home_tests: one exam card on home with its image and name. parent is the root itself.
 */
public final class ItemHomeTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView and getRoot(), so it can never be missing.
   */
  @NonNull
  public final LinearLayout parent;

  private ItemHomeTestsBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView name, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_tests, parent, false);
    if (attachToParent) {
      // Only runs when asked; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTestsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Reached only after img is found; if both are absent the message names img.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so no id check applies. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemHomeTestsBinding((LinearLayout) rootView, img, name, parent);
    }
    // id holds the last id tried, here img or name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
