/*
 * Wraps the views of the activity_web_pdf layout so callers reach its web view, download button,
 * refresh layout and nested progress layout as typed fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind finds each required child by id, casts the root to
 * RelativeLayout and builds one immutable instance. getRoot hands back that root for
 * setContentView or addView. A missing child stops binding with an exception that names its id.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.albetra.testacademy.R;

public final class ActivityWebPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView browser;

  @NonNull
  public final FloatingActionButton download;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private ActivityWebPdfBinding(@NonNull RelativeLayout rootView, @NonNull WebView browser,
      @NonNull FloatingActionButton download, @NonNull RelativeLayout parent,
      @NonNull LayoutProgressBinding progressLayout, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.browser = browser;
    this.download = download;
    this.parent = parent;
    this.progressLayout = progressLayout;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it. Attaching happens below only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_web_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.browser;
      WebView browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.download;
      FloatingActionButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because the child search never checks the root
      // view itself. As a result, parent and rootView end up as the same RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The progress child is passed to LayoutProgressBinding.bind and kept as that binding rather
      // than as a bare View.
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new ActivityWebPdfBinding((RelativeLayout) rootView, browser, download, parent,
          binding_progressLayout, refresh);
    }
    // This is reached only after a break, so id still holds the last id tried; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
