/*
 * Wraps the item_pet_post_image layout, whose only view is a RoundedImageView that is also the
 * root. bind does no id lookup: it checks for null, casts the root once, and stores the same
 * object as both the root and ivImage.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemPetPostImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  /**
   * Same instance as the one getRoot returns.
   */
  @NonNull
  public final RoundedImageView ivImage;

  private ItemPetPostImageBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetPostImageBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding with
    // null fields; the check rejects it up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class throws ClassCastException here.
    RoundedImageView ivImage = (RoundedImageView) rootView;

    return new ItemPetPostImageBinding((RoundedImageView) rootView, ivImage);
  }
}
