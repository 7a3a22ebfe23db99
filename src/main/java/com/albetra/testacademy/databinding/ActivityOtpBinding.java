/*
 * Binds the one-time-code screen: a label, an OtpView input, a resend text, a submit button, a
 * plain view and the nested progress layout binding. Both inflate overloads inflate the OTP layout
 * and hand the root to bind. bind looks up each child by ID in a fixed order and constructs the
 * binding only when none is missing. A missing view ends in a NullPointerException carrying the
 * resource name of its ID.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;
import com.albetra.testacademy.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView otpTxt;

  /**
   * Filled from the ID otp_view, so the field name and the resource ID differ in spelling.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final Button submit;

  /**
   * Held as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private. bind is the only caller.
   */
  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull TextView otpTxt,
      @NonNull OtpView otpView, @NonNull LayoutProgressBinding progressLayout,
      @NonNull TextView resendOtp, @NonNull Button submit, @NonNull View view) {
    this.rootView = rootView;
    this.otpTxt = otpTxt;
    this.otpView = otpView;
    this.progressLayout = progressLayout;
    this.resendOtp = resendOtp;
    this.submit = submit;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here, and attaching is done by the branch below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.otpTxt;
      @NonNull TextView otpTxt = ViewBindings.findChildViewById(rootView, id);
      if (otpTxt == null) {
        break missingId;
      }

      // Cast to OtpView on assignment, so a different view class with this ID throws
      // ClassCastException.
      id = R.id.otp_view;
      @NonNull OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The found container is wrapped in its own binding before resendOtp is checked.
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      id = R.id.resendOtp;
      @NonNull TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.submit;
      @NonNull Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityOtpBinding((RelativeLayout) rootView, otpTxt, otpView,
          binding_progressLayout, resendOtp, submit, view);
    }
    // Reports the exact ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
