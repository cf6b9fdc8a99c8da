/*
 * Wraps the view tree of the view_subsrcibe_plan layout and exposes 18 child views as final
 * fields, among them a button, two radio buttons in a RadioGroup-typed field, six TextViews, a
 * RecyclerView, a NestedScrollView, a RoundedImageView and the app's NavigationView. Either
 * inflate overload inflates the layout and hands the root to bind, or a caller passes an existing
 * tree to bind. bind finds the 18 children by ID in a fixed order and calls the private
 * constructor only when all are found. The first missing ID stops the search and becomes the
 * message of a NullPointerException, and the root must be a ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ViewSubsrcibePlanBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the inflated root itself, and bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * A ConstraintLayout child found by the cl_top ID. It is a separate object from rootView,
   * although both have the same type.
   */
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Typed as RoundedImageView from the makeramen library, so the view under iv_header must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The two RadioButton fields and the RadioGroup field viewWechatPay are looked up separately.
   * This class does not link them, so whether the buttons sit inside that group depends on the
   * layout, not on this code.
   */
  @NonNull
  public final RadioButton rbPaypal;

  @NonNull
  public final RadioButton rbStripe;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackEmpty;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPayHint;

  /**
   * This class only finds the RecyclerView. It sets no adapter or layout manager, so the caller
   * must set them before the list shows anything.
   */
  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * This is the app's own com.valrevan.gps.widget.NavigationView, not a platform class. The layout
   * must declare that exact widget.
   */
  @NonNull
  public final NavigationView viewTitle;

  @NonNull
  public final RadioGroup viewWechatPay;

  /**
   * Takes the root plus the 18 views, 19 values in all, in the order that bind passes them. Many
   * parameters share a type, for example six TextViews and two RadioButtons, so swapping two of
   * them in the call would still compile and bind the wrong views.
   */
  private ViewSubsrcibePlanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ConstraintLayout clTop, @NonNull RoundedImageView ivHeader,
      @NonNull ImageView ivRight, @NonNull LinearLayout llBottom, @NonNull RadioButton rbPaypal,
      @NonNull RadioButton rbStripe, @NonNull RelativeLayout rlHeader, @NonNull TextView tvImei,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPackEmpty,
      @NonNull TextView tvPackName, @NonNull TextView tvPayHint,
      @NonNull RecyclerView viewRecycler, @NonNull NestedScrollView viewScroll,
      @NonNull NavigationView viewTitle, @NonNull RadioGroup viewWechatPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clTop = clTop;
    this.ivHeader = ivHeader;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.rbPaypal = rbPaypal;
    this.rbStripe = rbStripe;
    this.rlHeader = rlHeader;
    this.tvImei = tvImei;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPackEmpty = tvPackEmpty;
    this.tvPackName = tvPackName;
    this.tvPayHint = tvPayHint;
    this.viewRecycler = viewRecycler;
    this.viewScroll = viewScroll;
    this.viewTitle = viewTitle;
    this.viewWechatPay = viewWechatPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubsrcibePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubsrcibePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand when attachToParent is true,
    // which needs a non-null parent. Either way bind receives the layout's own root.
    View root = inflater.inflate(R.layout.view_subsrcibe_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubsrcibePlanBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the search, so whichever lookup breaks out leaves
    // its ID behind. For example, if tv_pack_name is absent, the first twelve lookups succeed and
    // id ends at R.id.tv_pack_name, so the remaining five are never tried.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The cast demands the library class. A plain ImageView under this ID passes the null check
      // but throws ClassCastException here.
      RoundedImageView ivHeader = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rb_paypal;
      RadioButton rbPaypal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPaypal == null) {
        break missingId;
      }

      id = R.id.rb_stripe;
      RadioButton rbStripe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbStripe == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pack_empty;
      TextView tvPackEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackEmpty == null) {
        break missingId;
      }

      id = R.id.tv_pack_name;
      TextView tvPackName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tv_pay_hint;
      TextView tvPayHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayHint == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_title;
      // The lookup must return the app's own NavigationView type, or the cast throws
      // ClassCastException even though a view with the ID exists.
      NavigationView viewTitle = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // This is the eighteenth and last lookup. If it fails, every earlier view was found and only
      // view_wechat_pay is named in the message.
      id = R.id.view_wechat_pay;
      RadioGroup viewWechatPay = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (viewWechatPay == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all 18 lookups succeed, and the arguments
      // follow the constructor's parameter order exactly.
      return new ViewSubsrcibePlanBinding((ConstraintLayout) rootView, btnPay, clTop, ivHeader,
          ivRight, llBottom, rbPaypal, rbStripe, rlHeader, tvImei, tvInfo, tvName, tvPackEmpty,
          tvPackName, tvPayHint, viewRecycler, viewScroll, viewTitle, viewWechatPay);
    }
    // id still holds the ID of the lookup that broke out. getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
