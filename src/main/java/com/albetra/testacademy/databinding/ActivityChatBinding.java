/*
 * Holds the inflated chat screen and direct references to its nine child views, plus the binding
 * of its nested progress layout. An instance comes from either inflate overload, which inflates
 * the chat layout and passes the root to bind, or from calling bind on a tree that is already
 * inflated. bind looks up each view by ID in a fixed order and builds the object only if every
 * lookup succeeds. Otherwise it throws, naming the first ID it could not find.
 */
package com.albetra.testacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityChatBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value of getRoot. bind fills it by casting the view it
     * receives to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final LinearLayout issue;

    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final RecyclerView recyclerChat;

    @NonNull
    public final TextView reload;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final ImageView send;

    @NonNull
    public final TextView subject;

    @NonNull
    public final RelativeLayout tool;

    /**
     * Private, so bind is the only way to build an instance, and every argument has passed bind's
     * null checks first.
     */
    private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                @NonNull EditText etMessage, @NonNull LinearLayout issue,
                                @NonNull LayoutProgressBinding progressLayout,
                                @NonNull RecyclerView recyclerChat, @NonNull TextView reload,
                                @NonNull RelativeLayout rlBottom, @NonNull ImageView send,
                                @NonNull TextView subject, @NonNull RelativeLayout tool) {
        this.rootView = rootView;
        this.back = back;
        this.etMessage = etMessage;
        this.issue = issue;
        this.progressLayout = progressLayout;
        this.recyclerChat = recyclerChat;
        this.reload = reload;
        this.rlBottom = rlBottom;
        this.send = send;
        this.subject = subject;
        this.tool = tool;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so it only supplies layout
        // parameters for the root. Attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below, reporting its ID.
        int id;
        // If both etMessage and send are absent, only etMessage is reported, because the lookups
        // stop at the first miss.
        missingId: {
            id = R.id.back;
            @NonNull ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.etMessage;
            @NonNull EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.issue;
            @NonNull LinearLayout issue = ViewBindings.findChildViewById(rootView, id);
            if (issue == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            // The included layout is fetched as a plain View so it can be null-checked like the
            // others before it gets its own binding.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

            id = R.id.recyclerChat;
            @NonNull RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
            if (recyclerChat == null) {
                break missingId;
            }

            id = R.id.reload;
            @NonNull TextView reload = ViewBindings.findChildViewById(rootView, id);
            if (reload == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            @NonNull RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.send;
            @NonNull ImageView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.subject;
            @NonNull TextView subject = ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }

            id = R.id.tool;
            @NonNull RelativeLayout tool = ViewBindings.findChildViewById(rootView, id);
            if (tool == null) {
                break missingId;
            }

            return new ActivityChatBinding((RelativeLayout) rootView, back, etMessage, issue,
                    binding_progressLayout, recyclerChat, reload, rlBottom, send, subject, tool);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so a missing back
        // view gives a message ending in id/back rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
