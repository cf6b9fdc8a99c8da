/*
 * Binds the info-update form: an add button, a back icon, step and bottom LinearLayouts, star and
 * caption text views, and RelativeLayout rows named for name, birthday, type, target and weight,
 * each with its text views. inflate builds the tree from activity_update_info and passes its root
 * to bind. bind resolves twenty-six child views in declaration order, then hands them to the
 * private constructor, which stores them in final fields. The root is not looked up, and it is
 * cast to ConstraintLayout only once every child has been found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Every public field is final and non-null once bind returns, so callers can read the fields
 * without null checks.
 */
public final class ActivityUpdateInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llStep;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameInfo;

    @NonNull
    public final TextView tvStar1;

    @NonNull
    public final TextView tvStar2;

    @NonNull
    public final TextView tvStar3;

    @NonNull
    public final TextView tvStar4;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTargetInfo;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeInfo;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightInfo;

    @NonNull
    public final RelativeLayout viewBirthday;

    @NonNull
    public final RelativeLayout viewName;

    @NonNull
    public final RelativeLayout viewTarget;

    @NonNull
    public final RelativeLayout viewType;

    @NonNull
    public final RelativeLayout viewWeight;

    private ActivityUpdateInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
            @NonNull ImageView iv1, @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llStep, @NonNull TextView tvBirthday,
            @NonNull TextView tvBirthdayInfo, @NonNull TextView tvName, @NonNull TextView tvNameInfo,
            @NonNull TextView tvStar1, @NonNull TextView tvStar2, @NonNull TextView tvStar3,
            @NonNull TextView tvStar4, @NonNull TextView tvTarget, @NonNull TextView tvTargetInfo,
            @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvType,
            @NonNull TextView tvTypeInfo, @NonNull TextView tvWeight, @NonNull TextView tvWeightInfo,
            @NonNull RelativeLayout viewBirthday, @NonNull RelativeLayout viewName,
            @NonNull RelativeLayout viewTarget, @NonNull RelativeLayout viewType,
            @NonNull RelativeLayout viewWeight) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.iv1 = iv1;
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.llStep = llStep;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayInfo = tvBirthdayInfo;
        this.tvName = tvName;
        this.tvNameInfo = tvNameInfo;
        this.tvStar1 = tvStar1;
        this.tvStar2 = tvStar2;
        this.tvStar3 = tvStar3;
        this.tvStar4 = tvStar4;
        this.tvTarget = tvTarget;
        this.tvTargetInfo = tvTargetInfo;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvType = tvType;
        this.tvTypeInfo = tvTypeInfo;
        this.tvWeight = tvWeight;
        this.tvWeightInfo = tvWeightInfo;
        this.viewBirthday = viewBirthday;
        this.viewName = viewName;
        this.viewTarget = viewTarget;
        this.viewType = viewType;
        this.viewWeight = viewWeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed at construction; every public field is a view found beneath it.
        return rootView;
    }

    @NonNull
    public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attaching, so the caller must put getRoot() into a hierarchy itself.
      return inflate(inflater,  null ,  false );
    }

    @NonNull
    public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root =  inflater.inflate( R.layout.activity_update_info, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and can be read
        // at the throw.
        int id;
        // Every lookup sets id before searching. For example, if llStep is absent, the break
        // happens with id holding R.id.La, so the message names that resource, and tvBirthday and
        // every later view are never looked up.
        missingId: {
            id = R.id.G;
            // The generic lookup casts on assignment, so a view found under G that is not a Button
            // throws ClassCastException here instead of taking the missing-id path.
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.Z4;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.v5;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.n9;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.La;
            LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
            if (llStep == null) {
                break missingId;
            }

            id = R.id.rh;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            // ID constants are resource-wide. The R.id.sh, R.id.xl, R.id.Al, R.id.lq, R.id.Cr,
            // R.id.gt and R.id.Fu constants used here are the same ones ActivityTrackDetailBinding
            // uses for its fields of the same names.
            id = R.id.sh;
            TextView tvBirthdayInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdayInfo == null) {
                break missingId;
            }

            id = R.id.xl;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.Al;
            TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNameInfo == null) {
                break missingId;
            }

            id = R.id.xo;
            // The four star views each have their own field and ID (xo, yo, zo, Ao). Adding a
            // fifth means a new field, a constructor parameter, a constructor argument and a
            // lookup here.
            TextView tvStar1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStar1 == null) {
                break missingId;
            }

            id = R.id.yo;
            TextView tvStar2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStar2 == null) {
                break missingId;
            }

            id = R.id.zo;
            TextView tvStar3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStar3 == null) {
                break missingId;
            }

            id = R.id.Ao;
            TextView tvStar4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStar4 == null) {
                break missingId;
            }

            id = R.id.kp;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.lp;
            TextView tvTargetInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetInfo == null) {
                break missingId;
            }

            id = R.id.rp;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.sp;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.Zp;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.lq;
            TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeInfo == null) {
                break missingId;
            }

            id = R.id.Mq;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.Nq;
            TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightInfo == null) {
                break missingId;
            }

            // The five row containers are looked up after every TextView, so a missing container
            // is reported only once all twenty-one earlier lookups have succeeded.
            id = R.id.Cr;
            RelativeLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
            if (viewBirthday == null) {
                break missingId;
            }

            id = R.id.gt;
            RelativeLayout viewName = ViewBindings.findChildViewById(rootView, id);
            if (viewName == null) {
                break missingId;
            }

            id = R.id.tu;
            RelativeLayout viewTarget = ViewBindings.findChildViewById(rootView, id);
            if (viewTarget == null) {
                break missingId;
            }

            id = R.id.Fu;
            RelativeLayout viewType = ViewBindings.findChildViewById(rootView, id);
            if (viewType == null) {
                break missingId;
            }

            id = R.id.Wu;
            RelativeLayout viewWeight = ViewBindings.findChildViewById(rootView, id);
            if (viewWeight == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, so a root of another type is
            // detected after all twenty-six lookups. Argument order must match the parameter list
            // exactly: adjacent parameters share the TextView or RelativeLayout type, so a swap
            // would compile and bind the wrong view.
            return new ActivityUpdateInfoBinding((ConstraintLayout) rootView, btnAdd, iv1, ivBack,
                llBottom, llStep, tvBirthday, tvBirthdayInfo, tvName, tvNameInfo, tvStar1, tvStar2,
                tvStar3, tvStar4, tvTarget, tvTargetInfo, tvText1, tvText2, tvType, tvTypeInfo,
                tvWeight, tvWeightInfo, viewBirthday, viewName, viewTarget, viewType, viewWeight);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view by resource name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
