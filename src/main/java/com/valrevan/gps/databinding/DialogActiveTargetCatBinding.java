/*
 * Wraps the active target cat dialog layout: a ConstraintLayout root with a save button, a bottom
 * container, a close icon, three LinearLayouts, a SeekBar and five text views. inflate loads the
 * layout and calls bind. bind looks up all twelve children in declaration order and builds the
 * binding only when each is present and of its field's type. The binding exposes the views but
 * sets no values, listeners or SeekBar range, leaving those to the caller.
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

public final class DialogActiveTargetCatBinding implements ViewBinding {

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

    /**
     * Only a reference: its range and progress come from the layout or the caller, and nothing
     * here links it to tvValue.
     */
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

    private DialogActiveTargetCatBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
                                         @NonNull ConstraintLayout clBottom, @NonNull ImageView ivClose,
                                         @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
                                         @NonNull LinearLayout ll3, @NonNull SeekBar seekBar,
                                         @NonNull TextView tvText1, @NonNull TextView tvText2,
                                         @NonNull TextView tvText3, @NonNull TextView tvTitle,
                                         @NonNull TextView tvValue) {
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

    @NonNull
    public static DialogActiveTargetCatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null unless attachToParent is true. When attaching, addView places the view
     * after the parent's existing children.
     */
    @NonNull
    public static DialogActiveTargetCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, the one bind
        // expects.
        View root = inflater.inflate(R.layout.dialog_active_target_cat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogActiveTargetCatBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // A failed check sets id and jumps out of the labeled block. Because id is assigned only
        // on that path and the block otherwise returns, Java's definite-assignment rule accepts
        // its use below.
        missingId: {
            Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
            if (btnSave == null) {
                id = R.id.btn_save;
                break missingId;
            }
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
            if (clBottom == null) {
                id = R.id.cl_bottom;
                break missingId;
            }
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                id = R.id.iv_close;
                break missingId;
            }
            // ll1, ll2 and ll3 are looked up one after another. If only ll2 is missing, ll1 is
            // found and the exception names ll2; tv_text1 to tv_text3 behave the same way.
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, R.id.ll1);
            if (ll1 == null) {
                id = R.id.ll1;
                break missingId;
            }
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, R.id.ll2);
            if (ll2 == null) {
                id = R.id.ll2;
                break missingId;
            }
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, R.id.ll3);
            if (ll3 == null) {
                id = R.id.ll3;
                break missingId;
            }
            // A view with ID seek_bar that is not a SeekBar throws a ClassCastException at this
            // assignment, not the missing-view NullPointerException.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
            if (seekBar == null) {
                id = R.id.seek_bar;
                break missingId;
            }
            TextView tvText1 = ViewBindings.findChildViewById(rootView, R.id.tv_text1);
            if (tvText1 == null) {
                id = R.id.tv_text1;
                break missingId;
            }
            TextView tvText2 = ViewBindings.findChildViewById(rootView, R.id.tv_text2);
            if (tvText2 == null) {
                id = R.id.tv_text2;
                break missingId;
            }
            TextView tvText3 = ViewBindings.findChildViewById(rootView, R.id.tv_text3);
            if (tvText3 == null) {
                id = R.id.tv_text3;
                break missingId;
            }
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }
            TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
            if (tvValue == null) {
                id = R.id.tv_value;
                break missingId;
            }

            // Reached only after all twelve checks pass, so every NonNull field receives a found
            // view.
            return new DialogActiveTargetCatBinding((ConstraintLayout) rootView, btnSave, clBottom,
                    ivClose, ll1, ll2, ll3, seekBar, tvText1, tvText2, tvText3, tvTitle, tvValue);
        }
        // A NullPointerException is thrown even though the cause is a layout mismatch; callers
        // that catch it see the full resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
