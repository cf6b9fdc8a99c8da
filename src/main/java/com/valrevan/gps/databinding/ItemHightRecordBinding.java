/*
 * Binds the views of the item_hight_record layout to typed fields, so callers can reach a row's
 * check box, date and duration labels, icons and side containers without repeated lookups. Callers
 * either inflate the layout through one of the inflate overloads, which pass the new view tree to
 * bind, or pass an already inflated tree to bind directly. bind looks up each required child by ID
 * in a fixed order and builds the instance only when all twelve are present. Otherwise it throws,
 * naming the first ID that was not found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemHightRecordBinding implements ViewBinding {
    /**
     * Layout root, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout flLeft;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivUnread;

    @NonNull
    public final ImageView ivVocals;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final ImageView viewLine;

    @NonNull
    public final LinearLayout viewOperate;

    @NonNull
    public final FrameLayout viewRight;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views it has
     * already found.
     */
    private ItemHightRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull FrameLayout flLeft, @NonNull ImageView ivDel, @NonNull ImageView ivMore, @NonNull ImageView ivShare, @NonNull ImageView ivUnread, @NonNull ImageView ivVocals, @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull ImageView viewLine, @NonNull LinearLayout viewOperate, @NonNull FrameLayout viewRight) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.flLeft = flLeft;
        this.ivDel = ivDel;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.ivUnread = ivUnread;
        this.ivVocals = ivVocals;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.viewLine = viewLine;
        this.viewOperate = viewOperate;
        this.viewRight = viewRight;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent to apply to, and the item is
     * not attached anywhere.
     */
    @NonNull
    public static ItemHightRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false even when attaching, because LayoutInflater returns the
     * parent rather than the layout root when asked to attach. Passing the parent still lets it
     * supply layout params for the root. A requested attach goes through addView and needs a
     * non-null parent.
     */
    @NonNull
    public static ItemHightRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hight_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the final cast throws ClassCastException after all
     * the lookups have succeeded.
     */
    @NonNull
    public static ItemHightRecordBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path,
        // so the lookups stop at the first missing view.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.flLeft;
            FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
            if (flLeft == null) {
                break missingId;
            }

            // For example, if checkBox and flLeft are found but ivDel is not, id still holds
            // R.id.ivDel at the break, and the message names ivDel.
            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivUnread;
            ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivUnread == null) {
                break missingId;
            }

            id = R.id.ivVocals;
            ImageView ivVocals = ViewBindings.findChildViewById(rootView, id);
            if (ivVocals == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.viewLine;
            ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewOperate;
            LinearLayout viewOperate = ViewBindings.findChildViewById(rootView, id);
            if (viewOperate == null) {
                break missingId;
            }

            id = R.id.viewRight;
            FrameLayout viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Reached only when all twelve lookups have succeeded.
            return new ItemHightRecordBinding((ConstraintLayout) rootView, checkBox, flLeft, ivDel,
                    ivMore, ivShare, ivUnread, ivVocals, tvDate, tvDuration, viewLine, viewOperate,
                    viewRight);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
