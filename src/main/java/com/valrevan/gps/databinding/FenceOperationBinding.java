/*
 * Holds typed references to the views of the fence_operation layout. The LinearLayout root
 * contains four CheckBoxes, an EditText, four LinearLayout groups and six TextViews. The inflate
 * overloads build the layout and delegate to bind, which finds each child by id. bind constructs
 * the holder only if all fifteen lookups succeed. Every field is final and is set once in the
 * private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FenceOperationBinding implements ViewBinding {
  /**
   * This is the root passed to bind. getRoot returns it, and polyPanelLayout refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox alarmNotificationCB;

  @NonNull
  public final LinearLayout alarmNotificationLv;

  @NonNull
  public final LinearLayout associationLy;

  @NonNull
  public final LinearLayout clArea;

  @NonNull
  public final CheckBox fleetFenceCB;

  @NonNull
  public final CheckBox inCB;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final CheckBox outCB;

  @NonNull
  public final LinearLayout polyPanelLayout;

  @NonNull
  public final LinearLayout supplierLv;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCurrentArea;

  @NonNull
  public final TextView tvCurrentAreaContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after checking each looked-up view, so no argument is null.
   */
  private FenceOperationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox alarmNotificationCB, @NonNull LinearLayout alarmNotificationLv,
      @NonNull LinearLayout associationLy, @NonNull LinearLayout clArea,
      @NonNull CheckBox fleetFenceCB, @NonNull CheckBox inCB, @NonNull EditText nameEt,
      @NonNull CheckBox outCB, @NonNull LinearLayout polyPanelLayout,
      @NonNull LinearLayout supplierLv, @NonNull TextView tvContact,
      @NonNull TextView tvCurrentArea, @NonNull TextView tvCurrentAreaContent,
      @NonNull TextView tvDelete, @NonNull TextView tvReset, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.alarmNotificationCB = alarmNotificationCB;
    this.alarmNotificationLv = alarmNotificationLv;
    this.associationLy = associationLy;
    this.clArea = clArea;
    this.fleetFenceCB = fleetFenceCB;
    this.inCB = inCB;
    this.nameEt = nameEt;
    this.outCB = outCB;
    this.polyPanelLayout = polyPanelLayout;
    this.supplierLv = supplierLv;
    this.tvContact = tvContact;
    this.tvCurrentArea = tvCurrentArea;
    this.tvCurrentAreaContent = tvCurrentAreaContent;
    this.tvDelete = tvDelete;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflater layout parameters without attaching the view;
    // the addView below does the attach. That call requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fence_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. A failed lookup breaks out of the labeled block with id
    // still set, and the lines after the block report that id by its resource name. The search
    // stops at the first absent view, so views later in the order are not examined.
    missingId: {
      id = R.id.e;
      CheckBox alarmNotificationCB = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotificationCB == null) {
        break missingId;
      }

      id = R.id.f;
      LinearLayout alarmNotificationLv = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotificationLv == null) {
        break missingId;
      }

      id = R.id.j;
      LinearLayout associationLy = ViewBindings.findChildViewById(rootView, id);
      if (associationLy == null) {
        break missingId;
      }

      id = R.id.c2;
      LinearLayout clArea = ViewBindings.findChildViewById(rootView, id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.V3;
      CheckBox fleetFenceCB = ViewBindings.findChildViewById(rootView, id);
      if (fleetFenceCB == null) {
        break missingId;
      }

      id = R.id.G4;
      CheckBox inCB = ViewBindings.findChildViewById(rootView, id);
      if (inCB == null) {
        break missingId;
      }

      id = R.id.Kb;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.Zb;
      CheckBox outCB = ViewBindings.findChildViewById(rootView, id);
      if (outCB == null) {
        break missingId;
      }

      // polyPanelLayout needs no lookup because it is the root itself. It can fail here only by
      // ClassCastException, if the root is not a LinearLayout, and its place in the sequence does
      // not change which missing id gets reported.
      LinearLayout polyPanelLayout = (LinearLayout) rootView;

      id = R.id.hf;
      LinearLayout supplierLv = ViewBindings.findChildViewById(rootView, id);
      if (supplierLv == null) {
        break missingId;
      }

      id = R.id.Yf;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.oi;
      TextView tvCurrentArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentArea == null) {
        break missingId;
      }

      id = R.id.pi;
      TextView tvCurrentAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAreaContent == null) {
        break missingId;
      }

      id = R.id.Zf;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.cg;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This matches the earlier cast, so the
      // constructor receives the same object twice.
      return new FenceOperationBinding((LinearLayout) rootView, alarmNotificationCB,
          alarmNotificationLv, associationLy, clArea, fleetFenceCB, inCB, nameEt, outCB,
          polyPanelLayout, supplierLv, tvContact, tvCurrentArea, tvCurrentAreaContent, tvDelete,
          tvReset, tvSubmit);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
