/*
 * Binds the course detail screen, a ViewPager of questions with previous and next controls, a
 * question info line, two timer texts and a nested progress layout binding. Both inflate overloads
 * inflate the course detail layout and delegate to bind. bind resolves eleven child views and the
 * included progress layout in declaration order and hands them to the private constructor. A
 * failed lookup ends in a NullPointerException that names the missing ID. The instance keeps no
 * state beyond these final references.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.albetra.testacademy.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView btnSheet;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView previous;

    /**
     * Typed as the included layout's own binding, so its inner views are reached as
     * progressLayout's members rather than through further lookups.
     */
    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final TextView queInfo;

    @NonNull
    public final ViewPager questionsViewPager;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView testName;

    @NonNull
    public final TextView timeCount;

    @NonNull
    public final TextView timeCountSubb;

    @NonNull
    public final LinearLayout tool;

    /**
     * Only bind calls this, after checking that every argument is non-null.
     */
    private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                        @NonNull ImageView btnSheet, @NonNull TextView next,
                                        @NonNull TextView previous, @NonNull LayoutProgressBinding progressLayout,
                                        @NonNull TextView queInfo, @NonNull ViewPager questionsViewPager,
                                        @NonNull RelativeLayout rlBottom, @NonNull TextView testName,
                                        @NonNull TextView timeCount, @NonNull TextView timeCountSubb,
                                        @NonNull LinearLayout tool) {
        this.rootView = rootView;
        this.back = back;
        this.btnSheet = btnSheet;
        this.next = next;
        this.previous = previous;
        this.progressLayout = progressLayout;
        this.queInfo = queInfo;
        this.questionsViewPager = questionsViewPager;
        this.rlBottom = rlBottom;
        this.testName = testName;
        this.timeCount = timeCount;
        this.timeCountSubb = timeCountSubb;
        this.tool = tool;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that neither supplies a parent nor attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root from parent's layout
        // parameters without adding it yet.
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        if (attachToParent) {
            // This throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below, reporting its ID.
        int id;
        missingId: {
            id = R.id.back;
            // findChildViewById is generic, so if the view with this ID is of another class, the
            // implicit cast on assignment throws ClassCastException rather than returning null.
            @NonNull ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnSheet;
            @NonNull ImageView btnSheet = ViewBindings.findChildViewById(rootView, id);
            if (btnSheet == null) {
                break missingId;
            }

            id = R.id.next;
            @NonNull TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            @NonNull TextView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            // The progress layout is checked fifth. A tree missing both next and progress_layout
            // reports next.
            id = R.id.progress_layout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // The nested binding is built from the found container before the remaining lookups
            // continue.
            LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

            id = R.id.queInfo;
            @NonNull TextView queInfo = ViewBindings.findChildViewById(rootView, id);
            if (queInfo == null) {
                break missingId;
            }

            id = R.id.questionsViewPager;
            @NonNull ViewPager questionsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (questionsViewPager == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            @NonNull RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.testName;
            @NonNull TextView testName = ViewBindings.findChildViewById(rootView, id);
            if (testName == null) {
                break missingId;
            }

            id = R.id.timeCount;
            @NonNull TextView timeCount = ViewBindings.findChildViewById(rootView, id);
            if (timeCount == null) {
                break missingId;
            }

            id = R.id.timeCountSubb;
            @NonNull TextView timeCountSubb = ViewBindings.findChildViewById(rootView, id);
            if (timeCountSubb == null) {
                break missingId;
            }

            id = R.id.tool;
            // tool is a LinearLayout in this layout, unlike the RelativeLayout tool in the chat
            // binding, so the two are not interchangeable.
            @NonNull LinearLayout tool = ViewBindings.findChildViewById(rootView, id);
            if (tool == null) {
                break missingId;
            }

            return new ActivityCourseDetailBinding((RelativeLayout) rootView, back, btnSheet, next,
                    previous, binding_progressLayout, queInfo, questionsViewPager, rlBottom, testName,
                    timeCount, timeCountSubb, tool);
        }
        // id still holds the last ID attempted, which is exactly the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
