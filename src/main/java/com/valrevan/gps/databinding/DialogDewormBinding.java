/*
 * Binds a fourteen-child dialog layout: a delete button of the custom RoundCornerBtnView type, a
 * save TextView, four ConstraintLayout rows, a close image, a Space, a SwitchCompat and five
 * TextViews. Callers inflate through either inflate overload or hand an existing tree to bind.
 * bind checks every child in field order and returns a binding only when none is missing, so even
 * the Space is a hard requirement. Any missing child raises NullPointerException naming its ID,
 * and no partial binding is ever produced.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class DialogDewormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerBtnView btnDeleteDewrom;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ConstraintLayout clDewormBrand;

    @NonNull
    public final ConstraintLayout clDewormType;

    @NonNull
    public final ConstraintLayout clReminder;

    @NonNull
    public final ConstraintLayout clSmsNotification;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final Space space;

    @NonNull
    public final SwitchCompat switchSmsNotification;

    @NonNull
    public final TextView tvDewormBrand;

    @NonNull
    public final TextView tvDewormType;

    @NonNull
    public final TextView tvReminderDate;

    @NonNull
    public final TextView tvReminderTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Fifteen parameters, root first and then the children in field order. Private, so only bind
     * calls it, with all references non-null.
     */
    private DialogDewormBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerBtnView btnDeleteDewrom, @NonNull TextView btnSave, @NonNull ConstraintLayout clDewormBrand, @NonNull ConstraintLayout clDewormType, @NonNull ConstraintLayout clReminder, @NonNull ConstraintLayout clSmsNotification, @NonNull ImageView ivClose, @NonNull Space space, @NonNull SwitchCompat switchSmsNotification, @NonNull TextView tvDewormBrand, @NonNull TextView tvDewormType, @NonNull TextView tvReminderDate, @NonNull TextView tvReminderTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDeleteDewrom = btnDeleteDewrom;
        this.btnSave = btnSave;
        this.clDewormBrand = clDewormBrand;
        this.clDewormType = clDewormType;
        this.clReminder = clReminder;
        this.clSmsNotification = clSmsNotification;
        this.ivClose = ivClose;
        this.space = space;
        this.switchSmsNotification = switchSmsNotification;
        this.tvDewormBrand = tvDewormBrand;
        this.tvDewormType = tvDewormType;
        this.tvReminderDate = tvReminderDate;
        this.tvReminderTime = tvReminderTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDewormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDewormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params for the root are built against parent when it is non-null, but attaching
        // waits for the explicit branch below.
        View root = inflater.inflate(R.layout.l1, parent, false);
        // parent.addView requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDewormBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Fourteen lookups run in field order and stop at the first null. For example, if the
            // switch is missing, the first eight succeed and id keeps the switch's ID while the
            // five TextViews after it are never searched.
            id = R.id.R;
            RoundCornerBtnView btnDeleteDewrom = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteDewrom == null) {
                break missingId;
            }

            id = R.id.C0;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.T1;
            ConstraintLayout clDewormBrand = ViewBindings.findChildViewById(rootView, id);
            if (clDewormBrand == null) {
                break missingId;
            }

            id = R.id.U1;
            ConstraintLayout clDewormType = ViewBindings.findChildViewById(rootView, id);
            if (clDewormType == null) {
                break missingId;
            }

            id = R.id.g2;
            ConstraintLayout clReminder = ViewBindings.findChildViewById(rootView, id);
            if (clReminder == null) {
                break missingId;
            }

            id = R.id.l2;
            ConstraintLayout clSmsNotification = ViewBindings.findChildViewById(rootView, id);
            if (clSmsNotification == null) {
                break missingId;
            }

            id = R.id.h5;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.Kc;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.Wc;
            // The assignment assumes the found view is a SwitchCompat; a view of another class
            // under this ID fails when it is assigned.
            SwitchCompat switchSmsNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchSmsNotification == null) {
                break missingId;
            }

            id = R.id.Tf;
            TextView tvDewormBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvDewormBrand == null) {
                break missingId;
            }

            id = R.id.Uf;
            TextView tvDewormType = ViewBindings.findChildViewById(rootView, id);
            if (tvDewormType == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView tvReminderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReminderDate == null) {
                break missingId;
            }

            id = R.id.pk;
            TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReminderTime == null) {
                break missingId;
            }

            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The cast then requires the root to
            // be a ConstraintLayout.
            return new DialogDewormBinding((ConstraintLayout) rootView, btnDeleteDewrom, btnSave,
                    clDewormBrand, clDewormType, clReminder, clSmsNotification, ivClose, space,
                    switchSmsNotification, tvDewormBrand, tvDewormType, tvReminderDate,
                    tvReminderTime, tvTitle);
        }
        // id holds the ID of the first missing view, which getResourceName converts into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
