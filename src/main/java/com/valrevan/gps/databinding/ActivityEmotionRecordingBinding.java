/*
 * Gives typed access to a NavigationView and a RecyclerView in a layout rooted at a
 * ConstraintLayout, and to that root itself under the name main. Both inflate overloads pass the
 * inflated tree to bind, which looks up the two children in order and builds the binding only when
 * both exist.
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

public final class ActivityEmotionRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind sets it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  private ActivityEmotionRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull NavigationView viewNavigation,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.main = main;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmotionRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmotionRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root, not parent, as the view passed to bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmotionRecordingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The cast comes before any id assignment but cannot leave the block, so every break below
      // still finds id assigned. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // R.id.qp and R.id.Pp are the same id constants that ActivityDetailQuestionBinding and
      // ActivityDomesticLoginBinding use for their NavigationView and RecyclerView.
      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.Pp;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new ActivityEmotionRecordingBinding((ConstraintLayout) rootView, main, viewNavigation,
          viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
