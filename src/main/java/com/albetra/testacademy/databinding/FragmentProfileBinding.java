/*
 * Gives the profile screen typed access to its header views and its tabs and pager, with a
 * LinearLayout as root. bind looks up the five child views by id, stops at the first one missing,
 * and only then builds the binding through the private constructor. inflate creates the tree and
 * hands it to bind.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.albetra.testacademy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds fragment_profile: the picture, name and edit button of the header, and the tabs with their
 * pager. tabLayout is the view with id tab_layout.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The LinearLayout root given to bind, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private; the only caller is bind, so every field it sets refers to a view that was found.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView edit,
      @NonNull CircleImageView image, @NonNull TextView name, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.edit = edit;
    this.image = image;
    this.name = name;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked, is done by addView so
    // inflate can return the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    // id holds the id of the lookup in progress, so a break reports that view; with name and pager
    // both missing, the message names name.
    missingId: {
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // An element of a class other than TabLayout under this id fails here with a
      // ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout, or bind throws a
      // ClassCastException after all lookups succeeded.
      return new FragmentProfileBinding((LinearLayout) rootView, edit, image, name, pager,
          tabLayout);
    }
    // getResourceName maps the failed id to a name such as one ending in id/tab_layout, the id as
    // written in the XML rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
