/*
 * Binds the layout R.layout.q5, exposing confirm and retry buttons, an icon and a title text. It
 * resolves them under the same ids as ViewCommandFailBinding but has no content text field.
 * ViewCommandDialogBinding.bind calls this class's bind on its fail container, so a missing child
 * here aborts binding of the whole dialog. inflate creates the tree, and bind validates it and
 * builds the holder.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandFailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFailConfirm;

  @NonNull
  public final Button btnFailRetry;

  @NonNull
  public final ImageView ivFailIcon;

  @NonNull
  public final TextView tvFailTitle;

  private ViewCommandFailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFailConfirm, @NonNull Button btnFailRetry, @NonNull ImageView ivFailIcon,
      @NonNull TextView tvFailTitle) {
    this.rootView = rootView;
    this.btnFailConfirm = btnFailConfirm;
    this.btnFailRetry = btnFailRetry;
    this.ivFailIcon = ivFailIcon;
    this.tvFailTitle = tvFailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandFailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandFailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The addView call does that when requested, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.q5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandFailNewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept here so the failure message can name exactly the child that
    // was absent.
    int id;
    missingId: {
      id = R.id.V;
      Button btnFailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFailConfirm == null) {
        break missingId;
      }

      id = R.id.W;
      Button btnFailRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnFailRetry == null) {
        break missingId;
      }

      id = R.id.B5;
      ImageView ivFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFailIcon == null) {
        break missingId;
      }

      // Goes from the icon straight to the title under yg, with no lookup for wg.
      id = R.id.yg;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewCommandFailNewBinding((ConstraintLayout) rootView, btnFailConfirm,
          btnFailRetry, ivFailIcon, tvFailTitle);
    }
    // When this bind runs from ViewCommandDialogBinding, this exception propagates through it
    // unchanged, naming an id from this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
