/*
 * Holds typed references to the four children of a testimonial row, so they are found once rather
 * than on every use. inflate builds the view tree and passes its root to bind, which looks up each
 * required child in turn and fails at the first one absent. The root is cast to LinearLayout and
 * stored, and no child field points back at it.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds item_testimonial: one testimonial with the student's picture, name, rating and message.
 */
public final class ItemTestimonialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById's result is cast to CircleImageView on assignment, so an img of another view
   * type in the layout throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar rating;

  private ItemTestimonialBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView img,
      @NonNull TextView msg, @NonNull TextView name, @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.img = img;
    this.msg = msg;
    this.name = name;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent stays false lets the inflater build the root's layout
    // params from the parent without adding the root to it.
    View root = inflater.inflate(R.layout.item_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestimonialBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    // The check order decides which ID is reported: if both msg and rating are absent, the error
    // names msg, because id still holds R.id.msg when the break happens.
    missingId: {
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a root of another type passes the
      // child checks and then throws ClassCastException here.
      return new ItemTestimonialBinding((LinearLayout) rootView, img, msg, name, rating);
    }
    // getResourceName returns the package:type/name form, so a missing rating reads "Missing
    // required view with ID: com.albetra.testacademy:id/rating".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
