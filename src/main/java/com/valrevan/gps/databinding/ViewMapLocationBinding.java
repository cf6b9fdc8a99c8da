/*
 * Binds a layout rooted in a CardView that holds two buttons. inflate creates the view tree
 * detached, attaches it only when asked, and passes it to bind. bind resolves both buttons by id
 * and either returns the binding or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewMapLocationBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btRefresh;

  @NonNull
  public final Button ivLocation;

  private ViewMapLocationBinding(@NonNull CardView rootView, @NonNull Button btRefresh,
      @NonNull Button ivLocation) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.ivLocation = ivLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.U5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLocationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.v;
      Button btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.g6;
      // Both fields are typed Button, so a view of another type under R.id.g6 fails this
      // assignment with ClassCastException rather than taking the missing-view path.
      Button ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      return new ViewMapLocationBinding((CardView) rootView, btRefresh, ivLocation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
