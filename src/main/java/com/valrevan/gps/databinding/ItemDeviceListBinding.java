/*
 * Binds a device row rooted in a ConstraintLayout. The root is exposed a second time as clParent,
 * alongside seven children: a crown image, a RoundedImageView header, an unbind image and four
 * text views. Either inflate overload ends in bind. bind throws a NullPointerException naming the
 * first id it cannot find, and otherwise fills all nine fields.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

/**
 * 设备item
 */
public final class ItemDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivCrown;

    /**
     * The generic lookup result is assigned without an explicit cast. A view of another class at
     * that id therefore surfaces as a ClassCastException at the assignment.
     */
    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final ImageView ivHomeUnbind;

    @NonNull
    public final TextView tvExpire;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShare;

    private ItemDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull ImageView ivCrown, @NonNull RoundedImageView ivHeader, @NonNull ImageView ivHomeUnbind, @NonNull TextView tvExpire, @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivCrown = ivCrown;
        this.ivHeader = ivHeader;
        this.ivHomeUnbind = ivHomeUnbind;
        this.tvExpire = tvExpire;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.l3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceListBinding bind(@NonNull View rootView) {
        // The first lookup that fails leaves its id in "id" for the error report below.
        int id;
        missingId: {
            // clParent is the root itself, and the cast runs before any lookup. A root that is not
            // a ConstraintLayout therefore fails with ClassCastException before any missing-child
            // error.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.p5;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.P5;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.U5;
            ImageView ivHomeUnbind = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeUnbind == null) {
                break missingId;
            }

            // This row reuses ids from other rows: sg as in ItemCouponBinding, and later Ai as in
            // ItemBlueDeviceBinding. Lookups search only this row's children, so the shared ids do
            // not clash.
            id = R.id.sg;
            TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            id = R.id.mi;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.Ai;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.cl;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // The root is cast again here, giving the same reference that clParent holds.
            return new ItemDeviceListBinding((ConstraintLayout) rootView, clParent, ivCrown, ivHeader,
                    ivHomeUnbind, tvExpire, tvMessage, tvName, tvShare);
        }
        // The numeric id that ended the block is resolved to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
