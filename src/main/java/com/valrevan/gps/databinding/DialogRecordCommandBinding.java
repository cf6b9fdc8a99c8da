/*
 * Maps the dialog_record_command layout onto a binding that holds its ConstraintLayout root and
 * nine inner views: five TextViews, a nested ConstraintLayout, a LinearLayout, a ProgressBar and a
 * plain View. The two inflate overloads create the views from the layout and hand the root to
 * bind, which is also the entry point for a root inflated elsewhere. bind resolves all nine ids in
 * field order and constructs the binding only when every lookup succeeds. The first null lookup
 * ends the search and produces a NullPointerException naming that id. The class keeps no state
 * other than these final view references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogRecordCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFailCancel;

  @NonNull
  public final TextView btnFailConfirm;

  /**
   * Typed as ConstraintLayout, so the view found under ll_fail_tips must be one, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llFailTips;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvFailMessage;

  @NonNull
  public final TextView tvFailTitle;

  @NonNull
  public final TextView tvLoading;

  /**
   * Held as a plain View, so only View methods such as visibility changes apply to it without a
   * cast.
   */
  @NonNull
  public final View viewLineHorizontal;

  private DialogRecordCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFailCancel, @NonNull TextView btnFailConfirm,
      @NonNull ConstraintLayout llFailTips, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvFailMessage,
      @NonNull TextView tvFailTitle, @NonNull TextView tvLoading,
      @NonNull View viewLineHorizontal) {
    this.rootView = rootView;
    this.btnFailCancel = btnFailCancel;
    this.btnFailConfirm = btnFailConfirm;
    this.llFailTips = llFailTips;
    this.llLoading = llLoading;
    this.progressLoading = progressLoading;
    this.tvFailMessage = tvFailMessage;
    this.tvFailTitle = tvFailTitle;
    this.tvLoading = tvLoading;
    this.viewLineHorizontal = viewLineHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView keeps root as the layout's ConstraintLayout,
    // which the cast in bind depends on. Attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.dialog_record_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordCommandBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btn_fail_cancel;
      TextView btnFailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFailCancel == null) {
        break missingId;
      }

      id = R.id.btn_fail_confirm;
      TextView btnFailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFailConfirm == null) {
        break missingId;
      }

      id = R.id.ll_fail_tips;
      ConstraintLayout llFailTips = ViewBindings.findChildViewById(rootView, id);
      if (llFailTips == null) {
        break missingId;
      }

      // ll_fail_tips and ll_loading are checked separately, so a layout that contains only
      // ll_loading still fails, and it fails at ll_fail_tips first.
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_fail_message;
      TextView tvFailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMessage == null) {
        break missingId;
      }

      id = R.id.tv_fail_title;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_line_horizontal;
      // This lookup accepts any View subclass, so it fails only when the id is absent, never
      // because of the view's type.
      View viewLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHorizontal == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most of them share the type
      // TextView, so swapping two of them would still compile but would point the fields at the
      // wrong views.
      return new DialogRecordCommandBinding((ConstraintLayout) rootView, btnFailCancel,
          btnFailConfirm, llFailTips, llLoading, progressLoading, tvFailMessage, tvFailTitle,
          tvLoading, viewLineHorizontal);
    }
    // Lookups run in field order, so a layout missing both tv_loading and view_line_horizontal
    // reports "com.valrevan.gps:id/tv_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
