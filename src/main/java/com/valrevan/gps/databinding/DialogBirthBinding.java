/*
 * Binds the views of the dialog_birth layout: a portrait background view, several images, a
 * rounded portrait image and a pet-name text. The inflate methods create the tree from the layout
 * resource and pass its root to bind. bind looks up eight required children by ID in declaration
 * order and builds the instance only when every lookup succeeds. Otherwise it throws, naming the
 * first ID it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class DialogBirthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as a plain View, so any widget type under bg_portrait satisfies the lookup.
     */
    @NonNull
    public final View bgPortrait;

    @NonNull
    public final ImageView ivBirthdayPets;

    @NonNull
    public final ImageView ivBirthdayTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivConfirmButton;

    @NonNull
    public final ImageView ivHat;

    /**
     * Uses RoundedImageView from the makeramen library. The layout must declare that type under
     * iv_portrait, or assigning the lookup result fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivPortrait;

    @NonNull
    public final TextView tvPetName;

    /**
     * Private, so instances exist only when bind has found every view. The assignments follow
     * field order one for one.
     */
    private DialogBirthBinding(@NonNull ConstraintLayout rootView, @NonNull View bgPortrait,
            @NonNull ImageView ivBirthdayPets, @NonNull ImageView ivBirthdayTitle,
            @NonNull ImageView ivClose, @NonNull ImageView ivConfirmButton, @NonNull ImageView ivHat,
            @NonNull RoundedImageView ivPortrait, @NonNull TextView tvPetName) {
        this.rootView = rootView;
        this.bgPortrait = bgPortrait;
        this.ivBirthdayPets = ivBirthdayPets;
        this.ivBirthdayTitle = ivBirthdayTitle;
        this.ivClose = ivClose;
        this.ivConfirmButton = ivConfirmButton;
        this.ivHat = ivHat;
        this.ivPortrait = ivPortrait;
        this.tvPetName = tvPetName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root is left without container layout
     * parameters.
     */
    @NonNull
    public static DialogBirthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBirthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach fixed at false, a supplied parent only provides layout parameters. Whether
        // the root is added to it depends on attachToParent below.
        View root = inflater.inflate(R.layout.dialog_birth, parent, false);
        // parent must be non-null on this path, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for any root carrying these IDs; the root itself must be a ConstraintLayout for the
     * final cast.
     */
    @NonNull
    public static DialogBirthBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // A failed lookup jumps out of the block with id set to the ID it was searching for, so
        // the code after the block knows which view was missing.
        missingId: {
            id = R.id.bg_portrait;
            View bgPortrait = ViewBindings.findChildViewById(rootView, id);
            if (bgPortrait == null) {
                break missingId;
            }

            id = R.id.iv_birthday_pets;
            ImageView ivBirthdayPets = ViewBindings.findChildViewById(rootView, id);
            if (ivBirthdayPets == null) {
                break missingId;
            }

            id = R.id.iv_birthday_title;
            ImageView ivBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivBirthdayTitle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_confirm_button;
            ImageView ivConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmButton == null) {
                break missingId;
            }

            id = R.id.iv_hat;
            ImageView ivHat = ViewBindings.findChildViewById(rootView, id);
            if (ivHat == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            // The generic lookup casts to RoundedImageView when assigning. A view of a different
            // type under this ID throws ClassCastException here rather than reaching the
            // missing-view path.
            RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.tv_pet_name;
            TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
            if (tvPetName == null) {
                break missingId;
            }

            return new DialogBirthBinding((ConstraintLayout) rootView, bgPortrait, ivBirthdayPets,
                    ivBirthdayTitle, ivClose, ivConfirmButton, ivHat, ivPortrait, tvPetName);
        }
        // Only reached by a break. For example, if iv_hat alone is missing, id is R.id.iv_hat and
        // the message carries its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
