/*
 * Wraps an inflated question-page layout and exposes its 21 child views as final fields, along
 * with the ScrollView root. Every inflate path ends in bind, which looks up each child in field
 * order and throws on the first ID it cannot find, so a returned binding has no null field. The
 * option texts, their row containers and the five radio buttons are separate fields, so code that
 * reads or marks an answer has to keep the matching numbers together. For example, option3,
 * option3Ln and opt3 all belong to the third choice. Apart from these references the class keeps
 * no state.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds item_questions: one question page with its image, the five option rows (each text fills its
 * row and takes the taps), the hidden radio group opt1 to opt5, and the solution block, hidden
 * until answers are submitted.
 */
public final class ItemQuestionsBinding implements ViewBinding {
  /**
   * The page root is a ScrollView, so a long question, its image and its solution scroll as one
   * unit; bind casts the root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * opt1 to opt5 are the radio buttons inside optionsGroup; each matches the option text and row
   * with the same number.
   */
  @NonNull
  public final RadioButton opt1;

  @NonNull
  public final RadioButton opt2;

  @NonNull
  public final RadioButton opt3;

  @NonNull
  public final RadioButton opt4;

  @NonNull
  public final RadioButton opt5;

  /**
   * option1 to option5 hold the visible answer text, one per choice, and the option1Ln to
   * option5Ln rows contain them.
   */
  @NonNull
  public final TextView option1;

  /**
   * option1Ln to option5Ln are the row containers, giving each choice one view that can be styled
   * or disabled as a whole.
   */
  @NonNull
  public final LinearLayout option1Ln;

  @NonNull
  public final TextView option2;

  @NonNull
  public final LinearLayout option2Ln;

  @NonNull
  public final TextView option3;

  @NonNull
  public final LinearLayout option3Ln;

  @NonNull
  public final TextView option4;

  @NonNull
  public final LinearLayout option4Ln;

  @NonNull
  public final TextView option5;

  @NonNull
  public final LinearLayout option5Ln;

  /**
   * Parent of opt1 to opt5, so the group keeps at most one of them checked at a time.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final ImageView solutionImage;

  /**
   * Contains solutionImage and tvSolution, so one visibility change on this container shows or
   * hides the whole solution.
   */
  @NonNull
  public final LinearLayout solutionLinear;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSolution;

  /**
   * Private, so instances come only from bind; the 22 parameters follow the field order, root
   * first, and must line up with the call at the end of bind.
   */
  private ItemQuestionsBinding(@NonNull ScrollView rootView, @NonNull RadioButton opt1,
      @NonNull RadioButton opt2, @NonNull RadioButton opt3, @NonNull RadioButton opt4,
      @NonNull RadioButton opt5, @NonNull TextView option1, @NonNull LinearLayout option1Ln,
      @NonNull TextView option2, @NonNull LinearLayout option2Ln, @NonNull TextView option3,
      @NonNull LinearLayout option3Ln, @NonNull TextView option4, @NonNull LinearLayout option4Ln,
      @NonNull TextView option5, @NonNull LinearLayout option5Ln, @NonNull RadioGroup optionsGroup,
      @NonNull ImageView questionImage, @NonNull ImageView solutionImage,
      @NonNull LinearLayout solutionLinear, @NonNull TextView tvQuestion,
      @NonNull TextView tvSolution) {
    this.rootView = rootView;
    this.opt1 = opt1;
    this.opt2 = opt2;
    this.opt3 = opt3;
    this.opt4 = opt4;
    this.opt5 = opt5;
    this.option1 = option1;
    this.option1Ln = option1Ln;
    this.option2 = option2;
    this.option2Ln = option2Ln;
    this.option3 = option3;
    this.option3Ln = option3Ln;
    this.option4 = option4;
    this.option4Ln = option4Ln;
    this.option5 = option5;
    this.option5Ln = option5Ln;
    this.optionsGroup = optionsGroup;
    this.questionImage = questionImage;
    this.solutionImage = solutionImage;
    this.solutionLinear = solutionLinear;
    this.tvQuestion = tvQuestion;
    this.tvSolution = tvSolution;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, which callers add to a pager or container as the page's view.
    return rootView;
  }

  @NonNull
  public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the page root without layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create the root's layout
    // params; attaching is done by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Lookups run in field order: the radio buttons, then each option with its row, then the
      // group, images, solution container and texts. This order decides which missing ID is
      // reported.
      id = R.id.opt1;
      RadioButton opt1 = ViewBindings.findChildViewById(rootView, id);
      if (opt1 == null) {
        break missingId;
      }

      id = R.id.opt2;
      RadioButton opt2 = ViewBindings.findChildViewById(rootView, id);
      if (opt2 == null) {
        break missingId;
      }

      id = R.id.opt3;
      RadioButton opt3 = ViewBindings.findChildViewById(rootView, id);
      if (opt3 == null) {
        break missingId;
      }

      id = R.id.opt4;
      RadioButton opt4 = ViewBindings.findChildViewById(rootView, id);
      if (opt4 == null) {
        break missingId;
      }

      id = R.id.opt5;
      RadioButton opt5 = ViewBindings.findChildViewById(rootView, id);
      if (opt5 == null) {
        break missingId;
      }

      id = R.id.option1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option1Ln;
      LinearLayout option1Ln = ViewBindings.findChildViewById(rootView, id);
      if (option1Ln == null) {
        break missingId;
      }

      id = R.id.option2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option2Ln;
      LinearLayout option2Ln = ViewBindings.findChildViewById(rootView, id);
      if (option2Ln == null) {
        break missingId;
      }

      id = R.id.option3;
      TextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option3Ln;
      LinearLayout option3Ln = ViewBindings.findChildViewById(rootView, id);
      if (option3Ln == null) {
        break missingId;
      }

      id = R.id.option4;
      TextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option4Ln;
      LinearLayout option4Ln = ViewBindings.findChildViewById(rootView, id);
      if (option4Ln == null) {
        break missingId;
      }

      id = R.id.option5;
      TextView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option5Ln;
      LinearLayout option5Ln = ViewBindings.findChildViewById(rootView, id);
      if (option5Ln == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree below the root, so the radio buttons above
      // are found even though they sit inside this group.
      id = R.id.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.questionImage;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.solutionImage;
      ImageView solutionImage = ViewBindings.findChildViewById(rootView, id);
      if (solutionImage == null) {
        break missingId;
      }

      id = R.id.solutionLinear;
      LinearLayout solutionLinear = ViewBindings.findChildViewById(rootView, id);
      if (solutionLinear == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSolution;
      TextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new ItemQuestionsBinding((ScrollView) rootView, opt1, opt2, opt3, opt4, opt5, option1,
          option1Ln, option2, option2Ln, option3, option3Ln, option4, option4Ln, option5, option5Ln,
          optionsGroup, questionImage, solutionImage, solutionLinear, tvQuestion, tvSolution);
    }
    // If option2Ln and tvSolution were both missing, the block stops at option2Ln, so the message
    // names that ID in package:id/option2Ln form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
