/*
 * Binds the login screen: an email or number field, a password field, a login button, a sign-up
 * container, a plain view and the nested progress layout binding. The inflate overloads inflate
 * the login layout and pass the root to bind. bind looks up six IDs in order and throws on the
 * first one that is absent, so a returned instance always has all members set.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNumberEmail;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText passwordEdt;

  /**
   * Binding of the included progress layout, whose own views are reached through this object.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final LinearLayout signUp;

  /**
   * Kept as a plain View, so any view class with this ID is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNumberEmail,
      @NonNull Button login, @NonNull EditText passwordEdt,
      @NonNull LayoutProgressBinding progressLayout, @NonNull LinearLayout signUp,
      @NonNull View view) {
    this.rootView = rootView;
    this.etNumberEmail = etNumberEmail;
    this.login = login;
    this.passwordEdt = passwordEdt;
    this.progressLayout = progressLayout;
    this.signUp = signUp;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither parented nor attached by this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attachment is controlled by the
    // check that follows.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.etNumberEmail;
      @NonNull EditText etNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNumberEmail == null) {
        break missingId;
      }

      id = R.id.login;
      // Declared as Button, so a view of another class under this ID throws ClassCastException on
      // assignment.
      @NonNull Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.passwordEdt;
      @NonNull EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      id = R.id.signUp;
      @NonNull LinearLayout signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Last lookup, so the error can only name view after every other ID has been found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, etNumberEmail, login, passwordEdt,
          binding_progressLayout, signUp, view);
    }
    // The resource name replaces the numeric ID in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
