/*
 * Binds the views of layout S0 to typed fields so callers need no lookups of their own. A caller
 * gets an instance from either inflate overload, which builds the view tree and hands its root to
 * bind, or calls bind on a tree it already has. bind resolves the toggle button, the Group and the
 * three text views in a fixed order, and only then builds the holder.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnToggle;

    /**
     * A ConstraintLayout Group, which passes visibility changes on to the views it references in
     * the same parent.
     */
    @NonNull
    public final Group groupTexts;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    private ActivityTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnToggle, @NonNull Group groupTexts, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3) {
        this.rootView = rootView;
        this.btnToggle = btnToggle;
        this.groupTexts = groupTexts;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attaching, so the caller must place getRoot() into a view hierarchy
      // itself.
      return inflate(inflater,  null ,  false );
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root =  inflater.inflate( R.layout.S0, parent, false);
        // A true flag with a null parent fails here on addView.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the value it held at the break can still be read
        // at the throw.
        int id;
        missingId: {
            id = R.id.Y0;
            Button btnToggle = ViewBindings.findChildViewById(rootView, id);
            if (btnToggle == null) {
                break missingId;
            }

            id = R.id.d4;
            Group groupTexts = ViewBindings.findChildViewById(rootView, id);
            if (groupTexts == null) {
                break missingId;
            }

            id = R.id.tf;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.uf;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.vf;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            return new ActivityTestBinding((ConstraintLayout) rootView, btnToggle, groupTexts,
                text1, text2, text3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
