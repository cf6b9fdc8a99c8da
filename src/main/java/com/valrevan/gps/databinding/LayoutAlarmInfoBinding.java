/*
 * Gives callers typed, non-null references to the root LinearLayout of layout_alarm_info and
 * fifteen views inside it. Both inflate overloads end in bind, which looks up every child by ID
 * and calls the private constructor only when all fifteen are found. Callers can also pass an
 * already inflated view straight to bind. Once built, the binding only holds references and does
 * no further lookups.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutAlarmInfoBinding implements ViewBinding {
  /**
   * getRoot returns this. bind fills it by casting the view it was given to LinearLayout, so a
   * layout whose root element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once in the constructor. bind calls the constructor only after every
   * lookup has returned non-null, so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final LinearLayout llFenceName;

  @NonNull
  public final LinearLayout llRemarkContainer;

  @NonNull
  public final LinearLayout llSpeedContainer;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView textCarNo;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textRemark;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvFenceName;

  @NonNull
  public final View vBattery;

  /**
   * Private so that bind, which checks each view first, is the only way to obtain an instance; the
   * constructor itself only stores the references.
   */
  private LayoutAlarmInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivAddress, @NonNull ImageView ivBattery,
      @NonNull LinearLayout llFenceName, @NonNull LinearLayout llRemarkContainer,
      @NonNull LinearLayout llSpeedContainer, @NonNull LinearLayout llTimeContainer,
      @NonNull LinearLayout mainContent, @NonNull TextView textCarNo,
      @NonNull TextView textPosition, @NonNull TextView textRemark, @NonNull TextView textSpeed,
      @NonNull TextView textTime, @NonNull TextView tvFenceName, @NonNull View vBattery) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivAddress = ivAddress;
    this.ivBattery = ivBattery;
    this.llFenceName = llFenceName;
    this.llRemarkContainer = llRemarkContainer;
    this.llSpeedContainer = llSpeedContainer;
    this.llTimeContainer = llTimeContainer;
    this.mainContent = mainContent;
    this.textCarNo = textCarNo;
    this.textPosition = textPosition;
    this.textRemark = textRemark;
    this.textSpeed = textSpeed;
    this.textTime = textTime;
    this.tvFenceName = tvFenceName;
    this.vBattery = vBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no container to build LayoutParams from and the root is
   * not attached anywhere.
   */
  @NonNull
  public static LayoutAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If the parent is given, it only supplies
    // LayoutParams. Attaching is done by hand below, so bind always receives the layout's own root
    // rather than the parent, which inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.layout_alarm_info, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first one not found breaks out of the
   * labelled block with id still holding its ID, which the exception below reports. Example: if
   * textCarNo is absent, the eight lookups before it succeed, id equals R.id.textCarNo when break
   * runs, the remaining six lookups never run, and nothing is constructed.
   */
  @NonNull
  public static LayoutAlarmInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.llFenceName;
      LinearLayout llFenceName = ViewBindings.findChildViewById(rootView, id);
      if (llFenceName == null) {
        break missingId;
      }

      id = R.id.llRemarkContainer;
      LinearLayout llRemarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkContainer == null) {
        break missingId;
      }

      id = R.id.llSpeedContainer;
      LinearLayout llSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedContainer == null) {
        break missingId;
      }

      id = R.id.llTimeContainer;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.textCarNo;
      TextView textCarNo = ViewBindings.findChildViewById(rootView, id);
      if (textCarNo == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textRemark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.textSpeed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tvFenceName;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
        break missingId;
      }

      id = R.id.vBattery;
      View vBattery = ViewBindings.findChildViewById(rootView, id);
      if (vBattery == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. A root of any type other than
      // LinearLayout throws a ClassCastException here.
      return new LayoutAlarmInfoBinding((LinearLayout) rootView, imageView, ivAddress, ivBattery,
          llFenceName, llRemarkContainer, llSpeedContainer, llTimeContainer, mainContent,
          textCarNo, textPosition, textRemark, textSpeed, textTime, tvFenceName, vBattery);
    }
    // Turns the numeric ID into its resource name, such as "com.valrevan.gps:id/textTime", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as an exception during bind, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
