/*
 * Binds the R.layout.C8 layout, a LinearLayout root holding two included sub-layouts, and exposes
 * each through its own binding object rather than as a raw view. bind finds each include's root by
 * ID and passes it to the matching binding's bind. The scene is built only when both include roots
 * are found and both nested binds return.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewHomeItem3Binding includeItem3;

  @NonNull
  public final ViewHomeItem4Binding includeItem4;

  private ViewSceneBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHomeItem3Binding includeItem3, @NonNull ViewHomeItem4Binding includeItem4) {
    this.rootView = rootView;
    this.includeItem3 = includeItem3;
    this.includeItem4 = includeItem4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.C8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.L4;
      // The include's root is found as a plain View; this class checks only that it exists and
      // then hands it to ViewHomeItem3Binding.bind as that binding's root.
      View includeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem3 == null) {
        break missingId;
      }
      // The nested bind runs before the second lookup, so any error it raises surfaces before
      // R.id.M4 is checked.
      ViewHomeItem3Binding binding_includeItem3 = ViewHomeItem3Binding.bind(includeItem3);

      id = R.id.M4;
      View includeItem4 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem4 == null) {
        break missingId;
      }
      ViewHomeItem4Binding binding_includeItem4 = ViewHomeItem4Binding.bind(includeItem4);

      // Unlike the other bindings, the root here is cast to LinearLayout, so this layout's root
      // must be a LinearLayout or a ClassCastException is thrown.
      return new ViewSceneBinding((LinearLayout) rootView, binding_includeItem3,
          binding_includeItem4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
