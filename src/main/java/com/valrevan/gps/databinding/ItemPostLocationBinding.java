/*
 * Gives typed access to the item_post_location layout: a RelativeLayout root, an ImageView, a
 * LinearLayout and two TextViews. inflate inflates the layout and passes its root to bind. bind
 * resolves the four ids in order and either builds the binding or throws NullPointerException with
 * the resource name of the first id that returned no view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemPostLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIv;

  /**
   * Held as its own field alongside tvDetail and tvTitle; bind looks all three up from the root,
   * so finding them does not go through ll_text.
   */
  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemPostLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIv,
      @NonNull LinearLayout llText, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.llText = llText;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater never attaches, and addView
   * does it afterwards.
   */
  @NonNull
  public static ItemPostLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here, with id left at the lookup that failed.
    missingId: {
      // check_iv is tried first, so if both it and tv_title are missing, only check_iv is
      // reported.
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ItemPostLocationBinding((RelativeLayout) rootView, checkIv, llText, tvDetail,
          tvTitle);
    }
    // Resolves the failing id to its name, so the exception text ends in, for example,
    // id/tv_detail rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
