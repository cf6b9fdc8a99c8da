/*
 * Resolves the seven child views of the fence screen, whose root is a LinearLayout rather than a
 * ConstraintLayout. inflate builds R.layout.activity_fence and hands the root to bind. bind looks
 * up each id in sequence and either returns a binding with all references set or throws, naming
 * the first missing id. The references include a FrameLayout, an EditText and the project's
 * FenceTypeSwitchView.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.FenceTypeSwitchView;

public final class ActivityFenceBinding implements ViewBinding {
    /**
     * Root of this layout, which is why getRoot returns a LinearLayout here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FenceTypeSwitchView fenceSwitchView;

    @NonNull
    public final ImageView fenceTypeIv;

    @NonNull
    public final LinearLayout fenceTypeLv;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final TextView typeTv;

    /**
     * Called only from bind, once every argument is known to be non-null.
     */
    private ActivityFenceBinding(@NonNull LinearLayout rootView,
            @NonNull FenceTypeSwitchView fenceSwitchView, @NonNull ImageView fenceTypeIv,
            @NonNull LinearLayout fenceTypeLv, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView ivBack, @NonNull EditText searchEt, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.fenceSwitchView = fenceSwitchView;
        this.fenceTypeIv = fenceTypeIv;
        this.fenceTypeLv = fenceTypeLv;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.searchEt = searchEt;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind casts to
        // LinearLayout; true would hand back parent.
        View root = inflater.inflate(R.layout.activity_fence, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFenceBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Any null lookup breaks out with id on the failing identifier; only a full set reaches
        // the constructor.
        missingId: {
            id = R.id.z3;
            FenceTypeSwitchView fenceSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (fenceSwitchView == null) {
                break missingId;
            }
            id = R.id.A3;
            ImageView fenceTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (fenceTypeIv == null) {
                break missingId;
            }
            id = R.id.x3;
            LinearLayout fenceTypeLv = ViewBindings.findChildViewById(rootView, id);
            if (fenceTypeLv == null) {
                break missingId;
            }
            id = R.id.X3;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            // R.id.v5 is also the ivBack id in the detail binding. Each lookup covers only this
            // tree, so sharing an id across layouts is harmless.
            id = R.id.v5;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.Pe;
            // Typed as EditText, so a view of another class under R.id.Pe throws
            // ClassCastException here.
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }
            id = R.id.Xq;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }
            // This cast throws ClassCastException unless the layout root is a LinearLayout.
            return new ActivityFenceBinding((LinearLayout) rootView, fenceSwitchView, fenceTypeIv,
                    fenceTypeLv, fragmentContainer, ivBack, searchEt, typeTv);
        }
        // For example, if everything up to R.id.v5 is found and R.id.Pe is absent, id is R.id.Pe
        // and its resource name is placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
