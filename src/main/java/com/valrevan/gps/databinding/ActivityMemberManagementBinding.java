/*
 * Binds the member-management layout to typed fields. inflate builds the views and hands the root
 * to bind. bind finds the title bar and the list by ID and passes them, with the root, to the
 * private constructor. bind throws if either view is absent, so neither field can be null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityMemberManagementBinding implements ViewBinding {

  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout main;

  @NonNull public final NavigationView nvTitle;

  @NonNull public final RecyclerView rvMemberList;

  private ActivityMemberManagementBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main,
      @NonNull NavigationView nvTitle,
      @NonNull RecyclerView rvMemberList) {
    this.rootView = rootView;
    this.main = main;
    this.nvTitle = nvTitle;
    this.rvMemberList = rvMemberList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters, and false stops the inflater from
    // attaching; the view is added below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_member_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberManagementBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that came back null, for the
    // message below.
    int id;
    missingId: {
      // main is the root itself, not a search result; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nv_title;
      NavigationView nvTitle = ViewBindings.findChildViewById(rootView, id);
      if (nvTitle == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      return new ActivityMemberManagementBinding((ConstraintLayout) rootView, main, nvTitle,
          rvMemberList);
    }
    // Turns the integer into a name of the form package:id/rv_member_list, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
