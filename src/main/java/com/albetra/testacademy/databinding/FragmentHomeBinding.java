/*
 * Gives the home screen typed access to its eleven child views through final fields. inflate
 * builds the tree and passes it to bind, which looks up each view by id and calls the private
 * constructor only once every one is found. The first missing view stops the lookup with a
 * NullPointerException naming it. The root must be a NestedScrollView, and getRoot returns it with
 * that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huanhailiuxin.coolviewpager.CoolViewPager;
import com.albetra.testacademy.R;

/**
 * Binds fragment_home: the slider pager, the test series and testimonial lists, the notes entry and
 * the social links. testimonialLinear starts hidden.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so bind fails on a tree whose root is of another
   * class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final LinearLayout notes;

  @NonNull
  public final RecyclerView recyclerTestimonial;

  @NonNull
  public final RecyclerView recyclerTests;

  @NonNull
  public final ImageView telegram;

  @NonNull
  public final LinearLayout testimonialLinear;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final CoolViewPager viewPage;

  @NonNull
  public final ImageView whatsapp;

  @NonNull
  public final ImageView youtube;

  /**
   * Private; every field is set once here and never changes, so a binding stays tied to the views
   * of a single inflation.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView facebook,
      @NonNull ImageView insta, @NonNull LinearLayout notes,
      @NonNull RecyclerView recyclerTestimonial, @NonNull RecyclerView recyclerTests,
      @NonNull ImageView telegram, @NonNull LinearLayout testimonialLinear,
      @NonNull TextView viewAll, @NonNull CoolViewPager viewPage, @NonNull ImageView whatsapp,
      @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.insta = insta;
    this.notes = notes;
    this.recyclerTestimonial = recyclerTestimonial;
    this.recyclerTests = recyclerTests;
    this.telegram = telegram;
    this.testimonialLinear = testimonialLinear;
    this.viewAll = viewAll;
    this.viewPage = viewPage;
    this.whatsapp = whatsapp;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes get no layout params from the
    // inflater; a fragment that has its container should call the three-argument form with
    // attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added to the parent only when asked. A null parent with
   * attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the returned view is the layout root itself; addView
    // below attaches it when the caller asked.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    // Each break jumps past the constructor to the error lines below, with id still holding the id
    // just tried, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.notes;
      LinearLayout notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.recyclerTestimonial;
      RecyclerView recyclerTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTestimonial == null) {
        break missingId;
      }

      id = R.id.recyclerTests;
      RecyclerView recyclerTests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTests == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.testimonialLinear;
      // testimonialLinear starts hidden, but the lookup finds views by id whatever their
      // visibility, so it must still be present in the layout or bind fails here.
      LinearLayout testimonialLinear = ViewBindings.findChildViewById(rootView, id);
      if (testimonialLinear == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // The XML element must be a CoolViewPager or a subclass of it, or this assignment throws a
      // ClassCastException.
      CoolViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // All eleven views were found at this point; the cast of rootView is the only check on the
      // root's class.
      return new FragmentHomeBinding((NestedScrollView) rootView, facebook, insta, notes,
          recyclerTestimonial, recyclerTests, telegram, testimonialLinear, viewAll, viewPage,
          whatsapp, youtube);
    }
    // getResourceName turns the stored id into a readable name such as one ending in id/viewPage;
    // it throws Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
