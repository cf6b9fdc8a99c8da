/*
 * Wraps layout R.layout.r7 and exposes two of its views: the TextView tvFunc and a WRecyclerView.
 * The inflate overloads delegate to bind. bind returns an instance only when both views are found;
 * if either is absent, it throws a NullPointerException that names the missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.WRecyclerView;

public final class ViewComboFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFunc;

  @NonNull
  public final WRecyclerView viewRecycler;

  /**
   * Private; reached only from bind once both views have been found.
   */
  private ViewComboFuncBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFunc,
      @NonNull WRecyclerView viewRecycler) {
    this.rootView = rootView;
    this.tvFunc = tvFunc;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComboFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams; attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.r7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboFuncBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // tvFunc is checked before the list, so a layout missing both is reported under Ej.
    missingId: {
      id = R.id.Ej;
      TextView tvFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc == null) {
        break missingId;
      }

      id = R.id.Mt;
      // Mt is the id used for a RecyclerView in the bottom-panel bindings. Here the view must be a
      // WRecyclerView, or this assignment fails with a ClassCastException.
      WRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ViewComboFuncBinding((ConstraintLayout) rootView, tvFunc, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
