/*
 * Binds the dialog_test_option layout, whose root is a CardView holding a close image and three
 * text views named pyq, syllabus and test. inflate builds the tree and hands it to bind. bind
 * finds the four children in order and builds one instance, or throws an exception naming the
 * first one that is absent.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

public final class DialogTestOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView pyq;

  @NonNull
  public final TextView syllabus;

  @NonNull
  public final TextView test;

  private DialogTestOptionBinding(@NonNull CardView rootView, @NonNull ImageView closeBtn,
      @NonNull TextView pyq, @NonNull TextView syllabus, @NonNull TextView test) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.pyq = pyq;
    this.syllabus = syllabus;
    this.test = test;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here. Adding to parent follows when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_test_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Search order is closeBtn, pyq, syllabus, test, which decides which id the error names when
      // several are absent.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.pyq;
      TextView pyq = ViewBindings.findChildViewById(rootView, id);
      if (pyq == null) {
        break missingId;
      }

      id = R.id.syllabus;
      TextView syllabus = ViewBindings.findChildViewById(rootView, id);
      if (syllabus == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root type fails here.
      return new DialogTestOptionBinding((CardView) rootView, closeBtn, pyq, syllabus, test);
    }
    // id is the last one assigned before the break, which is the absent view, shown by name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
