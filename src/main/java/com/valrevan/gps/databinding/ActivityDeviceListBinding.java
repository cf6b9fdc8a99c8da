/*
 * Resolves and holds the six child views of the device list screen, among them a RecyclerView and
 * the project's PromptView. inflate builds the tree from R.layout.B and passes its root to bind.
 * bind looks up each id in a fixed order and throws, naming the first one it cannot find.
 * Otherwise it returns a binding whose final fields stay fixed for its lifetime.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.PromptView;

public final class ActivityDeviceListBinding implements ViewBinding {
    /**
     * Private root, returned as a ConstraintLayout by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final PromptView promptView;

    @NonNull
    public final TextView tvTitle;

    /**
     * A plain ConstraintLayout under R.id.ht, the id that other bindings type as NavigationView or
     * VipNaviView.
     */
    @NonNull
    public final ConstraintLayout viewNavigation;

    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ActivityDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivCancel, @NonNull PromptView promptView,
            @NonNull TextView tvTitle, @NonNull ConstraintLayout viewNavigation,
            @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivCancel = ivCancel;
        this.promptView = promptView;
        this.tvTitle = tvTitle;
        this.viewNavigation = viewNavigation;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root; nothing is added to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // with true it would return the parent instead.
        View root = inflater.inflate(R.layout.B, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // A null lookup breaks out with id still set to the missing identifier; only a complete
        // set reaches the constructor.
        missingId: {
            id = R.id.l5;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }
            id = R.id.J5;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }
            id = R.id.lc;
            // A view under R.id.lc whose class is not PromptView throws ClassCastException at this
            // assignment.
            PromptView promptView = ViewBindings.findChildViewById(rootView, id);
            if (promptView == null) {
                break missingId;
            }
            id = R.id.Fp;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ht;
            ConstraintLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }
            id = R.id.Mt;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            return new ActivityDeviceListBinding((ConstraintLayout) rootView, ivAdd, ivCancel,
                    promptView, tvTitle, viewNavigation, viewRecycler);
        }
        // For example, if R.id.l5 and R.id.J5 resolve but R.id.lc does not, the message carries
        // the resource name of R.id.lc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
