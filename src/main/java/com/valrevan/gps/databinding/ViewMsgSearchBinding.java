/*
 * Binds view_msg_search, a ConstraintLayout root holding a ClearEditText from the app's widget
 * package, a filter image and a left-hand LinearLayout. The inflate overloads turn the layout
 * resource into views and pass the root to bind. bind looks up edt_input, iv_filter and ll_left in
 * that order and builds the binding only when all three exist, otherwise it throws naming the
 * first one missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewMsgSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The app's own ClearEditText type; the lookup's result is cast to it on assignment, so another
   * widget under edt_input throws ClassCastException.
   */
  @NonNull
  public final ClearEditText edtInput;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llLeft;

  private ViewMsgSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText edtInput,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llLeft) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ivFilter = ivFilter;
    this.llLeft = llLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; addView attaches when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgSearchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error report below.
    int id;
    // The first failed lookup exits the block; if both iv_filter and ll_left are absent the error
    // names iv_filter.
    missingId: {
      id = R.id.edt_input;
      ClearEditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewMsgSearchBinding((ConstraintLayout) rootView, edtInput, ivFilter, llLeft);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
