/*
 * Wraps one inflated item_tickets row and keeps its date, status, subject and ticketNo text views.
 * inflate creates the views and passes them to bind. bind looks up each required child in turn and
 * returns the binding only when all are present. If any child is missing, bind throws
 * NullPointerException carrying that child's resource name. The constructor is private, so every
 * binding comes from bind with all fields non-null.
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
 * Binds item_tickets: one support ticket with its number, status, subject and date. parent is the
 * root itself.
 */
public final class ItemTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView ticketNo;

  private ItemTicketsBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout parent, @NonNull TextView status, @NonNull TextView subject,
      @NonNull TextView ticketNo) {
    this.rootView = rootView;
    this.date = date;
    this.parent = parent;
    this.status = status;
    this.subject = subject;
    this.ticketNo = ticketNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller positions getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the root is added to it
    // only by the addView below.
    View root = inflater.inflate(R.layout.item_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // The order is date, status, subject, ticketNo; id holds the last ID tried, so the first
      // missing child is the one named in the error.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after date was found but
      // before status is looked up.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which differs from the lookup order only in
      // where parent falls.
      return new ItemTicketsBinding((LinearLayout) rootView, date, parent, status, subject,
          ticketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, for example Missing required
    // view with ID: com.albetra.testacademy:id/ticketNo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
