/*
 * Wraps a layout whose root is a ConstraintLayout and gives typed access to its child views, plus
 * the root itself under the field main. The inflate overloads produce the tree and pass it to
 * bind. bind resolves each required child by id in a fixed order, takes main by casting the root,
 * and constructs the binding only if nothing is missing. The first absent id aborts with its
 * resource name in a NullPointerException.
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

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Fields are set once in the private constructor and never change, so a binding stays tied to the
 * tree passed to bind.
 */
public final class ActivityLookPetTimeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl15min;

  @NonNull
  public final ConstraintLayout cl30min;

  @NonNull
  public final ConstraintLayout cl5min;

  @NonNull
  public final ConstraintLayout cl60min;

  @NonNull
  public final ImageView iv15minCheck;

  @NonNull
  public final ImageView iv30minCheck;

  @NonNull
  public final ImageView iv5minCheck;

  @NonNull
  public final ImageView iv60minCheck;

  @NonNull
  public final LinearLayout llTimeOptions;

  /**
   * Unlike the other fields, main is not found by id: bind sets it to the root, so main and
   * getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tv15min;

  @NonNull
  public final TextView tv30min;

  @NonNull
  public final TextView tv5min;

  @NonNull
  public final TextView tv5minRecommend;

  @NonNull
  public final TextView tv60min;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Receives the root twice, once as rootView and once as main; bind passes the same object in
   * both positions.
   */
  private ActivityLookPetTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl15min, @NonNull ConstraintLayout cl30min,
      @NonNull ConstraintLayout cl5min, @NonNull ConstraintLayout cl60min,
      @NonNull ImageView iv15minCheck, @NonNull ImageView iv30minCheck,
      @NonNull ImageView iv5minCheck, @NonNull ImageView iv60minCheck,
      @NonNull LinearLayout llTimeOptions, @NonNull ConstraintLayout main,
      @NonNull TextView tv15min, @NonNull TextView tv30min, @NonNull TextView tv5min,
      @NonNull TextView tv5minRecommend, @NonNull TextView tv60min,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.cl15min = cl15min;
    this.cl30min = cl30min;
    this.cl5min = cl5min;
    this.cl60min = cl60min;
    this.iv15minCheck = iv15minCheck;
    this.iv30minCheck = iv30minCheck;
    this.iv5minCheck = iv5minCheck;
    this.iv60minCheck = iv60minCheck;
    this.llTimeOptions = llTimeOptions;
    this.main = main;
    this.tv15min = tv15min;
    this.tv30min = tv30min;
    this.tv5min = tv5min;
    this.tv5minRecommend = tv5minRecommend;
    this.tv60min = tv60min;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached tree: with a null parent, no layout parameters are derived for the
   * root.
   */
  @NonNull
  public static ActivityLookPetTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookPetTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout rather than the
    // parent. Attaching, when asked, is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.J, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, but succeeds only when the root is a ConstraintLayout and every
   * required id is present below it.
   */
  @NonNull
  public static ActivityLookPetTimeSettingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookups and is reported below.
    int id;
    // Example: a tree lacking the ids checked fifth and ninth stops at the fifth. id then still
    // holds that constant, so only it is named and the ninth is never checked.
    missingId: {
      id = R.id.G1;
      // The lookup's generic result takes the local's declared type, so a view found under this id
      // but of another class raises ClassCastException at the assignment. It does not reach the
      // missing-view path.
      ConstraintLayout cl15min = ViewBindings.findChildViewById(rootView, id);
      if (cl15min == null) {
        break missingId;
      }

      id = R.id.H1;
      ConstraintLayout cl30min = ViewBindings.findChildViewById(rootView, id);
      if (cl30min == null) {
        break missingId;
      }

      id = R.id.I1;
      ConstraintLayout cl5min = ViewBindings.findChildViewById(rootView, id);
      if (cl5min == null) {
        break missingId;
      }

      id = R.id.J1;
      ConstraintLayout cl60min = ViewBindings.findChildViewById(rootView, id);
      if (cl60min == null) {
        break missingId;
      }

      id = R.id.n4;
      ImageView iv15minCheck = ViewBindings.findChildViewById(rootView, id);
      if (iv15minCheck == null) {
        break missingId;
      }

      id = R.id.p4;
      ImageView iv30minCheck = ViewBindings.findChildViewById(rootView, id);
      if (iv30minCheck == null) {
        break missingId;
      }

      id = R.id.q4;
      ImageView iv5minCheck = ViewBindings.findChildViewById(rootView, id);
      if (iv5minCheck == null) {
        break missingId;
      }

      id = R.id.r4;
      ImageView iv60minCheck = ViewBindings.findChildViewById(rootView, id);
      if (iv60minCheck == null) {
        break missingId;
      }

      id = R.id.B9;
      LinearLayout llTimeOptions = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOptions == null) {
        break missingId;
      }

      // The root is cast instead of searched, since findChildViewById looks only below the root.
      // This cast comes after nine lookups, so a wrong root class is detected only if they all
      // succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The remaining lookups follow the cast in the same order, so which missing id gets reported
      // depends on this sequence.
      id = R.id.Ad;
      TextView tv15min = ViewBindings.findChildViewById(rootView, id);
      if (tv15min == null) {
        break missingId;
      }

      id = R.id.Dd;
      TextView tv30min = ViewBindings.findChildViewById(rootView, id);
      if (tv30min == null) {
        break missingId;
      }

      id = R.id.Ed;
      TextView tv5min = ViewBindings.findChildViewById(rootView, id);
      if (tv5min == null) {
        break missingId;
      }

      id = R.id.Fd;
      TextView tv5minRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tv5minRecommend == null) {
        break missingId;
      }

      id = R.id.Gd;
      TextView tv60min = ViewBindings.findChildViewById(rootView, id);
      if (tv60min == null) {
        break missingId;
      }

      id = R.id.Mf;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.Nf;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, making it the same object as main.
      return new ActivityLookPetTimeSettingBinding((ConstraintLayout) rootView, cl15min, cl30min,
          cl5min, cl60min, iv15minCheck, iv30minCheck, iv5minCheck, iv60minCheck, llTimeOptions,
          main, tv15min, tv30min, tv5min, tv5minRecommend, tv60min, tvDescription,
          tvDescriptionTitle, viewNavigation);
    }
    // Resolves the last attempted id to its resource name for the message; Resources throws
    // NotFoundException if that id is unknown to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
