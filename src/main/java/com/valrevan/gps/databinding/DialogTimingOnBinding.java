/*
 * Wraps the layout R.layout.g2: a ConstraintLayout root with a CommandPromptView under R.id.Lp and
 * a view under R.id.rq that is wrapped in ViewTimingOnBinding. inflate creates the tree and calls
 * bind; bind looks up both ids in order, builds the nested binding from the second view, and
 * throws a NullPointerException naming the first id it cannot find. The result holds the root, the
 * prompt and the nested binding in final fields.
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
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogTimingOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * The nested binding for the view under R.id.rq; the children of that view are reached only
   * through this object.
   */
  @NonNull
  public final ViewTimingOnBinding viewTimingOn;

  private DialogTimingOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewTimingOnBinding viewTimingOn) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewTimingOn = viewTimingOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingOnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.Lp;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.rq;
      // Looked up as a plain View, because the nested binding class, not this one, decides what
      // the view's children are.
      View viewTimingOn = ViewBindings.findChildViewById(rootView, id);
      if (viewTimingOn == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewTimingOnBinding.bind always gets a view that
      // exists.
      ViewTimingOnBinding binding_viewTimingOn = ViewTimingOnBinding.bind(viewTimingOn);

      return new DialogTimingOnBinding((ConstraintLayout) rootView, viewPrompt, binding_viewTimingOn
          );
    }
    // Example: if R.id.Lp is found but R.id.rq is not, id is R.id.rq and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
