/*
 * Gives typed access to the tree inflated from R.layout.k2: an ImageView, four TextViews and two
 * divider Views under a ConstraintLayout root. inflate creates the tree, and bind resolves all
 * seven children by id in the order the fields are listed. A binding is returned only when every
 * child exists; otherwise the first missing id is reported in a NullPointerException. Instances
 * are fixed views onto one tree and hold no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogTipsWithGreenBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirmTips;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * The two divider fields are plain Views, so their lookups accept any view class with the
     * matching id.
     */
    @NonNull
    public final View viewLineHorizontal;

    @NonNull
    public final View viewLineVertical;

    private DialogTipsWithGreenBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvConfirmTips, @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View viewLineHorizontal, @NonNull View viewLineVertical) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvConfirmTips = tvConfirmTips;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewLineHorizontal = viewLineHorizontal;
        this.viewLineVertical = viewLineVertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipsWithGreenBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipsWithGreenBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding by hand keeps parent-derived layout params on the
        // root while letting attachToParent decide the add. A true flag needs a non-null parent,
        // or addView fails.
        View view = inflater.inflate(R.layout.k2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTipsWithGreenBackgroundBinding bind(@NonNull View rootView) {
        // Every step shares id and leaves it holding the last id tried, so after a break it
        // identifies the child that was not found.
        int id;
        missingId: {
            id = R.id.h5;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.Me;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.ef;
            TextView tvConfirmTips = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmTips == null) {
                break missingId;
            }
            id = R.id.mi;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            // R.id.rm and R.id.Me are the same ids the other bindings here use for tvTitle and
            // tvCancel, so one id can name views in several layouts.
            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.fp;
            View viewLineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewLineHorizontal == null) {
                break missingId;
            }
            id = R.id.gp;
            View viewLineVertical = ViewBindings.findChildViewById(rootView, id);
            if (viewLineVertical == null) {
                break missingId;
            }
            // Reached only when all seven lookups returned non-null. The root cast still throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogTipsWithGreenBackgroundBinding((ConstraintLayout) rootView, ivClose,
                tvCancel, tvConfirmTips, tvMessage, tvTitle, viewLineHorizontal, viewLineVertical);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
