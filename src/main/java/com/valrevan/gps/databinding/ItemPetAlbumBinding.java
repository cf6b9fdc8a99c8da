/*
 * Maps the item_pet_album layout onto seven typed view fields under a ConstraintLayout root,
 * including a RoundedImageView, a LinearLayout and two TextViews. inflate produces the tree, and
 * bind resolves each id in order. bind stops at the first null result and throws a
 * NullPointerException carrying that id's resource name. A binding made this way has every field
 * set and keeps those references for its lifetime.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemPetAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * The view at fl_actions_overlay must be a LinearLayout or a subclass of it; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flActionsOverlay;

  /**
   * Typed as RoundedImageView, which extends ImageView, so ordinary ImageView calls work on it as
   * well.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final TextView tvActionDelete;

  @NonNull
  public final TextView tvActionPin;

  private ItemPetAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout flActionsOverlay, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPinned, @NonNull TextView tvActionDelete,
      @NonNull TextView tvActionPin) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.flActionsOverlay = flActionsOverlay;
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.ivPinned = ivPinned;
    this.tvActionDelete = tvActionDelete;
    this.tvActionPin = tvActionPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater itself never attaches, and
   * addView does it afterwards.
   */
  @NonNull
  public static ItemPetAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetAlbumBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the constructor call and lands on the error path, with
    // id naming the lookup that failed.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.fl_actions_overlay;
      LinearLayout flActionsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flActionsOverlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The result is cast to RoundedImageView, so a plain ImageView at iv_image throws
      // ClassCastException rather than the missing-view error.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_pinned;
      ImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.tv_action_delete;
      TextView tvActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDelete == null) {
        break missingId;
      }

      id = R.id.tv_action_pin;
      TextView tvActionPin = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPin == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null; a root that is not a ConstraintLayout
      // still fails here with ClassCastException.
      return new ItemPetAlbumBinding((ConstraintLayout) rootView, cbSelect, flActionsOverlay,
          ivImage, ivMenu, ivPinned, tvActionDelete, tvActionPin);
    }
    // For example, if cb_select is present but fl_actions_overlay is not, the sequence never
    // reaches iv_image and the message names fl_actions_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
