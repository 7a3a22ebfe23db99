/*
 * Wraps an inflated notification-row layout and exposes its date, message and title views as final
 * fields. Both inflate paths end in bind, which resolves each child by ID, builds the binding once
 * all three are found, and otherwise throws naming the first missing ID. Instances hold only these
 * view references.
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
 * Binds item_notification: one notification with its title, message and date.
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored as a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Each lookup searches below rootView only, in field order date, msg, title; the first one
      // that returns null ends the block.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children exist here; the root cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ItemNotificationBinding((LinearLayout) rootView, date, msg, title);
    }
    // If msg and title were both missing, id still holds R.id.msg, so the message names msg in
    // package:id/msg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
