/*
 * Gives typed access to the eighteen required child views of layout R.layout.R2, whose root is a
 * ConstraintLayout. The inflate overloads build that tree and pass it to bind, which can also be
 * called on an existing tree. bind resolves each child by id in declaration order and constructs
 * the instance only when all are present. A missing child ends the lookup at once with a
 * NullPointerException carrying that child's resource name, so no partly filled binding is
 * returned. getRoot hands back the same root view the fields were found under.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.valrevan.gps.base.list.XRecyclerView;

/**
 * Fields are public and final, so callers read views directly. The references stay fixed for the
 * binding's lifetime, while the views' own state can still change.
 */
public final class FragmentVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDel and btnShare are typed as Button while btnDelAll is a TextView. The assignments in bind
   * cast to these types, so a layout element of an incompatible class fails there.
   */
  @NonNull
  public final Button btnDel;

  @NonNull
  public final TextView btnDelAll;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CheckBox cbSort;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlayAll;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivVoiceStatus;

  @NonNull
  public final TextView tvCancelOperate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvVoiceSize;

  @NonNull
  public final TextView tvVoiceStatus;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final RelativeLayout viewOperate;

  /**
   * Typed as the project's XRecyclerView rather than a framework RecyclerView, so callers get that
   * class's API without casting.
   */
  @NonNull
  public final XRecyclerView viewRecycler;

  @NonNull
  public final LinearLayout viewRight;

  @NonNull
  public final ConstraintLayout viewTop;

  private FragmentVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDel,
      @NonNull TextView btnDelAll, @NonNull Button btnShare, @NonNull CheckBox cbSort,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivEdit, @NonNull ImageView ivPlayAll,
      @NonNull ImageView ivRobot, @NonNull ImageView ivVoiceStatus,
      @NonNull TextView tvCancelOperate, @NonNull TextView tvDate, @NonNull TextView tvVoiceSize,
      @NonNull TextView tvVoiceStatus, @NonNull RelativeLayout viewBottom,
      @NonNull RelativeLayout viewOperate, @NonNull XRecyclerView viewRecycler,
      @NonNull LinearLayout viewRight, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnDelAll = btnDelAll;
    this.btnShare = btnShare;
    this.cbSort = cbSort;
    this.ivCalendar = ivCalendar;
    this.ivEdit = ivEdit;
    this.ivPlayAll = ivPlayAll;
    this.ivRobot = ivRobot;
    this.ivVoiceStatus = ivVoiceStatus;
    this.tvCancelOperate = tvCancelOperate;
    this.tvDate = tvDate;
    this.tvVoiceSize = tvVoiceSize;
    this.tvVoiceStatus = tvVoiceStatus;
    this.viewBottom = viewBottom;
    this.viewOperate = viewOperate;
    this.viewRecycler = viewRecycler;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; to show it, the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView so that bind
    // always receives the inflated root, since an attaching inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.R2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always names the view being searched when the block is
    // left.
    int id;
    missingId: {
      // Lookups run in field order. With both R.id.O and R.id.P missing, only R.id.O is reported,
      // because the first failure stops the search.
      id = R.id.O;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.P;
      TextView btnDelAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDelAll == null) {
        break missingId;
      }

      id = R.id.E0;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.x1;
      CheckBox cbSort = ViewBindings.findChildViewById(rootView, id);
      if (cbSort == null) {
        break missingId;
      }

      id = R.id.S4;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.x5;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.A6;
      ImageView ivPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAll == null) {
        break missingId;
      }

      id = R.id.P6;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.y7;
      ImageView ivVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceStatus == null) {
        break missingId;
      }

      id = R.id.Oe;
      TextView tvCancelOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOperate == null) {
        break missingId;
      }

      id = R.id.Df;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.nn;
      TextView tvVoiceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSize == null) {
        break missingId;
      }

      id = R.id.on;
      TextView tvVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStatus == null) {
        break missingId;
      }

      id = R.id.Yn;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.zp;
      RelativeLayout viewOperate = ViewBindings.findChildViewById(rootView, id);
      if (viewOperate == null) {
        break missingId;
      }

      id = R.id.Pp;
      XRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.Tp;
      LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.vq;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast requires the inflated
      // layout to have a ConstraintLayout at its top.
      return new FragmentVoiceBinding((ConstraintLayout) rootView, btnDel, btnDelAll, btnShare,
          cbSort, ivCalendar, ivEdit, ivPlayAll, ivRobot, ivVoiceStatus, tvCancelOperate, tvDate,
          tvVoiceSize, tvVoiceStatus, viewBottom, viewOperate, viewRecycler, viewRight, viewTop);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent raises an exception rather than returning null, so callers
    // never proceed with a binding that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
