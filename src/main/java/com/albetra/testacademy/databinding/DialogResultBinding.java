/*
 * Binds the dialog_result layout: an OK button plus nine text views. inflate creates the tree and
 * passes the root to bind, which resolves all ten children by id in declaration order and then
 * casts the root to LinearLayout. Fields are final and filled once by the private constructor, so
 * a caller holding an instance can set text on any of them without null checks. If a child is
 * absent, no instance is made and bind throws instead.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

public final class DialogResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvAttempt;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvNotAttempt;

  @NonNull
  public final TextView tvNotVisited;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMarks;

  private DialogResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvAttempt, @NonNull TextView tvCorrect, @NonNull TextView tvIncorrect,
      @NonNull TextView tvMarks, @NonNull TextView tvNegative, @NonNull TextView tvNotAttempt,
      @NonNull TextView tvNotVisited, @NonNull TextView tvTitle, @NonNull TextView tvTotalMarks) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvAttempt = tvAttempt;
    this.tvCorrect = tvCorrect;
    this.tvIncorrect = tvIncorrect;
    this.tvMarks = tvMarks;
    this.tvNegative = tvNegative;
    this.tvNotAttempt = tvNotAttempt;
    this.tvNotVisited = tvNotVisited;
    this.tvTitle = tvTitle;
    this.tvTotalMarks = tvTotalMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params. The add
    // happens afterwards, only on request, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id and then searches for it, so on a break id names exactly the
      // missing view; btnOk is tried first and tvTotalMarks last.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvAttempt;
      TextView tvAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempt == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      // Only one missing view is ever reported. For example, with tvMarks and tvTitle both absent,
      // the search stops at tvMarks and tvTitle is never looked up.
      id = R.id.tvMarks;
      TextView tvMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMarks == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvNotAttempt;
      TextView tvNotAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAttempt == null) {
        break missingId;
      }

      id = R.id.tvNotVisited;
      TextView tvNotVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvNotVisited == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMarks;
      TextView tvTotalMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarks == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, even with
      // all ten children found.
      return new DialogResultBinding((LinearLayout) rootView, btnOk, tvAttempt, tvCorrect,
          tvIncorrect, tvMarks, tvNegative, tvNotAttempt, tvNotVisited, tvTitle, tvTotalMarks);
    }
    // Turns the numeric id into its resource name so the exception message points at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
