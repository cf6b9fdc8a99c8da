/*
 * Wraps a device-details layout whose root is a ConstraintLayout: a title text, a RelativeLayout
 * and six included rows, each wrapped in an ItemDetailBinding. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up the eight children in constructor order and
 * binds each included row as soon as it is found. The private constructor runs only after every
 * lookup has succeeded, and the first missing child raises a NullPointerException naming its
 * resource.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewDetailDeviceBinding implements ViewBinding {
    /**
     * Private root, reached through getRoot; callers add or show this view rather than a child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ItemDetailBinding viewActivation;

    /**
     * Unlike its neighbours, this child is kept as a plain RelativeLayout rather than a nested
     * binding, so bind does not wrap it.
     */
    @NonNull
    public final RelativeLayout viewExperience;

    @NonNull
    public final ItemDetailBinding viewIcon;

    @NonNull
    public final ItemDetailBinding viewImei;

    @NonNull
    public final ItemDetailBinding viewModel;

    @NonNull
    public final ItemDetailBinding viewName;

    @NonNull
    public final ItemDetailBinding viewNum;

    /**
     * Private; bind supplies all nine arguments after checking each child for null.
     */
    private ViewDetailDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull ItemDetailBinding viewActivation, @NonNull RelativeLayout viewExperience,
            @NonNull ItemDetailBinding viewIcon, @NonNull ItemDetailBinding viewImei,
            @NonNull ItemDetailBinding viewModel, @NonNull ItemDetailBinding viewName,
            @NonNull ItemDetailBinding viewNum) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewActivation = viewActivation;
        this.viewExperience = viewExperience;
        this.viewIcon = viewIcon;
        this.viewImei = viewImei;
        this.viewModel = viewModel;
        this.viewName = viewName;
        this.viewNum = viewNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetailDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only; attach stays false so the view is not added
        // twice when attachToParent is true.
        View root = inflater.inflate(R.layout.I5, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetailDeviceBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.rm;
            // The generic lookup is cast to TextView on assignment; a view of another type under
            // this id throws ClassCastException rather than taking the missing-view path.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.Pn;
            View viewActivation = ViewBindings.findChildViewById(rootView, id);
            if (viewActivation == null) {
                break missingId;
            }
            // Each row is bound right after it is found, so a failure inside
            // ItemDetailBinding.bind stops the method before later rows are checked.
            ItemDetailBinding bindingViewActivation = ItemDetailBinding.bind(viewActivation);
            id = R.id.Bo;
            RelativeLayout viewExperience = ViewBindings.findChildViewById(rootView, id);
            if (viewExperience == null) {
                break missingId;
            }
            // Id values are app-wide, and each lookup searches only under this rootView, so a view
            // with the same id elsewhere in the app is not found here.
            id = R.id.Oo;
            View viewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }
            ItemDetailBinding bindingViewIcon = ItemDetailBinding.bind(viewIcon);
            id = R.id.Po;
            View viewImei = ViewBindings.findChildViewById(rootView, id);
            if (viewImei == null) {
                break missingId;
            }
            ItemDetailBinding bindingViewImei = ItemDetailBinding.bind(viewImei);
            id = R.id.op;
            View viewModel = ViewBindings.findChildViewById(rootView, id);
            if (viewModel == null) {
                break missingId;
            }
            ItemDetailBinding bindingViewModel = ItemDetailBinding.bind(viewModel);
            id = R.id.pp;
            View viewName = ViewBindings.findChildViewById(rootView, id);
            if (viewName == null) {
                break missingId;
            }
            ItemDetailBinding bindingViewName = ItemDetailBinding.bind(viewName);
            id = R.id.vp;
            View viewNum = ViewBindings.findChildViewById(rootView, id);
            if (viewNum == null) {
                break missingId;
            }
            ItemDetailBinding bindingViewNum = ItemDetailBinding.bind(viewNum);
            // The root cast requires a ConstraintLayout as the layout's top element.
            return new ViewDetailDeviceBinding((ConstraintLayout) rootView, tvTitle, bindingViewActivation,
                    viewExperience, bindingViewIcon, bindingViewImei, bindingViewModel, bindingViewName,
                    bindingViewNum);
        }
        // Reached by a break with id set to the lookup that failed; if the model row and the last
        // row are both absent, id is R.id.op, since that lookup comes first, and only it is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
