/*
 * Binds a layout whose root is itself a CommandDialogView and which exposes no children; inflate
 * inflates the layout and hands the root to bind, which only checks for null and casts.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandDialogView;

public final class DialogCommandBinding implements ViewBinding {
  @NonNull
  private final CommandDialogView rootView;

  private DialogCommandBinding(@NonNull CommandDialogView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommandDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.X0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException naming rootView; a non-null view of another
    // type fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCommandBinding((CommandDialogView) rootView);
  }
}
