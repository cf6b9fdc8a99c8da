/*
 * Holds typed references to five children of a ConstraintLayout root: a Guideline, an ImageView, a
 * QMUIProgressBar, a TextView and a WebView. inflate reads R.layout.D0 and passes the root to
 * bind. bind searches for each child in field order and returns a fully filled binding, or throws
 * on the first absent view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valrevan.gps.R;

public final class ActivityWebBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QMUIProgressBar progressLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView viewWeb;

  /**
   * Private, so each instance comes from bind after all five views have passed their null checks.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivBack,
      @NonNull QMUIProgressBar progressLoading, @NonNull TextView tvTitle,
      @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.ivBack = ivBack;
    this.progressLoading = progressLoading;
    this.tvTitle = tvTitle;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root rather than the parent. Attaching, when
    // requested, happens by hand just after.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // A Guideline is a View, so it is found by id like the rest, and a layout without it fails
      // the whole bind. If it is missing, id stays at R.id.G3 and nothing after is searched.
      id = R.id.G3;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.F4;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // QMUIProgressBar comes from the imported QMUI library. A view of another type under R.id.ta
      // throws ClassCastException rather than breaking out.
      id = R.id.ta;
      QMUIProgressBar progressLoading = (QMUIProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Jq;
      // The WebView is the last lookup, so its absence is reported only after all four earlier
      // views were found.
      WebView viewWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, guidelineTop, ivBack,
          progressLoading, tvTitle, viewWeb);
    }
    // id still holds the lookup that returned null, and getResourceName makes it readable for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
