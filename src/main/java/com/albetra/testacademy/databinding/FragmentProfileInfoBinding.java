/*
 * Wraps an inflated profile-info layout so callers reach its four child views through final fields
 * instead of repeated ID lookups. Both inflate overloads build the tree from
 * R.layout.fragment_profile_info and pass the root to bind, which finds each child by ID and
 * either builds the binding or throws naming the first ID it could not find. The binding holds
 * view references only, and getRoot returns the same root that bind received.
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
 * Binds fragment_profile_info: the user's name, mobile and email, and the log-out row.
 */
public final class FragmentProfileInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot, the accessor the ViewBinding interface requires; it is typed
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  private FragmentProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull LinearLayout logout, @NonNull TextView mobile, @NonNull TextView name) {
    this.rootView = rootView;
    this.email = email;
    this.logout = logout;
    this.mobile = mobile;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can create the
    // root's layout params from it before any attaching is done.
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentProfileInfoBinding((LinearLayout) rootView, email, logout, mobile, name);
    }
    // Lookups run in field order, so if several views are missing the message names the first one.
    // For example, if mobile and name are both absent, id still holds R.id.mobile and the message
    // ends with its name in package:id/mobile form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
