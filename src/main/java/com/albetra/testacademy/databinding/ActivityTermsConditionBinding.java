/*
 * Turns the terms layout into a binding whose fields are its ScrollView root and the terms
 * TextView. Both inflate overloads end in bind, which looks up the one required child and either
 * builds the binding or throws.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds activity_terms_condition: a ScrollView holding the terms text.
 */
public final class ActivityTermsConditionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textTerms;

  private ActivityTermsConditionBinding(@NonNull ScrollView rootView, @NonNull TextView textTerms) {
    this.rootView = rootView;
    this.textTerms = textTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand, so a null parent is
    // fine unless attachToParent is true, in which case addView would throw.
    View root = inflater.inflate(R.layout.activity_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.textTerms;
      TextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ScrollView.
      return new ActivityTermsConditionBinding((ScrollView) rootView, textTerms);
    }
    // getResourceName yields the full name, e.g. com.albetra.testacademy:id/textTerms, which the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
