/*
 * Gives the Bluetooth bind screen typed access to an ImageView, a RecyclerView and the navigation
 * view under a LinearLayout root. inflate creates the tree from R.layout.k and always passes it to
 * bind. bind looks up the three ids in order and either builds the binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Binding for layout R.layout.k. Its root must be a LinearLayout holding an ImageView, a
 * RecyclerView and a NavigationView.
 */
public final class ActivityBluetoothBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityBluetoothBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RecyclerView recyclerView, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.recyclerView = recyclerView;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes produce no layout params until
    // the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater derive layout params for the root while the
    // attach is done manually. A non-null parent is therefore required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBindBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, if R.id.W5 resolves but R.id.Bb does
    // not, the message names R.id.Bb and the navigation view is never looked up.
    missingId: {
      id = R.id.W5;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.Bb;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-view message.
      return new ActivityBluetoothBindBinding((LinearLayout) rootView, ivImage, recyclerView,
          viewNavigation);
    }
    // Reached only by a break, this turns the remaining id into its full resource name so the
    // error shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
