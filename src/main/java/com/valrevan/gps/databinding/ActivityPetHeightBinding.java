/*
 * Gives typed access to the root and eight child views of layout R.layout.c0. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and throws on the first one that is absent, so an instance is built only when every
 * public field can be non-null. getRoot returns the top ConstraintLayout, and bind also accepts a
 * view tree inflated elsewhere as long as its root is a ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.WheelSelectView;

/**
 * Holds one final reference per required view; every field is assigned once in the constructor and
 * never changes afterwards.
 */
public final class ActivityPetHeightBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot; it is the same view that was passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final LinearLayout rlMiddle;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInfo1;

    @NonNull
    public final TextView tvText1;

    /**
     * 标题栏
     */
    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final WheelSelectView wheelView;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup returned a view.
     */
    private ActivityPetHeightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
            @NonNull ImageView ivInfo, @NonNull LinearLayout rlMiddle, @NonNull TextView tvInfo,
            @NonNull TextView tvInfo1, @NonNull TextView tvText1, @NonNull NavigationView viewNavigation,
            @NonNull WheelSelectView wheelView) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ivInfo = ivInfo;
        this.rlMiddle = rlMiddle;
        this.tvInfo = tvInfo;
        this.tvInfo1 = tvInfo1;
        this.tvText1 = tvText1;
        this.viewNavigation = viewNavigation;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so no parent supplies layout params for the root.
     */
    @NonNull
    public static ActivityPetHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given it only supplies layout params; passing false keeps the inflater
        // from attaching, so attaching happens once, in the branch below.
        View root = inflater.inflate(R.layout.c0, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetHeightBinding bind(@NonNull View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the constructor call
        // and lands on the throw below; id still holds the id whose lookup failed.
        missingId: {
            id = R.id.C0;
            // findChildViewById searches below the given root, and the cast throws
            // ClassCastException if the view found under this id has another type.
            TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.X5;
            ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.Ub;
            LinearLayout rlMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMiddle == null) {
                break missingId;
            }

            id = R.id.uh;
            TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.vh;
            TextView tvInfo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo1 == null) {
                break missingId;
            }

            id = R.id.cm;
            TextView tvText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.qp;
            NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.Qq;
            WheelSelectView wheelView = (WheelSelectView) ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; this cast requires the layout's top
            // view to be a ConstraintLayout.
            return new ActivityPetHeightBinding((ConstraintLayout) rootView, btnSave, ivInfo, rlMiddle, tvInfo,
                    tvInfo1, tvText1, viewNavigation, wheelView);
        }
        // Example: if btnSave is found but nothing has id R.id.X5, id still equals R.id.X5 here,
        // so the message names that resource and no later id is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
