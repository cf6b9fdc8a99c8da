/*
 * Gives typed access to the views of the dialog_vaccine layout, so callers never look children up
 * by id themselves. Both inflate methods end in bind, and an already inflated root can go to bind
 * directly. bind finds all thirteen required children below the root and stops at the first absent
 * one. Only when every child is present does it call the private constructor. Every reference is
 * stored in a final field, so a binding keeps pointing at the same views for its whole life, and
 * getRoot hands back the same ConstraintLayout it was built from.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

/**
 * Implementing ViewBinding lets generic code reach the tree through getRoot alone, while the
 * public final fields give typed handles to the individual children.
 */
public final class DialogVaccineBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which narrows the interface's View
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnDeleteVaccine;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clReminder;

  @NonNull
  public final ConstraintLayout clSmsNotification;

  @NonNull
  public final ConstraintLayout clVaccineDose;

  @NonNull
  public final ConstraintLayout clVaccineType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchCompat switchSmsNotification;

  @NonNull
  public final TextView tvReminderDate;

  @NonNull
  public final TextView tvReminderTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVaccineDose;

  @NonNull
  public final TextView tvVaccineType;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument is
   * non-null before this runs.
   */
  private DialogVaccineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnDeleteVaccine, @NonNull TextView btnSave,
      @NonNull ConstraintLayout clReminder, @NonNull ConstraintLayout clSmsNotification,
      @NonNull ConstraintLayout clVaccineDose, @NonNull ConstraintLayout clVaccineType,
      @NonNull ImageView ivClose, @NonNull SwitchCompat switchSmsNotification,
      @NonNull TextView tvReminderDate, @NonNull TextView tvReminderTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVaccineDose, @NonNull TextView tvVaccineType) {
    this.rootView = rootView;
    this.btnDeleteVaccine = btnDeleteVaccine;
    this.btnSave = btnSave;
    this.clReminder = clReminder;
    this.clSmsNotification = clSmsNotification;
    this.clVaccineDose = clVaccineDose;
    this.clVaccineType = clVaccineType;
    this.ivClose = ivClose;
    this.switchSmsNotification = switchSmsNotification;
    this.tvReminderDate = tvReminderDate;
    this.tvReminderTime = tvReminderTime;
    this.tvTitle = tvTitle;
    this.tvVaccineDose = tvVaccineDose;
    this.tvVaccineType = tvVaccineType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and leaves the root
    // detached, so the caller has to attach it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params that suit that parent but still
    // returns the root itself, which bind needs. With true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_vaccine, parent, false);
    // Attaching is done here by hand. With attachToParent true, the parent must be non-null, or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVaccineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Example: if the layout lacks cl_reminder, the first two lookups succeed and id still holds
    // R.id.cl_reminder when the break skips the return. Checks run in a fixed order, so a layout
    // missing both btn_save and tv_title reports only btn_save.
    missingId: {
      id = R.id.btn_delete_vaccine;
      RoundCornerBtnView btnDeleteVaccine = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVaccine == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_reminder;
      ConstraintLayout clReminder = ViewBindings.findChildViewById(rootView, id);
      if (clReminder == null) {
        break missingId;
      }

      id = R.id.cl_sms_notification;
      ConstraintLayout clSmsNotification = ViewBindings.findChildViewById(rootView, id);
      if (clSmsNotification == null) {
        break missingId;
      }

      id = R.id.cl_vaccine_dose;
      ConstraintLayout clVaccineDose = ViewBindings.findChildViewById(rootView, id);
      if (clVaccineDose == null) {
        break missingId;
      }

      id = R.id.cl_vaccine_type;
      ConstraintLayout clVaccineType = ViewBindings.findChildViewById(rootView, id);
      if (clVaccineType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.switch_sms_notification;
      SwitchCompat switchSmsNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchSmsNotification == null) {
        break missingId;
      }

      id = R.id.tv_reminder_date;
      TextView tvReminderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderDate == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vaccine_dose;
      TextView tvVaccineDose = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccineDose == null) {
        break missingId;
      }

      id = R.id.tv_vaccine_type;
      TextView tvVaccineType = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccineType == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type makes bind
      // throw ClassCastException even when all thirteen children exist.
      return new DialogVaccineBinding((ConstraintLayout) rootView, btnDeleteVaccine, btnSave,
          clReminder, clSmsNotification, clVaccineDose, clVaccineType, ivClose,
          switchSmsNotification, tvReminderDate, tvReminderTime, tvTitle, tvVaccineDose,
          tvVaccineType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
