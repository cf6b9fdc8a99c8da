/*
 * Resolves layout R.layout.e0 into 36 typed child-view fields plus its root, so screen code never
 * has to look views up by id itself. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds the children by id in a fixed order and throws NullPointerException naming
 * the first one that is absent, so the private constructor only ever receives non-null views. The
 * root is both returned by getRoot and stored in the public main field, and every other field
 * comes from a lookup.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.ImageGridView;
import com.valrevan.gps.widget.NavigationView;

/**
 * Holds one immutable set of references per bound view tree; fields are assigned once in the
 * constructor and never change.
 */
public final class ActivityPetProfileBinding implements ViewBinding {

    /**
     * Same object as the public main field; kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.Z0 and cast to ConstraintLayout in bind, so the view under that id must be
     * a ConstraintLayout or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout cardDeworming;

    @NonNull
    public final ConstraintLayout cardProfile;

    @NonNull
    public final ConstraintLayout cardVaccine;

    @NonNull
    public final ImageView ivAddAlbum;

    @NonNull
    public final ImageView ivDefaultIcon;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivEmptyIcon;

    /**
     * Typed as RoundedImageView from the roundedimageview library; bind casts the view under
     * R.id.v6 to it, so any other class there fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivPetPhoto;

    @NonNull
    public final ImageView ivSchedule;

    @NonNull
    public final ConstraintLayout llAlbumEmpty;

    @NonNull
    public final LinearLayout llInfo;

    /**
     * A LinearLayout found under R.id.f9; like every other field here it is never null once the
     * binding exists.
     */
    @NonNull
    public final LinearLayout llReminderCards;

    @NonNull
    public final ConstraintLayout llUpload;

    /**
     * Not looked up: bind assigns the root view itself, so main and getRoot() return the same
     * ConstraintLayout and changes through either affect one view.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * 标题栏
     */
    @NonNull
    public final NavigationView nvTitle;

    /**
     * Cast to the app's ImageGridView in bind, so the view under R.id.jc must be of that type.
     */
    @NonNull
    public final ImageGridView rvImages;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBreed;

    @NonNull
    public final TextView tvDewormingBrand;

    @NonNull
    public final TextView tvDewormingTime;

    @NonNull
    public final TextView tvDewormingTitle;

    @NonNull
    public final TextView tvDewormingType;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEmptyText;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvHumanAge;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPetAlbum;

    /**
     * 字段：保障计划
     */
    @NonNull
    public final TextView tvProtectionPlan;

    @NonNull
    public final TextView tvUploadPhoto;

    @NonNull
    public final TextView tvVaccineDose;

    @NonNull
    public final TextView tvVaccineTime;

    @NonNull
    public final TextView tvVaccineTitle;

    @NonNull
    public final TextView tvVaccineType;

    @NonNull
    public final TextView tvViewMore;

