/*
 * Binds a ConstraintLayout root that holds four numbered sets of RelativeLayout, ImageView and
 * TextView fields, plus a top LinearLayout and three more text views. Callers obtain it by
 * inflating through either overload or by handing an inflated view to bind, and bind resolves the
 * sixteen children in declaration order. The binding is built only when all are found; the first
 * absent id ends the search and is reported in a NullPointerException.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewHomeItem4Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItem1;

    @NonNull
    public final ImageView ivItem2;

    @NonNull
    public final ImageView ivItem3;

    @NonNull
    public final ImageView ivItem4;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvItem1;

    @NonNull
    public final TextView tvItem2;

    @NonNull
    public final TextView tvItem3;

    @NonNull
    public final TextView tvItem4;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvWifiAdd;

    @NonNull
    public final TextView tvWifiName;

    /**
     * Typed as RelativeLayout, so the lookups for viewItem1 to viewItem4 require that class or a
     * subclass under each id.
     */
    @NonNull
    public final RelativeLayout viewItem1;

    @NonNull
    public final RelativeLayout viewItem2;

    @NonNull
    public final RelativeLayout viewItem3;

    @NonNull
    public final RelativeLayout viewItem4;

    /**
     * Parameters follow the same order as the lookups in bind and the field declarations; bind is
     * the only caller.
     */
    private ViewHomeItem4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem1,
            @NonNull ImageView ivItem2, @NonNull ImageView ivItem3, @NonNull ImageView ivItem4,
            @NonNull LinearLayout llTop, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
            @NonNull TextView tvItem3, @NonNull TextView tvItem4, @NonNull TextView tvName,
            @NonNull TextView tvWifiAdd, @NonNull TextView tvWifiName, @NonNull RelativeLayout viewItem1,
            @NonNull RelativeLayout viewItem2, @NonNull RelativeLayout viewItem3, @NonNull RelativeLayout viewItem4) {
        this.rootView = rootView;
        this.ivItem1 = ivItem1;
        this.ivItem2 = ivItem2;
        this.ivItem3 = ivItem3;
        this.ivItem4 = ivItem4;
        this.llTop = llTop;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
        this.tvName = tvName;
        this.tvWifiAdd = tvWifiAdd;
        this.tvWifiName = tvWifiName;
        this.viewItem1 = viewItem1;
        this.viewItem2 = viewItem2;
        this.viewItem3 = viewItem3;
        this.viewItem4 = viewItem4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root: no parent means no parent-supplied layout params.
     */
    @NonNull
    public static ViewHomeItem4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only; attaching is left to the addView below,
        // which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.O5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeItem4Binding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, and a break leaves it pointing at the missing view.
        // For instance, if the four images and llTop are present but tvItem1 is not, id stays
        // R.id.Ch and no later view is searched.
        int id;
        missingId: {
            id = R.id.Y5;
            ImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
            if (ivItem1 == null) {
                break missingId;
            }

            id = R.id.Z5;
            ImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
            if (ivItem2 == null) {
                break missingId;
            }

            id = R.id.a6;
            ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
            if (ivItem3 == null) {
                break missingId;
            }

            id = R.id.b6;
            ImageView ivItem4 = ViewBindings.findChildViewById(rootView, id);
            if (ivItem4 == null) {
                break missingId;
            }

            id = R.id.C9;
            // The only LinearLayout lookup here; a different view class under this id would fail
            // at this assignment with ClassCastException.
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.Ch;
            TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1 == null) {
                break missingId;
            }

            id = R.id.Eh;
            TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2 == null) {
                break missingId;
            }

            id = R.id.Fh;
            TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem3 == null) {
                break missingId;
            }

            id = R.id.Hh;
            TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem4 == null) {
                break missingId;
            }

            // tvName comes after the numbered text views, so a missing tvName is reported only
            // when tvItem1 to tvItem4 were all found.
            id = R.id.Ai;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.yn;
            TextView tvWifiAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiAdd == null) {
                break missingId;
            }

            id = R.id.An;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.Ro;
            RelativeLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
            if (viewItem1 == null) {
                break missingId;
            }

            id = R.id.So;
            RelativeLayout viewItem2 = ViewBindings.findChildViewById(rootView, id);
            if (viewItem2 == null) {
                break missingId;
            }

            id = R.id.To;
            RelativeLayout viewItem3 = ViewBindings.findChildViewById(rootView, id);
            if (viewItem3 == null) {
                break missingId;
            }

            id = R.id.Uo;
            // Last lookup; passing it means every one of the sixteen fields is non-null.
            RelativeLayout viewItem4 = ViewBindings.findChildViewById(rootView, id);
            if (viewItem4 == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other root class throws
            // ClassCastException here instead of the missing-view error.
            return new ViewHomeItem4Binding((ConstraintLayout) rootView, ivItem1, ivItem2, ivItem3, ivItem4, llTop,
                    tvItem1, tvItem2, tvItem3, tvItem4, tvName, tvWifiAdd, tvWifiName, viewItem1, viewItem2, viewItem3,
                    viewItem4);
        }
        // Only reached by a break, so it reports exactly one missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
