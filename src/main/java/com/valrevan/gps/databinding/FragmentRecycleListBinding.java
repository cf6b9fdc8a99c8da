/*
 * Binds a LinearLayout-rooted layout that holds the app's NavigationView widget and a
 * RecyclerView. The inflate overloads inflate the layout detached, add it to a parent only when
 * asked, and pass it to bind. bind finds the navigation view first and the list second, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentRecycleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * NavigationView is the class from the app's own widget package, so the API available on this
   * field is whatever that class defines.
   */
  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentRecycleListBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build matching layout parameters; attaching happens only through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.O3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if the navigation view is missing, its id is reported and
    // the list is never looked up.
    missingId: {
      id = R.id.ht;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.Mt;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // This line is reached only when both views exist; the cast requires the root to be a
      // LinearLayout.
      return new FragmentRecycleListBinding((LinearLayout) rootView, viewNavigation, viewRecycler);
    }
    // This line is reached only by a break; the numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
