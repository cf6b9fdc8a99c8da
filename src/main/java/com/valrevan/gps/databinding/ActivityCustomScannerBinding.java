/*
 * Gives typed access to the three child views of a scanner layout whose root is a RelativeLayout.
 * Both inflate overloads feed the inflated tree into bind. bind finds the ComposeView, the
 * ScanAnimationView and the ScanCodeDetectView by id, and builds a binding only if every one of
 * them is present.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ScanAnimationView;
import com.tencent.scanlib.ui.ScanCodeDetectView;

public final class ActivityCustomScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ScanAnimationView scanAnimationView;

  @NonNull
  public final ScanCodeDetectView scanView;

  private ActivityCustomScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView composeView, @NonNull ScanAnimationView scanAnimationView,
      @NonNull ScanCodeDetectView scanView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.scanAnimationView = scanAnimationView;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root can take layout params from it. Adding the
    // root by hand below keeps root, not parent, as the view that bind receives, because inflating
    // with attachment would return the parent.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.v2;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.Ac;
      ScanAnimationView scanAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimationView == null) {
        break missingId;
      }

      id = R.id.Bc;
      ScanCodeDetectView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all three lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ActivityCustomScannerBinding((RelativeLayout) rootView, composeView,
          scanAnimationView, scanView);
    }
    // Only the first absent view is named. If R.id.Ac is missing, the block is left there with id
    // still set to it, and R.id.Bc is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
