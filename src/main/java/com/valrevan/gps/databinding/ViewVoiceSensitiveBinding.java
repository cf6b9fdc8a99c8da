/*
 * Binds the view_voice_sensitive layout, whose root is a VoiceSensitiveView, to six text views,
 * six image views and one plain view, all found by ID under that root. The inflate overloads build
 * the tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind resolves
 * the thirteen children in a fixed order and throws on the first one not found. It then casts the
 * root twice, once for rootView and once for voiceSensitive, so getRoot() and voiceSensitive
 * return the same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.VoiceSensitiveView;

public final class ViewVoiceSensitiveBinding implements ViewBinding {
    /**
     * Typed as VoiceSensitiveView, so getRoot narrows the ViewBinding return type to that class.
     */
    @NonNull
    private final VoiceSensitiveView rootView;

    @NonNull
    public final TextView tvType1;

    @NonNull
    public final TextView tvType2;

    @NonNull
    public final TextView tvType3;

    @NonNull
    public final TextView tvType4;

    @NonNull
    public final TextView tvType5;

    @NonNull
    public final TextView tvType6;

    /**
     * Declared as a plain View, so any view class carrying this ID satisfies bind.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final ImageView viewType1;

    @NonNull
    public final ImageView viewType2;

    @NonNull
    public final ImageView viewType3;

    @NonNull
    public final ImageView viewType4;

    @NonNull
    public final ImageView viewType5;

    @NonNull
    public final ImageView viewType6;

    /**
     * Same object as rootView; it comes from casting the root, not from a child lookup.
     */
    @NonNull
    public final VoiceSensitiveView voiceSensitive;

    private ViewVoiceSensitiveBinding(@NonNull VoiceSensitiveView rootView,
            @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvType3,
            @NonNull TextView tvType4, @NonNull TextView tvType5, @NonNull TextView tvType6,
            @NonNull View viewLine1, @NonNull ImageView viewType1, @NonNull ImageView viewType2,
            @NonNull ImageView viewType3, @NonNull ImageView viewType4,
            @NonNull ImageView viewType5, @NonNull ImageView viewType6,
            @NonNull VoiceSensitiveView voiceSensitive) {
        this.rootView = rootView;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
        this.tvType5 = tvType5;
        this.tvType6 = tvType6;
        this.viewLine1 = viewLine1;
        this.viewType1 = viewType1;
        this.viewType2 = viewType2;
        this.viewType3 = viewType3;
        this.viewType4 = viewType4;
        this.viewType5 = viewType5;
        this.viewType6 = viewType6;
        this.voiceSensitive = voiceSensitive;
    }

    @Override
    @NonNull
    public VoiceSensitiveView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVoiceSensitiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is detached and gets no LayoutParams from its XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVoiceSensitiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the call returns the layout root rather than the parent, and
        // the parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.view_voice_sensitive, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVoiceSensitiveBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // id holds the ID being searched, so after a break the message names the first absent
            // one; if tv_type4 is missing, tv_type1 to tv_type3 are found, id equals
            // R.id.tv_type4, and the lookups after it never run.
            id = R.id.tv_type1;
            TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tv_type2;
            TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvType2 == null) {
                break missingId;
            }

            id = R.id.tv_type3;
            TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvType3 == null) {
                break missingId;
            }

            id = R.id.tv_type4;
            TextView tvType4 = ViewBindings.findChildViewById(rootView, id);
            if (tvType4 == null) {
                break missingId;
            }

            id = R.id.tv_type5;
            TextView tvType5 = ViewBindings.findChildViewById(rootView, id);
            if (tvType5 == null) {
                break missingId;
            }

            id = R.id.tv_type6;
            TextView tvType6 = ViewBindings.findChildViewById(rootView, id);
            if (tvType6 == null) {
                break missingId;
            }

            id = R.id.view_line1;
            // With View as the target type, no class cast on this assignment can fail; only a
            // missing ID stops here.
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_type1;
            // Each image view lookup casts to ImageView on assignment, so a view of another class
            // under these IDs throws ClassCastException instead of reaching the missing-ID path.
            ImageView viewType1 = ViewBindings.findChildViewById(rootView, id);
            if (viewType1 == null) {
                break missingId;
            }

            id = R.id.view_type2;
            ImageView viewType2 = ViewBindings.findChildViewById(rootView, id);
            if (viewType2 == null) {
                break missingId;
            }

            id = R.id.view_type3;
            ImageView viewType3 = ViewBindings.findChildViewById(rootView, id);
            if (viewType3 == null) {
                break missingId;
            }

            id = R.id.view_type4;
            ImageView viewType4 = ViewBindings.findChildViewById(rootView, id);
            if (viewType4 == null) {
                break missingId;
            }

            id = R.id.view_type5;
            ImageView viewType5 = ViewBindings.findChildViewById(rootView, id);
            if (viewType5 == null) {
                break missingId;
            }

            id = R.id.view_type6;
            ImageView viewType6 = ViewBindings.findChildViewById(rootView, id);
            if (viewType6 == null) {
                break missingId;
            }

            // findChildViewById skips the view it is given, so the root is cast directly; because
            // this comes after all thirteen lookups, a root of another class passes every child
            // check and then throws ClassCastException here.
            VoiceSensitiveView voiceSensitive = (VoiceSensitiveView) rootView;

            // This repeats the cast just made on the same root, so it cannot fail once the
            // previous line has succeeded.
            return new ViewVoiceSensitiveBinding((VoiceSensitiveView) rootView, tvType1, tvType2,
                    tvType3, tvType4, tvType5, tvType6, viewLine1, viewType1, viewType2, viewType3,
                    viewType4, viewType5, viewType6, voiceSensitive);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
