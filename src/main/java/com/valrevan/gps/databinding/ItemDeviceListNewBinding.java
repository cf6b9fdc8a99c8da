/*
 * Holds typed references to the views of the item_device_list_new layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. A missing child stops binding with a NullPointerException naming that id's resource
 * name, so a binding object only exists when every field is filled. The root and clContent are the
 * same ConstraintLayout, cast from the inflated root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemDeviceListNewBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind sets it to the same object it stores in clContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentItem;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivUnbind;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  /**
   * Only reachable through bind, which has found every argument before this runs.
   */
  private ItemDeviceListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContentItem,
      @NonNull ImageView ivCrown, @NonNull ImageView ivDelete, @NonNull RoundedImageView ivHeader,
      @NonNull ImageView ivUnbind, @NonNull TextView tvBindDevice, @NonNull TextView tvExpire,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clContentItem = clContentItem;
    this.ivCrown = ivCrown;
    this.ivDelete = ivDelete;
    this.ivHeader = ivHeader;
    this.ivUnbind = ivUnbind;
    this.tvBindDevice = tvBindDevice;
    this.tvExpire = tvExpire;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root's layout parameters are not resolved against a container
   * and nothing is attached.
   */
  @NonNull
  public static ItemDeviceListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attachment is
    // left false here and done by hand below, which keeps the returned view equal to the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.item_device_list_new, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the clContent view, so no lookup is needed. A root of any other type
      // fails this cast with ClassCastException.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Setting id before each lookup lets the error path name the exact view that was absent. For
      // example, if cl_content_item is missing, the message ends with that id's resource name.
      id = R.id.cl_content_item;
      ConstraintLayout clContentItem = ViewBindings.findChildViewById(rootView, id);
      if (clContentItem == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_unbind;
      ImageView ivUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbind == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ItemDeviceListNewBinding((ConstraintLayout) rootView, clContent, clContentItem,
          ivCrown, ivDelete, ivHeader, ivUnbind, tvBindDevice, tvExpire, tvMessage, tvName,
          tvShare);
    }
    // Turns the integer id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
