/*
 * Gives typed access to the six child views of one dialog layout, so callers never look them up by
 * hand. Both inflate overloads build the view tree, may attach it to a parent, and then hand it to
 * bind. bind finds each child by ID and either returns a complete binding or throws if any child
 * is absent. After that the references never change. DialogDeviceOutStockBinding and
 * DialogDeviceTradeFailedBinding use the same IDs and view types and differ only in the layout
 * they inflate.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogDeviceExpiredBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btOk;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogDeviceExpiredBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk, @NonNull ImageButton ibClose, @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView, @NonNull TextView topTitle, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.ibClose = ibClose;
        this.llTop = llTop;
        this.recyclerView = recyclerView;
        this.topTitle = topTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's own layout attributes are not resolved against any
        // container and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false builds layout params for that parent
        // but leaves attaching to the next step. parent may be null only when attachToParent is
        // false, because the branch below calls parent.addView.
        View root = inflater.inflate(R.layout.g1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding is bound to the same root that may now sit inside parent.
        return bind(root);
    }

    @NonNull
    public static DialogDeviceExpiredBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Lookups run in field order and the first absent view ends the search, so only that
            // view is reported even if later ones are missing too.
            id = R.id.u;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.O3;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.C9;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.Bb;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.wd;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.jf;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout. Any other root type fails here with
            // ClassCastException even after all six children were found.
            return new DialogDeviceExpiredBinding((ConstraintLayout) rootView, btOk, ibClose,
                    llTop, recyclerView, topTitle, tvContent);
        }
        // id still holds the ID whose lookup failed, so the message names exactly that view's
        // resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
