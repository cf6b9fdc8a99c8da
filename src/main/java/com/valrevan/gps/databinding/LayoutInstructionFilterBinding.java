/*
 * Wraps one inflated layout whose root is a ScrollView and exposes twenty-seven required
 * descendant views as final fields: two buttons, three check boxes, three LabelsView instances,
 * two containers and seventeen text views. Both inflate overloads inflate without attaching, add
 * the root to the parent themselves when asked, and then call bind. bind looks up each id in a
 * fixed order and builds the instance only if every lookup returns a view. Otherwise it throws a
 * NullPointerException naming the first missing resource. The class only resolves and holds these
 * views; it sets no listeners or state on them.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gps.R;

public final class LayoutInstructionFilterBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. A ScrollView holds at most one direct child, so at least
   * twenty-six of the twenty-seven bound views sit below that child, which is why bind's lookups
   * search descendants and not only direct children.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and assigned once from bind's lookups, so it stays tied to this one
   * inflated hierarchy; a new inflation needs a new binding.
   */
  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  /**
   * The three check boxes are only bound here; their checked state is neither read nor changed by
   * this class.
   */
  @NonNull
  public final CheckBox cbCommandCustomize;

  @NonNull
  public final CheckBox cbCommandQuery;

  @NonNull
  public final CheckBox cbCommandSetting;

  /**
   * Typed as the imported LabelsView; if the view with this id is of another type, bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LabelsView lbInstructionTime;

  @NonNull
  public final LabelsView lbOnlineOrOfflineType;

  @NonNull
  public final LabelsView lbStatusType;

  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final RelativeLayout rlTypeContainer;

  /**
   * The six status text views are looked up in bind in field order, expired through unsent, so if
   * several are missing only the first of them is reported.
   */
  @NonNull
  public final TextView tvStatusExpired;

  @NonNull
  public final TextView tvStatusFailure;

  @NonNull
  public final TextView tvStatusNoResponse;

  @NonNull
  public final TextView tvStatusSent;

  @NonNull
  public final TextView tvStatusSuccess;

  @NonNull
  public final TextView tvStatusUnsent;

  /**
   * The six time text views are bound in field order, before the five type text views that close
   * the lookup sequence.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  @NonNull
  public final TextView tvTimeLast30Days;

  @NonNull
  public final TextView tvTimeLast7Days;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTypeCommand;

  @NonNull
  public final TextView tvTypeOffline;

  @NonNull
  public final TextView tvTypeOnline;

  @NonNull
  public final TextView tvTypeOnlineOrOffline;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * Private, so every instance passes through bind's null checks first; the constructor only
   * copies its twenty-eight arguments into fields.
   */
  private LayoutInstructionFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSure, @NonNull CheckBox cbCommandCustomize, @NonNull CheckBox cbCommandQuery,
      @NonNull CheckBox cbCommandSetting, @NonNull LabelsView lbInstructionTime,
      @NonNull LabelsView lbOnlineOrOfflineType, @NonNull LabelsView lbStatusType,
      @NonNull LinearLayout llTimeChoose, @NonNull RelativeLayout rlTypeContainer,
      @NonNull TextView tvStatusExpired, @NonNull TextView tvStatusFailure,
      @NonNull TextView tvStatusNoResponse, @NonNull TextView tvStatusSent,
      @NonNull TextView tvStatusSuccess, @NonNull TextView tvStatusUnsent, @NonNull TextView tvTime,
      @NonNull TextView tvTimeChoseEnd, @NonNull TextView tvTimeChoseStart,
      @NonNull TextView tvTimeLast30Days, @NonNull TextView tvTimeLast7Days,
      @NonNull TextView tvTimeToday, @NonNull TextView tvTypeCommand,
      @NonNull TextView tvTypeOffline, @NonNull TextView tvTypeOnline,
      @NonNull TextView tvTypeOnlineOrOffline, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.cbCommandCustomize = cbCommandCustomize;
    this.cbCommandQuery = cbCommandQuery;
    this.cbCommandSetting = cbCommandSetting;
    this.lbInstructionTime = lbInstructionTime;
    this.lbOnlineOrOfflineType = lbOnlineOrOfflineType;
    this.lbStatusType = lbStatusType;
    this.llTimeChoose = llTimeChoose;
    this.rlTypeContainer = rlTypeContainer;
    this.tvStatusExpired = tvStatusExpired;
    this.tvStatusFailure = tvStatusFailure;
    this.tvStatusNoResponse = tvStatusNoResponse;
    this.tvStatusSent = tvStatusSent;
    this.tvStatusSuccess = tvStatusSuccess;
    this.tvStatusUnsent = tvStatusUnsent;
    this.tvTime = tvTime;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
    this.tvTimeLast30Days = tvTimeLast30Days;
    this.tvTimeLast7Days = tvTimeLast7Days;
    this.tvTimeToday = tvTimeToday;
    this.tvTypeCommand = tvTypeCommand;
    this.tvTypeOffline = tvTypeOffline;
    this.tvTypeOnline = tvTypeOnline;
    this.tvTypeOnlineOrOffline = tvTypeOnlineOrOffline;
    this.tvTypeStatus = tvTypeStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent-based layout params and is returned detached.
   */
  @NonNull
  public static LayoutInstructionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the inflated root itself; parent is
   * still passed so that root's layout params fit it. A true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static LayoutInstructionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the optional attach, so if a view is missing, the exception leaves the root
    // already added to parent.
    return bind(root);
  }

  /**
   * id tracks the last id tried through all twenty-seven lookups. For example, if the first five
   * succeed and the sixth returns null, the remaining twenty-one are skipped and the resource name
   * of the sixth is the one reported. A view whose type differs from its declared local type
   * raises ClassCastException at that assignment rather than the NullPointerException below.
   */
  @NonNull
  public static LayoutInstructionFilterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.A0;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.L0;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.h1;
      CheckBox cbCommandCustomize = ViewBindings.findChildViewById(rootView, id);
      if (cbCommandCustomize == null) {
        break missingId;
      }

      id = R.id.i1;
      CheckBox cbCommandQuery = ViewBindings.findChildViewById(rootView, id);
      if (cbCommandQuery == null) {
        break missingId;
      }

      id = R.id.j1;
      CheckBox cbCommandSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbCommandSetting == null) {
        break missingId;
      }

      id = R.id.I7;
      LabelsView lbInstructionTime = ViewBindings.findChildViewById(rootView, id);
      if (lbInstructionTime == null) {
        break missingId;
      }

      id = R.id.J7;
      LabelsView lbOnlineOrOfflineType = ViewBindings.findChildViewById(rootView, id);
      if (lbOnlineOrOfflineType == null) {
        break missingId;
      }

      id = R.id.K7;
      LabelsView lbStatusType = ViewBindings.findChildViewById(rootView, id);
      if (lbStatusType == null) {
        break missingId;
      }

      id = R.id.z9;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.cc;
      RelativeLayout rlTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeContainer == null) {
        break missingId;
      }

      id = R.id.Cl;
      TextView tvStatusExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExpired == null) {
        break missingId;
      }

      id = R.id.Dl;
      TextView tvStatusFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFailure == null) {
        break missingId;
      }

      id = R.id.El;
      TextView tvStatusNoResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNoResponse == null) {
        break missingId;
      }

      id = R.id.Fl;
      TextView tvStatusSent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSent == null) {
        break missingId;
      }

      id = R.id.Gl;
      TextView tvStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSuccess == null) {
        break missingId;
      }

      id = R.id.Hl;
      TextView tvStatusUnsent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUnsent == null) {
        break missingId;
      }

      id = R.id.hm;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.im;
      TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.jm;
      TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      id = R.id.lm;
      TextView tvTimeLast30Days = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLast30Days == null) {
        break missingId;
      }

      id = R.id.mm;
      TextView tvTimeLast7Days = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLast7Days == null) {
        break missingId;
      }

      id = R.id.nm;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.Om;
      TextView tvTypeCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCommand == null) {
        break missingId;
      }

      id = R.id.Rm;
      TextView tvTypeOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOffline == null) {
        break missingId;
      }

      id = R.id.Sm;
      TextView tvTypeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOnline == null) {
        break missingId;
      }

      id = R.id.Tm;
      TextView tvTypeOnlineOrOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOnlineOrOffline == null) {
        break missingId;
      }

      id = R.id.Um;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; a root that is not a ScrollView fails
      // this cast with ClassCastException.
      return new LayoutInstructionFilterBinding((ScrollView) rootView, btnReset, btnSure,
          cbCommandCustomize, cbCommandQuery, cbCommandSetting, lbInstructionTime,
          lbOnlineOrOfflineType, lbStatusType, llTimeChoose, rlTypeContainer, tvStatusExpired,
          tvStatusFailure, tvStatusNoResponse, tvStatusSent, tvStatusSuccess, tvStatusUnsent,
          tvTime, tvTimeChoseEnd, tvTimeChoseStart, tvTimeLast30Days, tvTimeLast7Days, tvTimeToday,
          tvTypeCommand, tvTypeOffline, tvTypeOnline, tvTypeOnlineOrOffline, tvTypeStatus);
    }
    // Reached only by a break; resolves the numeric id to its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
