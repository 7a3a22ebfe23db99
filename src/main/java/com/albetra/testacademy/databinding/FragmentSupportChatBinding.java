/*
 * Wraps an inflated support-chat layout and exposes its two text fields, ticket list and button as
 * final fields. Inflation goes through bind, which checks every child in turn and throws on the
 * first one it cannot find, so a returned binding never holds a null view. The class only stores
 * references; filling the list or reading the fields is left to whoever holds the binding.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds fragment_support_chat: the new ticket's subject and message fields, the submit button and
 * the list of the user's tickets.
 */
public final class FragmentSupportChatBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that type; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final Button submit;

  /**
   * Private, so every instance comes from bind and therefore holds only views that were actually
   * found.
   */
  private FragmentSupportChatBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull EditText etSubject, @NonNull RecyclerView recyclerTickets, @NonNull Button submit) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.recyclerTickets = recyclerTickets;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container, so its layout_
    // attributes are not applied until something else gives it params.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static FragmentSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // it; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportChatBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.etMessage;
      // findChildViewById is generic, so a view with this ID that is not an EditText fails with
      // ClassCastException on this assignment rather than returning null.
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etSubject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.recyclerTickets;
      RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTickets == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All four children were found at this point; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentSupportChatBinding((LinearLayout) rootView, etMessage, etSubject,
          recyclerTickets, submit);
    }
    // id holds the last ID tried, which is the first missing one in lookup order. For example, if
    // etSubject and submit are both absent, the message names etSubject in package:id/etSubject
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
