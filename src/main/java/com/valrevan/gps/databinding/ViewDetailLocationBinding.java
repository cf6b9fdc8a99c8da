/*
 * Binds a ConstraintLayout root holding a title TextView and seven sections, each wrapped in its
 * own ItemDetailBinding. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up every child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name, so a returned instance has every field set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewDetailLocationBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each ItemDetailBinding field wraps the subtree found under its own id, so the seven sections
     * share one binding type but each has its own view.
     */
    @NonNull
    public final ItemDetailBinding viewAddress;

    @NonNull
    public final ItemDetailBinding viewLatitude;

    @NonNull
    public final ItemDetailBinding viewMileage;

    @NonNull
    public final ItemDetailBinding viewPosition;

    @NonNull
    public final ItemDetailBinding viewSignal;

    @NonNull
    public final ItemDetailBinding viewSpeed;

    @NonNull
    public final ItemDetailBinding viewStatus;

    private ViewDetailLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull ItemDetailBinding viewAddress, @NonNull ItemDetailBinding viewLatitude,
            @NonNull ItemDetailBinding viewMileage, @NonNull ItemDetailBinding viewPosition,
            @NonNull ItemDetailBinding viewSignal, @NonNull ItemDetailBinding viewSpeed,
            @NonNull ItemDetailBinding viewStatus) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewAddress = viewAddress;
        this.viewLatitude = viewLatitude;
        this.viewMileage = viewMileage;
        this.viewPosition = viewPosition;
        this.viewSignal = viewSignal;
        this.viewSpeed = viewSpeed;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static ViewDetailLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can build layout params for the root, and
     * attaching is done by hand afterwards. With attachToParent true the parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static ViewDetailLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.J5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout; otherwise the cast at the end throws
     * ClassCastException after all lookups have succeeded.
     */
    @NonNull
    public static ViewDetailLocationBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so when control breaks out of the block it
        // names the first view that was not found. For example, if the title and address are found
        // but the latitude section is not, id is left at R.id.Xo and the message reports that
        // resource's name.
        int id;
        missingId: {
            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.Rn;
            View viewAddress = ViewBindings.findChildViewById(rootView, id);
            if (viewAddress == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found; if that call fails, the
            // later sections are never looked up.
            ItemDetailBinding binding_viewAddress = ItemDetailBinding.bind(viewAddress);

            id = R.id.Xo;
            View viewLatitude = ViewBindings.findChildViewById(rootView, id);
            if (viewLatitude == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewLatitude = ItemDetailBinding.bind(viewLatitude);

            id = R.id.np;
            View viewMileage = ViewBindings.findChildViewById(rootView, id);
            if (viewMileage == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewMileage = ItemDetailBinding.bind(viewMileage);

            id = R.id.Jp;
            View viewPosition = ViewBindings.findChildViewById(rootView, id);
            if (viewPosition == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewPosition = ItemDetailBinding.bind(viewPosition);

            id = R.id.cq;
            View viewSignal = ViewBindings.findChildViewById(rootView, id);
            if (viewSignal == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewSignal = ItemDetailBinding.bind(viewSignal);

            id = R.id.hq;
            View viewSpeed = ViewBindings.findChildViewById(rootView, id);
            if (viewSpeed == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewSpeed = ItemDetailBinding.bind(viewSpeed);

            id = R.id.kq;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }
            ItemDetailBinding binding_viewStatus = ItemDetailBinding.bind(viewStatus);

            return new ViewDetailLocationBinding((ConstraintLayout) rootView, tvTitle, binding_viewAddress,
                    binding_viewLatitude, binding_viewMileage, binding_viewPosition, binding_viewSignal,
                    binding_viewSpeed, binding_viewStatus);
        }
        // Reached only by a break, since the successful path returns from inside the labelled
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
