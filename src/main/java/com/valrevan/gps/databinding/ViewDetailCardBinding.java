/*
 * Wraps a card layout with a ConstraintLayout root that holds a title text and two included rows,
 * each wrapped in an ItemDetailBinding. inflate builds the tree from the layout resource and
 * passes it to bind. bind finds the title, then each row, binding every row as soon as it is
 * found, and calls the private constructor only when all three are present. A missing child stops
 * bind with a NullPointerException naming that child's resource.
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

public final class ViewDetailCardBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot for the caller to attach or display.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * The two rows use the same binding class, but each field holds its own instance bound to a
     * different child view.
     */
    @NonNull
    public final ItemDetailBinding viewIccid;

    @NonNull
    public final ItemDetailBinding viewSim;

    /**
     * Only bind calls this, with children already checked for null.
     */
    private ViewDetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull ItemDetailBinding viewIccid, @NonNull ItemDetailBinding viewSim) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewIccid = viewIccid;
        this.viewSim = viewSim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below so the view is added
        // once.
        View root = inflater.inflate(R.layout.H5, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetailCardBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.No;
            View viewIccid = ViewBindings.findChildViewById(rootView, id);
            if (viewIccid == null) {
                break missingId;
            }
            // The row is bound straight away, so a failure inside ItemDetailBinding.bind surfaces
            // before the second row is looked up.
            ItemDetailBinding bindingViewIccid = ItemDetailBinding.bind(viewIccid);
            id = R.id.dq;
            View viewSim = ViewBindings.findChildViewById(rootView, id);
            if (viewSim == null) {
                break missingId;
            }
            ItemDetailBinding bindingViewSim = ItemDetailBinding.bind(viewSim);
            // The root must be a ConstraintLayout for this cast to succeed.
            return new ViewDetailCardBinding((ConstraintLayout) rootView, tvTitle, bindingViewIccid, bindingViewSim);
        }
        // id holds the failed lookup; if the second row is missing, it is R.id.dq and that name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
