/*
 * Binds a ConstraintLayout root holding a Button, an EditText, a LinearLayout, a RecyclerView and
 * a plain View. The inflate overloads produce the root and hand it to bind. bind resolves the five
 * children in a fixed order and stops at the first one that is missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class PopSelectLocationBinding implements ViewBinding {

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvLocation;

    /**
     * Typed only as View, so bind applies no cast to it and accepts any widget under that ID.
     */
    @NonNull
    public final View viewDismiss;

    private PopSelectLocationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm, @NonNull EditText etSearch, @NonNull LinearLayout llContent, @NonNull RecyclerView rvLocation, @NonNull View viewDismiss) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etSearch = etSearch;
        this.llContent = llContent;
        this.rvLocation = rvLocation;
        this.viewDismiss = viewDismiss;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, shapes the inflated root's layout params. Attaching is left to the
        // addView call so that bind always receives the inflated root.
        View root = inflater.inflate(R.layout.Z4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectLocationBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and id always holds the ID just tried, so a null result
        // drops through the nested ifs to the throw with that ID's resource name.
        int id = R.id.M;
        Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm != null) {
            id = R.id.b3;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch != null) {
                id = R.id.p8;
                LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llContent != null) {
                    id = R.id.kc;
                    RecyclerView rvLocation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvLocation != null) {
                        id = R.id.qo;
                        View viewDismiss = ViewBindings.findChildViewById(rootView, id);
                        if (viewDismiss != null) {
                            // The root cast happens only after all five children are found; a root
                            // that is not a ConstraintLayout then throws ClassCastException.
                            return new PopSelectLocationBinding((ConstraintLayout) rootView, btnConfirm, etSearch, llContent, rvLocation, viewDismiss);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
