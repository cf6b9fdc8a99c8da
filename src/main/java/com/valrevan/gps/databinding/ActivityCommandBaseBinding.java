/*
 * Binds the activity_command_base layout: a Button, a FrameLayout and a NavigationView found by ID
 * under a ConstraintLayout root. inflate builds the views and always hands their root to bind.
 * bind either returns a binding with all three set or throws, naming the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityCommandBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * A FrameLayout found by ID; the binding only holds the reference and adds no children to it.
     */
    @NonNull
    public final FrameLayout viewContainer;

    @NonNull
    public final NavigationView viewNavigation;

    private ActivityCommandBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnConfirm, @NonNull FrameLayout viewContainer,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.viewContainer = viewContainer;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommandBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommandBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root. The parent,
        // if given, only supplies layout params until the manual addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_command_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommandBaseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null: with btnConfirm present and viewContainer absent, id
        // stays R.id.viewContainer and viewNavigation is never searched.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            id = R.id.viewNavigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            return new ActivityCommandBaseBinding((ConstraintLayout) rootView, btnConfirm,
                    viewContainer, viewNavigation);
        }
        // Thrown as NullPointerException with the resource name of the ID still held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
