/*
 * Binds the leaderboard screen: a back button, a title, a toolbar container, a RecyclerView for
 * entries and the nested progress layout binding. inflate inflates the leaderboard layout and
 * calls bind. bind checks each required child by ID and builds the object only once all are
 * present. The root is stored twice, as rootView and as main, so both refer to the same
 * RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetra.testacademy.R;

public final class ActivityLeaderBoardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Same object as the root returned by getRoot, not a separate child view.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final RecyclerView recyclerLeader;

    @NonNull
    public final TextView testName;

    @NonNull
    public final LinearLayout tool;

    /**
     * Private. bind supplies every reference after its null checks.
     */
    private ActivityLeaderBoardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                       @NonNull RelativeLayout main,
                                       @NonNull LayoutProgressBinding progressLayout,
                                       @NonNull RecyclerView recyclerLeader,
                                       @NonNull TextView testName, @NonNull LinearLayout tool) {
        this.rootView = rootView;
        this.back = back;
        this.main = main;
        this.progressLayout = progressLayout;
        this.recyclerLeader = recyclerLeader;
        this.testName = testName;
        this.tool = tool;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left unattached, and the caller is responsible for placing it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout parameters here, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below, reporting its ID.
        int id;
        missingId: {
            id = R.id.back;
            @NonNull ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The root itself serves as main, so no lookup is done and this step cannot trigger
            // the missing-ID error.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.progress_layout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Wraps the found progress container in its own binding before the remaining checks.
            LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

            id = R.id.recyclerLeader;
            @NonNull RecyclerView recyclerLeader = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLeader == null) {
                break missingId;
            }

            id = R.id.testName;
            @NonNull TextView testName = ViewBindings.findChildViewById(rootView, id);
            if (testName == null) {
                break missingId;
            }

            id = R.id.tool;
            @NonNull LinearLayout tool = ViewBindings.findChildViewById(rootView, id);
            if (tool == null) {
                break missingId;
            }

            // Reached only when back, progress_layout, recyclerLeader, testName and tool were all
            // found.
            return new ActivityLeaderBoardBinding((RelativeLayout) rootView, back, main,
                    binding_progressLayout, recyclerLeader, testName, tool);
        }
        // Converts the failed numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
