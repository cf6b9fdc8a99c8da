/*
 * Gives typed access to the six required views of the item_emotion layout, rooted in a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind looks up each
 * view by ID, stops at the first absent one, and otherwise constructs the binding. All fields are
 * final and assigned once in the private constructor, so the binding keeps pointing at the tree it
 * was built from.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemEmotionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvCalm;

    @NonNull
    public final TextView tvEmotion;

    @NonNull
    public final TextView tvSleep;

    /**
     * Bound from R.id.tv_time, an ID that ItemFenceAlarmBinding also uses; each binding searches
     * under its own root, so the shared ID does not mix views between layouts.
     */
    @NonNull
    public final TextView tvTime;

    private ItemEmotionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTime,
            @NonNull TextView tvActive, @NonNull TextView tvCalm, @NonNull TextView tvEmotion,
            @NonNull TextView tvSleep, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.llTime = llTime;
        this.tvActive = tvActive;
        this.tvCalm = tvCalm;
        this.tvEmotion = tvEmotion;
        this.tvSleep = tvSleep;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with a null parent and no attaching; the root is created without parent layout
     * params.
     */
    @NonNull
    public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root params matching parent
        // without adding it yet.
        View root = inflater.inflate(R.layout.item_emotion, parent, false);
        // Attaching needs a non-null parent; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, since the constructor call casts it; a wrong root type
     * throws ClassCastException after the six lookups.
     */
    @NonNull
    public static ItemEmotionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the binding.
        int id;
        // Because id is set before each lookup, a break leaves it on the ID that was missing. For
        // example, with ll_time and tv_active present but tv_calm absent, the error below reports
        // tv_calm, and tv_emotion, tv_sleep and tv_time are never looked up.
        missingId: {
            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.tv_active;
            TextView tvActive = ViewBindings.findChildViewById(rootView, id);
            if (tvActive == null) {
                break missingId;
            }

            id = R.id.tv_calm;
            TextView tvCalm = ViewBindings.findChildViewById(rootView, id);
            if (tvCalm == null) {
                break missingId;
            }

            id = R.id.tv_emotion;
            TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotion == null) {
                break missingId;
            }

            id = R.id.tv_sleep;
            TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvSleep == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemEmotionBinding((ConstraintLayout) rootView, llTime, tvActive, tvCalm, tvEmotion, tvSleep,
                    tvTime);
        }
        // The int ID is converted to its resource name so the exception text identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
