/*
 * Binds the layout R.layout.o5, which holds four included sub-layouts: fail, preview, request and
 * success. Each one is exposed as its own binding object rather than as a raw view. bind finds
 * each container child by id and hands it straight to the matching child binding's bind, so a
 * single call validates the whole nested tree. The outer binding and the four nested ones share
 * the same views and are built together in one pass.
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

public final class ViewCommandDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommandFailNewBinding viewFail;

  @NonNull
  public final ViewCommandPreviewBinding viewPreview;

  @NonNull
  public final ViewCommandRequestNewBinding viewRequest;

  @NonNull
  public final ViewCommandSuccessNewBinding viewSuccess;

  private ViewCommandDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommandFailNewBinding viewFail, @NonNull ViewCommandPreviewBinding viewPreview,
      @NonNull ViewCommandRequestNewBinding viewRequest,
      @NonNull ViewCommandSuccessNewBinding viewSuccess) {
    this.rootView = rootView;
    this.viewFail = viewFail;
    this.viewPreview = viewPreview;
    this.viewRequest = viewRequest;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView below attaches it only on request. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.o5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandDialogBinding bind(@NonNull View rootView) {
    // id tracks the most recent outer lookup, so the error below names the missing container
    // child.
    int id;
    missingId: {
      id = R.id.Eo;
      View viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }
      // The child binding validates its own children at once. If one of them is missing, its
      // NullPointerException escapes from here, naming that inner id, before the later siblings
      // are looked up.
      ViewCommandFailNewBinding binding_viewFail = ViewCommandFailNewBinding.bind(viewFail);

      id = R.id.Kp;
      View viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }
      // Same order rule as above: the preview sub-tree is checked fully before the request
      // container is searched for.
      ViewCommandPreviewBinding binding_viewPreview = ViewCommandPreviewBinding.bind(viewPreview);

      id = R.id.Sp;
      View viewRequest = ViewBindings.findChildViewById(rootView, id);
      if (viewRequest == null) {
        break missingId;
      }
      ViewCommandRequestNewBinding binding_viewRequest = ViewCommandRequestNewBinding.bind(viewRequest);

      id = R.id.nq;
      View viewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccess == null) {
        break missingId;
      }
      // Only the success container is found here. Any missing view inside it is reported by
      // ViewCommandSuccessNewBinding.bind, not by this method.
      ViewCommandSuccessNewBinding binding_viewSuccess = ViewCommandSuccessNewBinding.bind(viewSuccess);

      // All four nested bindings exist at this point. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ViewCommandDialogBinding((ConstraintLayout) rootView, binding_viewFail,
          binding_viewPreview, binding_viewRequest, binding_viewSuccess);
    }
    // This path is reached only when an outer container is absent. Failures inside a child binding
    // never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
