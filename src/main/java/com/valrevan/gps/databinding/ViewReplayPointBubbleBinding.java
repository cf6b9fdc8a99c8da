/*
 * Inflates layout R.layout.k6, whose root is a LinearLayout, and wraps it with a TextView
 * tvWifiRemark found beneath it. bind exposes the root twice, as rootView and as llBubble. It
 * throws a NullPointerException naming R.id.Bn when that TextView is absent.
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

/**
 * 轨迹回放点 bubble
 */
public final class ViewReplayPointBubbleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final TextView tvWifiRemark;

  private ViewReplayPointBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBubble, @NonNull TextView tvWifiRemark) {
    this.rootView = rootView;
    this.llBubble = llBubble;
    this.tvWifiRemark = tvWifiRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplayPointBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplayPointBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplayPointBubbleBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the bubble container
    LinearLayout llBubble = (LinearLayout) rootView;
    // The llBubble cast above runs before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup. The root is not looked up by ID because
    // findChildViewById searches only below it.
    int id;
    missingId: {
      id = R.id.Bn;
      TextView tvWifiRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiRemark == null) {
        break missingId;
      }

      // rootView and llBubble end up as the same object, so changes made through either field act
      // on one view.
      return new ViewReplayPointBubbleBinding((LinearLayout) rootView, llBubble, tvWifiRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
