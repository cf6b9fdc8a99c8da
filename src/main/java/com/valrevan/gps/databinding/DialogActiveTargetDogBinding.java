/*
 * Holds direct references to the views of the dialog_active_target_dog layout, so callers can
 * reach them without repeated lookups. Either inflate method builds the view tree and hands it to
 * bind. bind finds each required child by ID in a fixed order and creates an instance through the
 * private constructor only when all twelve are present. All fields are final, so an instance never
 * changes after it is built.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout this is.
 */
public final class DialogActiveTargetDogBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    /**
     * Private, so each instance comes from bind, which passes only views it has found. The
     * arguments are assigned in the same order as the fields are declared.
     */
    private DialogActiveTargetDogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
            @NonNull ConstraintLayout clBottom, @NonNull ImageView ivClose, @NonNull LinearLayout ll1,
            @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull SeekBar seekBar,
            @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
            @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clBottom = clBottom;
        this.ivClose = ivClose;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.seekBar = seekBar;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static DialogActiveTargetDogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActiveTargetDogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below still lets a non-null parent supply
        // the root's layout parameters. Attaching is then decided by attachToParent alone.
        View root = inflater.inflate(R.layout.dialog_active_target_dog, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so when attaching was requested the returned views are
        // already inside parent.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere. rootView must be a ConstraintLayout that contains
     * every required ID, or this throws.
     */
    @NonNull
    public static DialogActiveTargetDogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the ID it was
        // looking for, which skips the return. For example, if btn_save and cl_bottom are found
        // but iv_close is not, id equals R.id.iv_close when control reaches the error path.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll3;
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every child was found.
            return new DialogActiveTargetDogBinding((ConstraintLayout) rootView, btnSave, clBottom,
                    ivClose, ll1, ll2, ll3, seekBar, tvText1, tvText2, tvText3, tvTitle, tvValue);
        }
        // Reached only through a break, because the block always ends in a return. getResourceName
        // turns the numeric ID into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
