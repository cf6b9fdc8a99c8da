/*
 * Binds a layout whose root is itself a CommandPromptView, exposing that same view a second time
 * as viewPrompt. No child lookups happen; bind only rejects null and casts.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogCommandPromptBinding implements ViewBinding {
  @NonNull
  private final CommandPromptView rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and viewPrompt can be used
   * interchangeably.
   */
  @NonNull
  public final CommandPromptView viewPrompt;

  private DialogCommandPromptBinding(@NonNull CommandPromptView rootView,
      @NonNull CommandPromptView viewPrompt) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public CommandPromptView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandPromptBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts apply to the one root view; a root of any other type throws ClassCastException
    // here, before the binding exists.
    CommandPromptView viewPrompt = (CommandPromptView) rootView;
    return new DialogCommandPromptBinding((CommandPromptView) rootView, viewPrompt);
  }
}
