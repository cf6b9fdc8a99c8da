/*
 * Binds the track detail screen's views to typed fields: a navigation bar, a portrait image, a
 * subscription button, many text views and several RelativeLayout rows. inflate builds the tree
 * from activity_track_detail and passes its root to bind. bind looks up nineteen child views in
 * declaration order, takes the root itself as main, and stops at the first missing view with a
 * NullPointerException that names it. Every field is final and set once in the private
 * constructor, so an instance either holds every view or is never created.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityTrackDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnManageSubscribe;

    @NonNull
    public final RoundedImageView ivPortrait;

    /**
     * The same object as rootView: it is public while rootView is private, and getRoot returns
     * this same instance.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvBirthdayInfo;

    @NonNull
    public final TextView tvCategoryInfo;

    @NonNull
    public final TextView tvElectricity;

    @NonNull
    public final TextView tvExpired;

    @NonNull
    public final TextView tvExpiredInfo;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameInfo;

    @NonNull
    public final TextView tvServiceState;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTypeInfo;

    @NonNull
    public final RelativeLayout viewBirthday;

    @NonNull
    public final RelativeLayout viewCategory;

    @NonNull
    public final RelativeLayout viewExpired;

    @NonNull
    public final RelativeLayout viewName;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final RelativeLayout viewType;

    /**
     * Private, so instances come only from bind, which passes an argument only after finding it.
     */
    private ActivityTrackDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnManageSubscribe, @NonNull RoundedImageView ivPortrait,
            @NonNull ConstraintLayout main, @NonNull TextView tvBirthdayInfo,
            @NonNull TextView tvCategoryInfo, @NonNull TextView tvElectricity,
            @NonNull TextView tvExpired, @NonNull TextView tvExpiredInfo, @NonNull TextView tvImei,
            @NonNull TextView tvName, @NonNull TextView tvNameInfo, @NonNull TextView tvServiceState,
            @NonNull TextView tvState, @NonNull TextView tvTypeInfo, @NonNull RelativeLayout viewBirthday,
            @NonNull RelativeLayout viewCategory, @NonNull RelativeLayout viewExpired,
            @NonNull RelativeLayout viewName, @NonNull NavigationView viewNavigation,
            @NonNull RelativeLayout viewType) {
        this.rootView = rootView;
        this.btnManageSubscribe = btnManageSubscribe;
        this.ivPortrait = ivPortrait;
        this.main = main;
        this.tvBirthdayInfo = tvBirthdayInfo;
        this.tvCategoryInfo = tvCategoryInfo;
        this.tvElectricity = tvElectricity;
        this.tvExpired = tvExpired;
        this.tvExpiredInfo = tvExpiredInfo;
        this.tvImei = tvImei;
        this.tvName = tvName;
        this.tvNameInfo = tvNameInfo;
        this.tvServiceState = tvServiceState;
        this.tvState = tvState;
        this.tvTypeInfo = tvTypeInfo;
        this.viewBirthday = viewBirthday;
        this.viewCategory = viewCategory;
        this.viewExpired = viewExpired;
        this.viewName = viewName;
        this.viewNavigation = viewNavigation;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience overload: no parent and no attaching, so the caller places getRoot() into a
      // hierarchy itself.
      return inflate(inflater,  null ,  false );
    }

    @NonNull
    public static ActivityTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root =  inflater.inflate( R.layout.activity_track_detail, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrackDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the id of the failed lookup when
        // the code reaches the throw.
        int id;
        // Each successful lookup falls through to the return, and any break skips the return to
        // reach the throw. For example, a layout missing both tvImei and viewType reports only lk,
        // because the search stops there.
        missingId: {
            id = R.id.u0;
            Button btnManageSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnManageSubscribe == null) {
                break missingId;
            }

            id = R.id.y7;
            // findChildViewById is generic, so a view found under y7 that is not a
            // RoundedImageView fails with ClassCastException on this assignment, not through the
            // missing-id path.
            RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            // main needs no lookup because it is the root itself. If the inflated root is not a
            // ConstraintLayout, this cast throws ClassCastException after only two lookups.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.sh;
            TextView tvBirthdayInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdayInfo == null) {
                break missingId;
            }

            id = R.id.Mh;
            TextView tvCategoryInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryInfo == null) {
                break missingId;
            }

            id = R.id.Xi;
            TextView tvElectricity = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricity == null) {
                break missingId;
            }

            id = R.id.mj;
            TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
            if (tvExpired == null) {
                break missingId;
            }

            id = R.id.nj;
            TextView tvExpiredInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiredInfo == null) {
                break missingId;
            }

            id = R.id.lk;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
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

            id = R.id.Vn;
            TextView tvServiceState = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceState == null) {
                break missingId;
            }

            id = R.id.Io;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.lq;
            TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeInfo == null) {
                break missingId;
            }

            id = R.id.Cr;
            RelativeLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
            if (viewBirthday == null) {
                break missingId;
            }

            id = R.id.Or;
            RelativeLayout viewCategory = ViewBindings.findChildViewById(rootView, id);
            if (viewCategory == null) {
                break missingId;
            }

            id = R.id.ns;
            RelativeLayout viewExpired = ViewBindings.findChildViewById(rootView, id);
            if (viewExpired == null) {
                break missingId;
            }

            id = R.id.gt;
            RelativeLayout viewName = ViewBindings.findChildViewById(rootView, id);
            if (viewName == null) {
                break missingId;
            }

            // R.id.ht is the same ID constant that ActivityTripRecordBinding uses for its
            // viewNavigation.
            id = R.id.ht;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.Fu;
            RelativeLayout viewType = ViewBindings.findChildViewById(rootView, id);
            if (viewType == null) {
                break missingId;
            }

            // Argument order must match the parameter list exactly: many neighbouring parameters
            // share the TextView or RelativeLayout type, so a swap would compile and bind the
            // wrong view.
            return new ActivityTrackDetailBinding((ConstraintLayout) rootView, btnManageSubscribe,
                ivPortrait, main, tvBirthdayInfo, tvCategoryInfo, tvElectricity, tvExpired,
                tvExpiredInfo, tvImei, tvName, tvNameInfo, tvServiceState, tvState, tvTypeInfo,
                viewBirthday, viewCategory, viewExpired, viewName, viewNavigation, viewType);
        }
        // getResourceName turns the integer id back into its package:type/name form, so the
        // message identifies the view by its resource name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
