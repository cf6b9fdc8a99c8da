/*
 * Wraps the layout R.layout.e2: a ConstraintLayout root with a CommandPromptView under R.id.Lp and
 * a view under R.id.fq, which is wrapped in ViewSosNumG510Binding. bind resolves both ids in that
 * order, builds the nested binding from the second view, and turns the first missing id into a
 * NullPointerException that names it. inflate with attachToParent true adds the inflated root to
 * the parent before binding.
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

public final class DialogSosCommandG510Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * The nested binding over the view found under R.id.fq; the same id is wrapped by other binding
   * types in the sibling dialogs, so the type here depends only on this class.
   */
  @NonNull
  public final ViewSosNumG510Binding viewSos;

  private DialogSosCommandG510Binding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewSosNumG510Binding viewSos) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewSos = viewSos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosCommandG510Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosCommandG510Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSosCommandG510Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.Lp;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.fq;
      View viewSos = ViewBindings.findChildViewById(rootView, id);
      if (viewSos == null) {
        break missingId;
      }
      // The nested bind runs after this class's own lookups succeed, so if it throws, the failure
      // concerns a child of the view under R.id.fq.
      ViewSosNumG510Binding binding_viewSos = ViewSosNumG510Binding.bind(viewSos);

      return new DialogSosCommandG510Binding((ConstraintLayout) rootView, viewPrompt,
          binding_viewSos);
    }
    // Example: if R.id.Lp is found but R.id.fq is not, id is R.id.fq and that resource's name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
