/*
 * Keeps direct references to the five text views of a payment row, so they are found once rather
 * than on every use. inflate builds the view tree and hands its root to bind, which finds the
 * children in alphabetical field order and stops at the first one missing. The root is cast to
 * LinearLayout and stored; no child field aliases it.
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
 * Binds item_transaction: one payment with its type, amount, id, date and status.
 */
public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * All five fields are plain TextViews, so amount and date are shown only as text that has
   * already been formatted.
   */
  @NonNull
  public final TextView transxId;

  private ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView status, @NonNull TextView title,
      @NonNull TextView transxId) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.status = status;
    this.title = title;
    this.transxId = transxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attachToParent is false still lets the inflater build the root's
    // layout params from it.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    // Example: with title missing, amount, date and status are found, then id holds R.id.title at
    // the break, so the message names title.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transxId;
      TextView transxId = ViewBindings.findChildViewById(rootView, id);
      if (transxId == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that isn't a LinearLayout passes the child
      // checks and then throws ClassCastException here.
      return new ItemTransactionBinding((LinearLayout) rootView, amount, date, status, title,
          transxId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name makes the message read, for example, "Missing required view with ID:
    // com.albetra.testacademy:id/transxId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
