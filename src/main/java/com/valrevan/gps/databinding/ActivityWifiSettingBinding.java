/*
 * Gives typed access to the 26 required views of the activity_wifi_setting layout, plus its
 * ConstraintLayout root. The two inflate methods create the view tree and always finish by calling
 * bind on the root. bind searches for each ID in a fixed order and returns a fully populated
 * instance only if every search succeeds. Otherwise it throws, naming the first missing ID. All
 * fields are final and set once by the private constructor, so an instance never changes which
 * views it refers to.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.MapDelegateView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityWifiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnConfirm and btnSave are declared as TextView, so only TextView and View methods are
   * available on them through this binding.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cardLocationAction;

  @NonNull
  public final CardView cardMapType;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * etName and etSearch use the project's ClearEditText widget. The layout entries for et_name and
   * et_search must be of that class for bind's assignments to succeed.
   */
  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageButton ivLocationSelf;

  @NonNull
  public final ImageButton ivMap;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView ivStart;

  @NonNull
  public final ImageView ivWifiLocation;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMapActions;

  @NonNull
  public final LinearLayout llSavePanel;

  @NonNull
  public final LinearLayout llSearchPanel;

  @NonNull
  public final LinearLayout llWifiInfo;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFindOutWifi;

  @NonNull
  public final TextView tvMoveToMobile;

  @NonNull
  public final TextView tvWifiInfo;

  /**
   * viewMap is typed as MapDelegateView, so the view under view_map must be that class or a
   * subclass.
   */
  @NonNull
  public final MapDelegateView viewMap;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Takes 27 arguments in the same order as the fields. Many share a type, such as TextView,
   * LinearLayout and ImageView, so swapping two of them in this list or in the call inside bind
   * would still compile but store the wrong view. Both lists must change together.
   */
  private ActivityWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnSave, @NonNull CardView cardLocationAction,
      @NonNull CardView cardMapType, @NonNull ConstraintLayout clSearch,
      @NonNull ClearEditText etName, @NonNull ClearEditText etSearch,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivEnd,
      @NonNull ImageButton ivLocationSelf, @NonNull ImageButton ivMap, @NonNull ImageView ivSearch,
      @NonNull TextView ivStart, @NonNull ImageView ivWifiLocation, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMapActions, @NonNull LinearLayout llSavePanel,
      @NonNull LinearLayout llSearchPanel, @NonNull LinearLayout llWifiInfo,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvAddress,
      @NonNull TextView tvFindOutWifi, @NonNull TextView tvMoveToMobile,
      @NonNull TextView tvWifiInfo, @NonNull MapDelegateView viewMap,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSave = btnSave;
    this.cardLocationAction = cardLocationAction;
    this.cardMapType = cardMapType;
    this.clSearch = clSearch;
    this.etName = etName;
    this.etSearch = etSearch;
    this.ivArrowDown = ivArrowDown;
    this.ivEnd = ivEnd;
    this.ivLocationSelf = ivLocationSelf;
    this.ivMap = ivMap;
    this.ivSearch = ivSearch;
    this.ivStart = ivStart;
    this.ivWifiLocation = ivWifiLocation;
    this.llBottom = llBottom;
    this.llMapActions = llMapActions;
    this.llSavePanel = llSavePanel;
    this.llSearchPanel = llSearchPanel;
    this.llWifiInfo = llWifiInfo;
    this.rvSearchResult = rvSearchResult;
    this.tvAddress = tvAddress;
    this.tvFindOutWifi = tvFindOutWifi;
    this.tvMoveToMobile = tvMoveToMobile;
    this.tvWifiInfo = tvWifiInfo;
    this.viewMap = viewMap;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and stored, which is the inflated root when the
    // instance came from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that inflate returns the new root rather than the parent. parent
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so when a break leaves the block it holds the ID that
    // failed. The error path below reads that value.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById casts its result to the declared local type. If a view exists under an
      // ID but is of another class, this assignment throws ClassCastException instead of reaching
      // the missing-view path.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_location_action;
      // cardLocationAction and cardMapType are AndroidX CardViews, so the matching layout entries
      // must be CardView or a subclass.
      CardView cardLocationAction = ViewBindings.findChildViewById(rootView, id);
      if (cardLocationAction == null) {
        break missingId;
      }

      id = R.id.card_map_type;
      CardView cardMapType = ViewBindings.findChildViewById(rootView, id);
      if (cardMapType == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_location_self;
      ImageButton ivLocationSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSelf == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageButton ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_start;
      // iv_start is looked up as a TextView, so the view under that ID must be a TextView or a
      // subclass for the assignment to succeed.
      TextView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_wifi_location;
      ImageView ivWifiLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiLocation == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_map_actions;
      LinearLayout llMapActions = ViewBindings.findChildViewById(rootView, id);
      if (llMapActions == null) {
        break missingId;
      }

      id = R.id.ll_save_panel;
      LinearLayout llSavePanel = ViewBindings.findChildViewById(rootView, id);
      if (llSavePanel == null) {
        break missingId;
      }

      id = R.id.ll_search_panel;
      LinearLayout llSearchPanel = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPanel == null) {
        break missingId;
      }

      id = R.id.ll_wifi_info;
      LinearLayout llWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWifiInfo == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_find_out_wifi;
      TextView tvFindOutWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvFindOutWifi == null) {
        break missingId;
      }

      id = R.id.tv_move_to_mobile;
      TextView tvMoveToMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToMobile == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info;
      TextView tvWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiInfo == null) {
        break missingId;
      }

      id = R.id.view_map;
      // The search for view_map happens after all panel and text views. A layout lacking both
      // tv_address and view_map therefore reports tv_address.
      MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The arguments are passed positionally in the
      // constructor's order, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityWifiSettingBinding((ConstraintLayout) rootView, btnConfirm, btnSave,
          cardLocationAction, cardMapType, clSearch, etName, etSearch, ivArrowDown, ivEnd,
          ivLocationSelf, ivMap, ivSearch, ivStart, ivWifiLocation, llBottom, llMapActions,
          llSavePanel, llSearchPanel, llWifiInfo, rvSearchResult, tvAddress, tvFindOutWifi,
          tvMoveToMobile, tvWifiInfo, viewMap, viewNavigation);
    }
    // Report the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first 25 views exist but view_navigation does not, id still holds
    // R.id.view_navigation at the break. getResourceName then turns it into a name ending in
    // id/view_navigation for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
