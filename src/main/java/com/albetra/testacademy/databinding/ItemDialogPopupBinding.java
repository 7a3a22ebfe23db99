/*
 * Turns the pop-up layout into a binding holding its RelativeLayout root, the image and the close
 * button. Both inflate overloads hand the inflated root to bind. bind looks up closeBtn, then
 * popUpImage, and builds the binding only when both are found.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

/**
 * Binds item_dialog_popup: the pop-up image and the close button drawn over its corner.
 */
public final class ItemDialogPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView popUpImage;

  /**
   * Private constructor; every instance comes from bind with both views present.
   */
  private ItemDialogPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView popUpImage) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.popUpImage = popUpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it, and with attachToParent true a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPopupBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.popUpImage;
      // Reached only after closeBtn is found; if both are missing, closeBtn is the one reported.
      ImageView popUpImage = ViewBindings.findChildViewById(rootView, id);
      if (popUpImage == null) {
        break missingId;
      }

      return new ItemDialogPopupBinding((RelativeLayout) rootView, closeBtn, popUpImage);
    }
    // The id left in id is named in full, e.g. com.albetra.testacademy:id/popUpImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
