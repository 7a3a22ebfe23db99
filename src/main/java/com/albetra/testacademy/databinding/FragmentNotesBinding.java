/*
 * Gives the notes screen typed access to its three spinners, its notes list and its no-data text,
 * with a LinearLayout as root. bind finds each view by id in a fixed order and builds the binding
 * only if all five are present, so no field is ever null. inflate is the usual way in and ends by
 * calling bind.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds fragment_notes: the category, sub-category and subject spinners, the notes list and the
 * no-data text.
 */
public final class FragmentNotesBinding implements ViewBinding {
  /**
   * The root LinearLayout itself, returned by getRoot; it is not one of the five children bind
   * looks up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerNotes;

  @NonNull
  public final Spinner subCategorySpinner;

  @NonNull
  public final Spinner subjectSpinner;

  /**
   * Private; reached only from bind after all five lookups succeeded, each argument stored in its
   * final field.
   */
  private FragmentNotesBinding(@NonNull LinearLayout rootView, @NonNull Spinner categorySpinner,
      @NonNull TextView noData, @NonNull RecyclerView recyclerNotes,
      @NonNull Spinner subCategorySpinner, @NonNull Spinner subjectSpinner) {
    this.rootView = rootView;
    this.categorySpinner = categorySpinner;
    this.noData = noData;
    this.recyclerNotes = recyclerNotes;
    this.subCategorySpinner = subCategorySpinner;
    this.subjectSpinner = subjectSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; the parent, if any, only shapes
    // its layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    // On a break id keeps the id just tried, so with both categorySpinner and subjectSpinner
    // absent the error names categorySpinner, the earlier lookup.
    missingId: {
      id = R.id.categorySpinner;
      // A view with this id that is not a Spinner fails at this assignment with a
      // ClassCastException rather than reaching the null check.
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerNotes;
      RecyclerView recyclerNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotes == null) {
        break missingId;
      }

      id = R.id.subCategorySpinner;
      Spinner subCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (subCategorySpinner == null) {
        break missingId;
      }

      id = R.id.subjectSpinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      return new FragmentNotesBinding((LinearLayout) rootView, categorySpinner, noData,
          recyclerNotes, subCategorySpinner, subjectSpinner);
    }
    // The id left from the failed lookup becomes a resource name ending in, say, id/noData, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
