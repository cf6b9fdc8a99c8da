/*
 * Binds the alarm-record layout, an XRecyclerView list and a NavigationView, to fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up refresh_layout and
 * then view_navigation, and builds the binding only if both exist.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityAlarmRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field named refreshLayout holds an XRecyclerView, as bind casts the refresh_layout view to
   * that class.
   */
  @NonNull
  public final XRecyclerView refreshLayout;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityAlarmRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView refreshLayout, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller must add the root to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater only uses parent for layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmRecordBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below the block.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      // If refresh_layout is missing, view_navigation is never searched. The message then names
      // refresh_layout even when both views are absent.
      XRecyclerView refreshLayout = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityAlarmRecordBinding((ConstraintLayout) rootView, refreshLayout,
          viewNavigation);
    }
    // Names the missing id in the message. The method then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
