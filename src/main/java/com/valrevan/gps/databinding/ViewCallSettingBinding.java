/*
 * Binds the view_call_setting layout. Inflate builds the view tree and hands its root to bind.
 * bind finds nine child views under the ConstraintLayout root and returns a holder whose fields
 * never change. If any id is absent, it throws naming that id, so a layout that drops a view fails
 * at bind time instead of at first use of the field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCallSettingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  /**
   * The two CheckBox fields are independent widgets. Nothing here links their checked states, so
   * any rule between them must be kept by the code that reads them.
   */
  @NonNull
  public final CheckBox cbBidirectional;

  @NonNull
  public final CheckBox cbUnidirectional;

  @NonNull
  public final TextView tvBidirectionalMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnidirectionalMessage;

  @NonNull
  public final LinearLayout viewBidirectional;

  @NonNull
  public final LinearLayout viewUnidirectional;

  /**
   * Private; only bind constructs it, after all nine lookups returned non-null.
   */
  private ViewCallSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull CheckBox cbBidirectional, @NonNull CheckBox cbUnidirectional,
      @NonNull TextView tvBidirectionalMessage, @NonNull TextView tvTitle,
      @NonNull TextView tvUnidirectionalMessage, @NonNull LinearLayout viewBidirectional,
      @NonNull LinearLayout viewUnidirectional) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.cbBidirectional = cbBidirectional;
    this.cbUnidirectional = cbUnidirectional;
    this.tvBidirectionalMessage = tvBidirectionalMessage;
    this.tvTitle = tvTitle;
    this.tvUnidirectionalMessage = tvUnidirectionalMessage;
    this.viewBidirectional = viewBidirectional;
    this.viewUnidirectional = viewUnidirectional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The explicit addView below does the attaching, so inflate
    // returns the layout root rather than parent, and bind searches under the right view.
    View root = inflater.inflate(R.layout.view_call_setting, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Checked first, so its absence is reported even if later ids are missing too. For example,
      // with btn_send and tv_title both absent, the message names btn_send, which comes earlier in
      // the sequence.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cb_bidirectional;
      CheckBox cbBidirectional = ViewBindings.findChildViewById(rootView, id);
      if (cbBidirectional == null) {
        break missingId;
      }

      id = R.id.cb_unidirectional;
      CheckBox cbUnidirectional = ViewBindings.findChildViewById(rootView, id);
      if (cbUnidirectional == null) {
        break missingId;
      }

      id = R.id.tv_bidirectional_message;
      TextView tvBidirectionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBidirectionalMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unidirectional_message;
      TextView tvUnidirectionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidirectionalMessage == null) {
        break missingId;
      }

      id = R.id.view_bidirectional;
      LinearLayout viewBidirectional = ViewBindings.findChildViewById(rootView, id);
      if (viewBidirectional == null) {
        break missingId;
      }

      id = R.id.view_unidirectional;
      LinearLayout viewUnidirectional = ViewBindings.findChildViewById(rootView, id);
      if (viewUnidirectional == null) {
        break missingId;
      }

      // Cast of the root happens only after all nine children were found. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ViewCallSettingBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          cbBidirectional, cbUnidirectional, tvBidirectionalMessage, tvTitle,
          tvUnidirectionalMessage, viewBidirectional, viewUnidirectional);
    }
    // Builds the message from the id left by the last lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
