/*
 * Binds the content_drawer layout, whose only required child is the progress layout, kept as a
 * nested LayoutProgressBinding. inflate builds the tree and calls bind. bind finds that child,
 * wraps it and casts the root to RelativeLayout, or throws an exception naming the missing id.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

public final class ContentDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  private ContentDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutProgressBinding progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params; attaching is left to the check below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The found child goes to LayoutProgressBinding.bind, and callers use the returned binding,
      // not the raw View.
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      return new ContentDrawerBinding((RelativeLayout) rootView, binding_progressLayout);
    }
    // This is reached only when the progress child was absent; getResourceName turns its id into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
