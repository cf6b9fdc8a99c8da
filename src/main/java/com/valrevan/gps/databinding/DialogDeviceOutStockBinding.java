/*
 * Holds the views of a dialog layout whose root is a ConstraintLayout: a button, a close image
 * button, a top LinearLayout, a RecyclerView and two TextViews. inflate creates the tree and
 * passes it to bind. bind resolves the children in a fixed order and builds the binding only when
 * all six exist. Otherwise it throws NullPointerException naming the first missing ID. Field types
 * and IDs match DialogDeviceExpiredBinding and DialogDeviceTradeFailedBinding, so changing an ID
 * here without changing them splits their behaviour.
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

public final class DialogDeviceOutStockBinding implements ViewBinding {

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
     * Private constructor; bind is the only caller and passes only non-null views.
     */
    private DialogDeviceOutStockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk, @NonNull ImageButton ibClose, @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView, @NonNull TextView topTitle, @NonNull TextView tvContent) {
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
    public static DialogDeviceOutStockBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceOutStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params match parent while the root
        // stays detached until the optional addView below.
        View root = inflater.inflate(R.layout.i1, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceOutStockBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // The first lookup that returns null stops all later lookups, and id keeps the failing
            // ID for the message below.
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

            // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new DialogDeviceOutStockBinding((ConstraintLayout) rootView, btOk, ibClose,
                    llTop, recyclerView, topTitle, tvContent);
        }
        // getResourceName turns the failing ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
