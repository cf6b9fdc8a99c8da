/*
 * Binds the board_common layout, whose root is a FrameLayout, to five typed fields: two
 * LinearLayouts and three TextViews. inflate creates the view tree and calls bind on its root.
 * bind looks up each child by ID in a fixed order and either passes all five to the private
 * constructor or throws with the name of the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class BoardCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout boardCommonBtn1;

  @NonNull
  public final LinearLayout boardCommonBtn2;

  /**
   * The field name follows the layout ID board_common_cancle_btn exactly; renaming either one
   * breaks the lookup in bind.
   */
  @NonNull
  public final TextView boardCommonCancleBtn;

  @NonNull
  public final TextView boardCommonText1;

  @NonNull
  public final TextView boardCommonText2;

  private BoardCommonBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout boardCommonBtn1,
      @NonNull LinearLayout boardCommonBtn2, @NonNull TextView boardCommonCancleBtn,
      @NonNull TextView boardCommonText1, @NonNull TextView boardCommonText2) {
    this.rootView = rootView;
    this.boardCommonBtn1 = boardCommonBtn1;
    this.boardCommonBtn2 = boardCommonBtn2;
    this.boardCommonCancleBtn = boardCommonCancleBtn;
    this.boardCommonText1 = boardCommonText1;
    this.boardCommonText2 = boardCommonText2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but never attached by the inflater. It
    // is added to parent by hand only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.board_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardCommonBinding bind(@NonNull View rootView) {
    int id;
    // Searches run btn1, btn2, cancle_btn, text1, text2. id is reassigned before each one, so a
    // break leaves it naming the view that was absent.
    missingId: {
      id = R.id.board_common_btn1;
      LinearLayout boardCommonBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonBtn1 == null) {
        break missingId;
      }

      id = R.id.board_common_btn2;
      LinearLayout boardCommonBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonBtn2 == null) {
        break missingId;
      }

      id = R.id.board_common_cancle_btn;
      TextView boardCommonCancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonCancleBtn == null) {
        break missingId;
      }

      id = R.id.board_common_text1;
      TextView boardCommonText1 = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonText1 == null) {
        break missingId;
      }

      id = R.id.board_common_text2;
      TextView boardCommonText2 = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonText2 == null) {
        break missingId;
      }

      // All five children were found. The cast requires the root to be a FrameLayout, matching
      // getRoot's return type.
      return new BoardCommonBinding((FrameLayout) rootView, boardCommonBtn1, boardCommonBtn2,
          boardCommonCancleBtn, boardCommonText1, boardCommonText2);
    }
    // Report the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if board_common_text1 is absent, the break happens with id equal to
    // R.id.board_common_text1, the message ends in id/board_common_text1, and text2 is never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
