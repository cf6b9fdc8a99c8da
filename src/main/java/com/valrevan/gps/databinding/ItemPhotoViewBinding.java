/*
 * Wraps item_photo_view, a layout made of a single PhotoView from the PhotoView library. The
 * inflated root is that PhotoView, so bind only null-checks and casts it. It stores the one
 * instance as both root and photoView, and there are no child ids to resolve.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.valrevan.gps.R;

public final class ItemPhotoViewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Identical to the object that getRoot returns.
   */
  @NonNull
  public final PhotoView photoView;

  private ItemPhotoViewBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what keeps a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a PhotoView throws ClassCastException here.
    PhotoView photoView = (PhotoView) rootView;

    return new ItemPhotoViewBinding((PhotoView) rootView, photoView);
  }
}
