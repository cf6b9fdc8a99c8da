/*
 * Wraps a layout whose root is a ConstraintLayout holding an XRecyclerView, giving typed access to
 * both. inflate loads R.layout.m3 and passes the root to bind; bind can also be called on a root
 * inflated elsewhere. Either way, bind throws rather than return a binding with a missing view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;

public final class FragmentBaseRecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XRecyclerView viewRecycler;

    private FragmentBaseRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull XRecyclerView viewRecycler) {
        this.rootView = rootView;
        this.viewRecycler = viewRecycler;
    }

    @NonNull
    public static FragmentBaseRecyclerBinding bind(@NonNull View rootView) {
        int i = R.id.Mt;
        // findChildViewById searches the root's descendants, not the root itself, so R.id.Mt must
        // sit below the root.
        XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (xRecyclerView != null) {
            return new FragmentBaseRecyclerBinding((ConstraintLayout) rootView, xRecyclerView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params without
        // adding the root; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.m3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
