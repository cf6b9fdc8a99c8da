/*
 * Binds the dialog_purchase_instructions_bottom_sheet layout, a LinearLayout root with three
 * TextViews, into an object with one final field per view. The inflate overloads create the views
 * and delegate to bind, and bind also accepts a root inflated elsewhere, so the same id checks run
 * either way. Lookups go btn_i_know, tv_content, then tv_title. The first one that returns null
 * makes bind throw a NullPointerException naming that id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogPurchaseInstructionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so callers get only TextView methods. bind casts the view found under
   * btn_i_know to that type.
   */
  @NonNull
  public final TextView btnIKnow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPurchaseInstructionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnIKnow, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseInstructionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseInstructionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards means root is always the inflated LinearLayout,
    // whatever the value of attachToParent.
    View root = inflater.inflate(R.layout.dialog_purchase_instructions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseInstructionsBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      TextView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another type passes every lookup yet
      // fails here.
      return new DialogPurchaseInstructionsBottomSheetBinding((LinearLayout) rootView, btnIKnow,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
