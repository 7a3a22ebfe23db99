/*
 * Exposes the library fragment's RelativeLayout root, its notes list and its no-data text as final
 * fields. The inflate overloads build the view tree and pass it to bind, which requires both
 * children and throws if either is absent.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds fragment_my_library: the list of bought notes and the no-data text shown in its place.
 */
public final class FragmentMyLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerNotes;

  /**
   * Reached only from bind, once noData and recyclerNotes have both been found.
   */
  private FragmentMyLibraryBinding(@NonNull RelativeLayout rootView, @NonNull TextView noData,
      @NonNull RecyclerView recyclerNotes) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerNotes = recyclerNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching happens below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_my_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLibraryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Looked up second, so when both views are missing the error names noData, not
      // recyclerNotes.
      id = R.id.recyclerNotes;
      RecyclerView recyclerNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotes == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new FragmentMyLibraryBinding((RelativeLayout) rootView, noData, recyclerNotes);
    }
    // For a missing recyclerNotes this gives a name like com.albetra.testacademy:id/recyclerNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
