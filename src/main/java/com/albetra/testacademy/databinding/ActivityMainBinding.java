/*
 * Binds the main screen, a RelativeLayout holding a drawer layout, a side navigation view, a
 * bottom navigation view and a nested app bar binding. inflate inflates the main layout and calls
 * bind. bind finds each required child, wraps the app bar in its own binding, and uses the root
 * itself as container.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.albetra.testacademy.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included app bar layout, so its views are reached through this object's
   * members.
   */
  @NonNull
  public final AppBarDrawerBinding appBarDrawer;

  /**
   * Same object as rootView, because bind uses the root directly instead of looking it up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerNavView;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Private. bind passes every reference after the null checks.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarDrawerBinding appBarDrawer, @NonNull RelativeLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView drawerNavView,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.appBarDrawer = appBarDrawer;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.drawerNavView = drawerNavView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null here. Otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.appBarDrawer;
      View appBarDrawer = ViewBindings.findChildViewById(rootView, id);
      if (appBarDrawer == null) {
        break missingId;
      }
      // Built before the drawer lookups, so a missing drawer_layout still fails after this
      // wrapping has run.
      AppBarDrawerBinding binding_appBarDrawer = AppBarDrawerBinding.bind(appBarDrawer);

      // Taken straight from the root, so this step never breaks to the error path.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.drawer_layout;
      @NonNull DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_nav_view;
      @NonNull NavigationView drawerNavView = ViewBindings.findChildViewById(rootView, id);
      if (drawerNavView == null) {
        break missingId;
      }

      // nav_view is the bottom navigation bar, distinct from the drawer's drawer_nav_view above,
      // and each is checked on its own.
      id = R.id.nav_view;
      @NonNull BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, binding_appBarDrawer, container,
          drawerLayout, drawerNavView, navView);
    }
    // Turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
