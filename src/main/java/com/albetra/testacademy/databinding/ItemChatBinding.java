/*
 * Wraps an inflated chat-row layout and exposes both message containers with their text and time
 * views as final fields. bind looks up all six children, so both bubbles are present in every row
 * even though only one is meant to show. It throws on the first missing ID, and inflate always
 * goes through bind, so any binding that is returned has all six fields set. Beyond these
 * references the class keeps no state.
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
 * Binds item_chat: a support reply bubble on the left and the user's own bubble on the right; the
 * adapter shows one of them per row.
 */
public final class ItemChatBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot; bind casts the root to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both containers are required and both are bound for every row, so switching a row between
   * sides means changing their visibility rather than inflating a different layout.
   */
  @NonNull
  public final LinearLayout linearAdmin;

  @NonNull
  public final LinearLayout linearUser;

  /**
   * Message text of the left bubble; timeAdmin holds its time, and msgUser with timeUser form the
   * same pair for the right bubble.
   */
  @NonNull
  public final TextView msgAdmin;

  @NonNull
  public final TextView msgUser;

  @NonNull
  public final TextView timeAdmin;

  @NonNull
  public final TextView timeUser;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearAdmin,
      @NonNull LinearLayout linearUser, @NonNull TextView msgAdmin, @NonNull TextView msgUser,
      @NonNull TextView timeAdmin, @NonNull TextView timeUser) {
    this.rootView = rootView;
    this.linearAdmin = linearAdmin;
    this.linearUser = linearUser;
    this.msgAdmin = msgAdmin;
    this.msgUser = msgUser;
    this.timeAdmin = timeAdmin;
    this.timeUser = timeUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Used where no parent is at hand; with a null parent the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root; adding the row is done separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Lookups follow field order, containers first, then messages, then times. That order
      // decides which ID the error names when several are missing.
      id = R.id.linearAdmin;
      LinearLayout linearAdmin = ViewBindings.findChildViewById(rootView, id);
      if (linearAdmin == null) {
        break missingId;
      }

      id = R.id.linearUser;
      LinearLayout linearUser = ViewBindings.findChildViewById(rootView, id);
      if (linearUser == null) {
        break missingId;
      }

      id = R.id.msgAdmin;
      TextView msgAdmin = ViewBindings.findChildViewById(rootView, id);
      if (msgAdmin == null) {
        break missingId;
      }

      id = R.id.msgUser;
      TextView msgUser = ViewBindings.findChildViewById(rootView, id);
      if (msgUser == null) {
        break missingId;
      }

      id = R.id.timeAdmin;
      TextView timeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (timeAdmin == null) {
        break missingId;
      }

      id = R.id.timeUser;
      TextView timeUser = ViewBindings.findChildViewById(rootView, id);
      if (timeUser == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemChatBinding((LinearLayout) rootView, linearAdmin, linearUser, msgAdmin,
          msgUser, timeAdmin, timeUser);
    }
    // If msgUser and timeAdmin were both missing, the loop stops at msgUser, so the message names
    // that ID in package:id/msgUser form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