    /**
     * Private; bind is the only caller and passes the root twice, as rootView and as main. The
     * argument order in bind must match this parameter list, because many neighbouring parameters
     * share the type TextView and a swap would still compile.
     */
    private ActivityPetProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardDeworming,
            @NonNull ConstraintLayout cardProfile, @NonNull ConstraintLayout cardVaccine,
            @NonNull ImageView ivAddAlbum, @NonNull ImageView ivDefaultIcon, @NonNull ImageView ivEdit,
            @NonNull ImageView ivEmptyIcon, @NonNull RoundedImageView ivPetPhoto, @NonNull ImageView ivSchedule,
            @NonNull ConstraintLayout llAlbumEmpty, @NonNull LinearLayout llInfo,
            @NonNull LinearLayout llReminderCards, @NonNull ConstraintLayout llUpload,
            @NonNull ConstraintLayout main, @NonNull NavigationView nvTitle, @NonNull ImageGridView rvImages,
            @NonNull TextView tvAge, @NonNull TextView tvBirthday, @NonNull TextView tvBreed,
            @NonNull TextView tvDewormingBrand, @NonNull TextView tvDewormingTime, @NonNull TextView tvDewormingTitle,
            @NonNull TextView tvDewormingType, @NonNull TextView tvEdit, @NonNull TextView tvEmptyText,
            @NonNull TextView tvGender, @NonNull TextView tvHumanAge, @NonNull TextView tvIntro,
            @NonNull TextView tvName, @NonNull TextView tvPetAlbum, @NonNull TextView tvProtectionPlan,
            @NonNull TextView tvUploadPhoto, @NonNull TextView tvVaccineDose, @NonNull TextView tvVaccineTime,
            @NonNull TextView tvVaccineTitle, @NonNull TextView tvVaccineType, @NonNull TextView tvViewMore) {
        this.rootView = rootView;
        this.cardDeworming = cardDeworming;
        this.cardProfile = cardProfile;
        this.cardVaccine = cardVaccine;
        this.ivAddAlbum = ivAddAlbum;
        this.ivDefaultIcon = ivDefaultIcon;
        this.ivEdit = ivEdit;
        this.ivEmptyIcon = ivEmptyIcon;
        this.ivPetPhoto = ivPetPhoto;
        this.ivSchedule = ivSchedule;
        this.llAlbumEmpty = llAlbumEmpty;
        this.llInfo = llInfo;
        this.llReminderCards = llReminderCards;
        this.llUpload = llUpload;
        this.main = main;
        this.nvTitle = nvTitle;
        this.rvImages = rvImages;
        this.tvAge = tvAge;
        this.tvBirthday = tvBirthday;
        this.tvBreed = tvBreed;
        this.tvDewormingBrand = tvDewormingBrand;
        this.tvDewormingTime = tvDewormingTime;
        this.tvDewormingTitle = tvDewormingTitle;
        this.tvDewormingType = tvDewormingType;
        this.tvEdit = tvEdit;
        this.tvEmptyText = tvEmptyText;
        this.tvGender = tvGender;
        this.tvHumanAge = tvHumanAge;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.tvPetAlbum = tvPetAlbum;
        this.tvProtectionPlan = tvProtectionPlan;
        this.tvUploadPhoto = tvUploadPhoto;
        this.tvVaccineDose = tvVaccineDose;
        this.tvVaccineTime = tvVaccineTime;
        this.tvVaccineTitle = tvVaccineTitle;
        this.tvVaccineType = tvVaccineType;
        this.tvViewMore = tvViewMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so no parent supplies layout params for the root.
     */
    @NonNull
    public static ActivityPetProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params; false keeps the inflater from attaching,
        // which is done once below.
        View root = inflater.inflate(R.layout.e0, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetProfileBinding bind(@NonNull View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // Any null lookup breaks out of this labeled block and skips the constructor call; id then
        // holds the id whose lookup failed, and ids after it are never tried.
        missingId: {
            id = R.id.Z0;
            // findChildViewById searches below the root; the cast throws ClassCastException, not
            // the missing-view error, when a view with this id has another type.
            ConstraintLayout cardDeworming = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardDeworming == null) {
                break missingId;
            }

            id = R.id.c1;
            ConstraintLayout cardProfile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardProfile == null) {
                break missingId;
            }

            id = R.id.d1;
            ConstraintLayout cardVaccine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardVaccine == null) {
                break missingId;
            }

            id = R.id.w4;
            ImageView ivAddAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddAlbum == null) {
                break missingId;
            }

            id = R.id.r5;
            ImageView ivDefaultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultIcon == null) {
                break missingId;
            }

            id = R.id.x5;
            ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.z5;
            ImageView ivEmptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyIcon == null) {
                break missingId;
            }

            id = R.id.v6;
            // The library type is cast here like any platform view; a plain ImageView under
            // R.id.v6 would fail this cast.
            RoundedImageView ivPetPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPetPhoto == null) {
                break missingId;
            }

            id = R.id.Q6;
            ImageView ivSchedule = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSchedule == null) {
                break missingId;
            }

            id = R.id.b8;
            ConstraintLayout llAlbumEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAlbumEmpty == null) {
                break missingId;
            }

            id = R.id.A8;
            LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.f9;
            LinearLayout llReminderCards = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReminderCards == null) {
                break missingId;
            }

            id = R.id.J9;
            ConstraintLayout llUpload = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUpload == null) {
                break missingId;
            }

            // The root needs no search and cannot be missing, so id is not updated for this step;
            // this cast fails with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // Lookups resume after main; the view under this id must be a NavigationView.
            id = R.id.ka;
            NavigationView nvTitle = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (nvTitle == null) {
                break missingId;
            }

            id = R.id.jc;
            ImageGridView rvImages = (ImageGridView) ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.fe;
            TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.Ce;
            TextView tvBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.Fe;
            TextView tvBreed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBreed == null) {
                break missingId;
            }

            // The four deworming text views are resolved back to back; as everywhere in this
            // block, the first one missing ends the search.
            id = R.id.Vf;
            TextView tvDewormingBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDewormingBrand == null) {
                break missingId;
            }

            id = R.id.Wf;
            TextView tvDewormingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDewormingTime == null) {
                break missingId;
            }

            id = R.id.Xf;
            TextView tvDewormingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDewormingTitle == null) {
                break missingId;
            }

            id = R.id.Yf;
            TextView tvDewormingType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDewormingType == null) {
                break missingId;
            }

            id = R.id.fg;
            TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.kg;
            TextView tvEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyText == null) {
                break missingId;
            }

            id = R.id.Lg;
            TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.nh;
            TextView tvHumanAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHumanAge == null) {
                break missingId;
            }

            id = R.id.zh;
            TextView tvIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.Ai;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.rj;
            TextView tvPetAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPetAlbum == null) {
                break missingId;
            }

            id = R.id.Wj;
            TextView tvProtectionPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProtectionPlan == null) {
                break missingId;
            }

            id = R.id.an;
            TextView tvUploadPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUploadPhoto == null) {
                break missingId;
            }

            // The four vaccine text views follow the same pattern, so with, say, R.id.dn missing,
            // R.id.en and R.id.fn are never checked.
            id = R.id.cn;
            TextView tvVaccineDose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVaccineDose == null) {
                break missingId;
            }

            id = R.id.dn;
            TextView tvVaccineTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVaccineTime == null) {
                break missingId;
            }

            id = R.id.en;
            TextView tvVaccineTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVaccineTitle == null) {
                break missingId;
            }

            id = R.id.fn;
            TextView tvVaccineType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVaccineType == null) {
                break missingId;
            }

            // Last lookup; getting past this check means all 36 lookups returned a view.
            id = R.id.jn;
            TextView tvViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore == null) {
                break missingId;
            }

            // The root is cast again for rootView; it is the same object already held in main, so
            // both fields refer to one view.
            return new ActivityPetProfileBinding((ConstraintLayout) rootView, cardDeworming, cardProfile, cardVaccine,
                    ivAddAlbum, ivDefaultIcon, ivEdit, ivEmptyIcon, ivPetPhoto, ivSchedule, llAlbumEmpty, llInfo,
                    llReminderCards, llUpload, main, nvTitle, rvImages, tvAge, tvBirthday, tvBreed, tvDewormingBrand,
                    tvDewormingTime, tvDewormingTitle, tvDewormingType, tvEdit, tvEmptyText, tvGender, tvHumanAge,
                    tvIntro, tvName, tvPetAlbum, tvProtectionPlan, tvUploadPhoto, tvVaccineDose, tvVaccineTime,
                    tvVaccineTitle, tvVaccineType, tvViewMore);
        }
        // Example: if every view up to tvEdit is found but nothing has id R.id.kg, id equals
        // R.id.kg here; getResourceName turns that integer into its package:type/name string for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
