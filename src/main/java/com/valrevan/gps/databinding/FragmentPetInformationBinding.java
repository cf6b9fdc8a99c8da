/*
 * Binds a FrameLayout-rooted layout made of a rounded portrait image, eight text views and seven
 * RelativeLayout rows. It has no included layouts, so bind runs sixteen plain lookups in a fixed
 * order and returns an instance only if each one finds a view. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, and then pass it to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class FragmentPetInformationBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The portrait comes from the RoundedImageView library and is stored with that type, so its
   * rounding methods can be called directly.
   */
  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvFence;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvRester;

  @NonNull
  public final TextView tvTrackDetail;

  @NonNull
  public final TextView tvTracker;

  /**
   * findChildViewById is generic and its result is assigned to a RelativeLayout, so if the layout
   * declares this id on a view of another type, the assignment throws ClassCastException instead
   * of returning null.
   */
  @NonNull
  public final RelativeLayout viewAlarm;

  @NonNull
  public final RelativeLayout viewDetail;

  @NonNull
  public final RelativeLayout viewFence;

  @NonNull
  public final RelativeLayout viewLocation;

  @NonNull
  public final RelativeLayout viewRestar;

  @NonNull
  public final RelativeLayout viewSavePower;

  @NonNull
  public final RelativeLayout viewTrack;

  /**
   * The constructor is private; only bind, after all its null checks, creates instances.
   */
  private FragmentPetInformationBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPortrait, @NonNull TextView tvAlarm, @NonNull TextView tvFence,
      @NonNull TextView tvInfo, @NonNull TextView tvLocation, @NonNull TextView tvPetName,
      @NonNull TextView tvRester, @NonNull TextView tvTrackDetail, @NonNull TextView tvTracker,
      @NonNull RelativeLayout viewAlarm, @NonNull RelativeLayout viewDetail,
      @NonNull RelativeLayout viewFence, @NonNull RelativeLayout viewLocation,
      @NonNull RelativeLayout viewRestar, @NonNull RelativeLayout viewSavePower,
      @NonNull RelativeLayout viewTrack) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvAlarm = tvAlarm;
    this.tvFence = tvFence;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvPetName = tvPetName;
    this.tvRester = tvRester;
    this.tvTrackDetail = tvTrackDetail;
    this.tvTracker = tvTracker;
    this.viewAlarm = viewAlarm;
    this.viewDetail = viewDetail;
    this.viewFence = viewFence;
    this.viewLocation = viewLocation;
    this.viewRestar = viewRestar;
    this.viewSavePower = viewSavePower;
    this.viewTrack = viewTrack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent: the root is inflated detached, and no parent's layout parameters are
   * applied.
   */
  @NonNull
  public static FragmentPetInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; it happens only through the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.M3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first missing view for the
    // message below. For example, if tvInfo is absent, the image, tvAlarm and tvFence have already
    // been found, and the twelve later lookups are skipped.
    missingId: {
      id = R.id.y7;
      RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.Sg;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView tvFence = ViewBindings.findChildViewById(rootView, id);
      if (tvFence == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.Tk;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.Am;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.Cn;
      TextView tvRester = ViewBindings.findChildViewById(rootView, id);
      if (tvRester == null) {
        break missingId;
      }

      id = R.id.Rp;
      TextView tvTrackDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDetail == null) {
        break missingId;
      }

      id = R.id.Sp;
      TextView tvTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvTracker == null) {
        break missingId;
      }

      id = R.id.wr;
      RelativeLayout viewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.as;
      RelativeLayout viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.qs;
      RelativeLayout viewFence = ViewBindings.findChildViewById(rootView, id);
      if (viewFence == null) {
        break missingId;
      }

      id = R.id.Zs;
      RelativeLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.St;
      RelativeLayout viewRestar = ViewBindings.findChildViewById(rootView, id);
      if (viewRestar == null) {
        break missingId;
      }

      id = R.id.Ut;
      RelativeLayout viewSavePower = ViewBindings.findChildViewById(rootView, id);
      if (viewSavePower == null) {
        break missingId;
      }

      id = R.id.Cu;
      RelativeLayout viewTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewTrack == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded; it throws ClassCastException
      // if the root is not a FrameLayout.
      return new FragmentPetInformationBinding((FrameLayout) rootView, ivPortrait, tvAlarm, tvFence,
          tvInfo, tvLocation, tvPetName, tvRester, tvTrackDetail, tvTracker, viewAlarm, viewDetail,
          viewFence, viewLocation, viewRestar, viewSavePower, viewTrack);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
