/*
 * Holds typed references to the views of the fence_generic_widget_collection_baidu layout: its
 * RelativeLayout root, two ImageViews, a LinearLayout, and the custom PositionCarView,
 * PositionItselfView and ZoomView widgets. The inflate overloads create the layout and pass it to
 * bind. bind finds each child by id in a fixed order and returns a holder only when all six are
 * present; otherwise it throws NullPointerException naming the first absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

/**
 * 放大、缩小部件、定位、车辆定位集合布局
 */
public final class FenceGenericWidgetCollectionBaiduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fenceGenericWidgetCollectionRv;

  @NonNull
  public final ImageView imageMinus2;

  @NonNull
  public final ImageView imagePlus2;

  @NonNull
  public final LinearLayout plusMinus2;

  @NonNull
  public final PositionCarView vPositionCar;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final ZoomView vZoom;

  /**
   * Private, and bind is its only caller; bind passes only views it has found, so every public
   * field can be used without null checks.
   */
  private FenceGenericWidgetCollectionBaiduBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fenceGenericWidgetCollectionRv, @NonNull ImageView imageMinus2,
      @NonNull ImageView imagePlus2, @NonNull LinearLayout plusMinus2,
      @NonNull PositionCarView vPositionCar, @NonNull PositionItselfView vPositionItself,
      @NonNull ZoomView vZoom) {
    this.rootView = rootView;
    this.fenceGenericWidgetCollectionRv = fenceGenericWidgetCollectionRv;
    this.imageMinus2 = imageMinus2;
    this.imagePlus2 = imagePlus2;
    this.plusMinus2 = plusMinus2;
    this.vPositionCar = vPositionCar;
    this.vPositionItself = vPositionItself;
    this.vZoom = vZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceGenericWidgetCollectionBaiduBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceGenericWidgetCollectionBaiduBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater does not add the view but still uses parent for
    // layout parameters. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fence_generic_widget_collection_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceGenericWidgetCollectionBaiduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id holding the id that was not found, and the code after the block reports it by resource
    // name. Lookups run in the order shown, so if C4 and er were both absent, the error would name
    // C4.
    missingId: {
      // The root needs no lookup: it is cast to RelativeLayout and shared with rootView, and a
      // different root type throws ClassCastException here.
      RelativeLayout fenceGenericWidgetCollectionRv = (RelativeLayout) rootView;

      id = R.id.C4;
      ImageView imageMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus2 == null) {
        break missingId;
      }

      id = R.id.D4;
      ImageView imagePlus2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePlus2 == null) {
        break missingId;
      }

      id = R.id.gc;
      LinearLayout plusMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (plusMinus2 == null) {
        break missingId;
      }

      id = R.id.cr;
      PositionCarView vPositionCar = ViewBindings.findChildViewById(rootView, id);
      if (vPositionCar == null) {
        break missingId;
      }

      id = R.id.dr;
      PositionItselfView vPositionItself = ViewBindings.findChildViewById(rootView, id);
      if (vPositionItself == null) {
        break missingId;
      }

      id = R.id.er;
      ZoomView vZoom = ViewBindings.findChildViewById(rootView, id);
      if (vZoom == null) {
        break missingId;
      }

      return new FenceGenericWidgetCollectionBaiduBinding((RelativeLayout) rootView,
          fenceGenericWidgetCollectionRv, imageMinus2, imagePlus2, plusMinus2, vPositionCar,
          vPositionItself, vZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
