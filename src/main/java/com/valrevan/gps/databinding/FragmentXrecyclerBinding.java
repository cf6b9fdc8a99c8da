/*
 * Wraps layout R.layout.S2, whose root is itself an XRecyclerView. The binding therefore does no
 * child lookups and exposes that root under two names.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;

public final class FragmentXrecyclerBinding implements ViewBinding {
  @NonNull
  private final XRecyclerView rootView;

  @NonNull
  public final XRecyclerView viewRecycler;

  private FragmentXrecyclerBinding(@NonNull XRecyclerView rootView,
      @NonNull XRecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public XRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXrecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXrecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXrecyclerBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup happens that would otherwise fail on a null root.
    // The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewRecycler and getRoot() refer to the same object. A root that is not an XRecyclerView
    // throws ClassCastException here.
    XRecyclerView viewRecycler = (XRecyclerView) rootView;

    return new FragmentXrecyclerBinding((XRecyclerView) rootView, viewRecycler);
  }
}
