/*
 * Wraps one inflated item_notes row and keeps its paid, price and title text views for the adapter
 * that fills the row. inflate builds the view tree and bind checks each required child, failing on
 * the first one that is missing. Because the constructor is private, bind is the only way to build
 * the binding, and a returned binding always has every field non-null. getRoot and parent return
 * the same LinearLayout.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds item_notes: one note with its title, price and Free/Paid label. parent is the root itself.
 */
public final class ItemNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paid;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemNotesBinding(@NonNull LinearLayout rootView, @NonNull TextView paid,
      @NonNull LinearLayout parent, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.paid = paid;
    this.parent = parent;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout params are not resolved against a
    // container, so the caller adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while attachToRoot is false sizes the root for that parent without
    // adding it; the addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // The checks run paid, price, title, and id always holds the last ID tried. If paid is
      // present but price is absent, the error reports com.albetra.testacademy:id/price.
      id = R.id.paid;
      TextView paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after paid was found.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotesBinding((LinearLayout) rootView, paid, parent, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
