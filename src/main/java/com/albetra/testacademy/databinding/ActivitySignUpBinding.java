/*
 * Creates the binding for activity_sign_up from a LayoutInflater or from an existing root. Both
 * inflate overloads end in bind, which looks up each required view by id in a fixed order. The
 * first missing view stops the lookup with a NullPointerException naming that view's resource. The
 * root must be a RelativeLayout, since bind casts it.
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

/**
 * Binds activity_sign_up: the name, mobile, email, password, confirm-password and referral fields,
 * the sign-up button and the row back to login. The layout's progress overlay has no field here;
 * BaseActivity finds it by id.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText cPasswordEdt;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final EditText mobileEdt;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final EditText referBydEdt;

  @NonNull
  public final Button signUp;

  /**
   * Private, so bind is the only way to get an instance, and only after every view was found.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView, @NonNull EditText cPasswordEdt,
      @NonNull EditText emailEdt, @NonNull LinearLayout login, @NonNull EditText mobileEdt,
      @NonNull EditText nameEdt, @NonNull EditText passwordEdt, @NonNull EditText referBydEdt,
      @NonNull Button signUp) {
    this.rootView = rootView;
    this.cPasswordEdt = cPasswordEdt;
    this.emailEdt = emailEdt;
    this.login = login;
    this.mobileEdt = mobileEdt;
    this.nameEdt = nameEdt;
    this.passwordEdt = passwordEdt;
    this.referBydEdt = referBydEdt;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root instead of
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView for each id.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // id is set before each lookup so that the error below names the view that was missing.
      id = R.id.cPasswordEdt;
      EditText cPasswordEdt = ViewBindings.findChildViewById(rootView, id);
      if (cPasswordEdt == null) {
        break missingId;
      }

      id = R.id.emailEdt;
      EditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mobileEdt;
      EditText mobileEdt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdt == null) {
        break missingId;
      }

      id = R.id.nameEdt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.passwordEdt;
      EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.referBydEdt;
      EditText referBydEdt = ViewBindings.findChildViewById(rootView, id);
      if (referBydEdt == null) {
        break missingId;
      }

      id = R.id.signUp;
      Button signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivitySignUpBinding((RelativeLayout) rootView, cPasswordEdt, emailEdt, login,
          mobileEdt, nameEdt, passwordEdt, referBydEdt, signUp);
    }
    // getResourceName gives "package:type/entry", for example "com.albetra.testacademy:id/signUp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
