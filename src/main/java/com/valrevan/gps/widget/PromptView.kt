/*
 * Overlays a loading, empty or error prompt with an image, a spinner, a message and an optional
 * action button, all from view binding. Each show call makes the whole view visible, and hide sets
 * it to GONE.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewPromptBinding

class PromptView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val viewBinding = ViewPromptBinding.inflate(LayoutInflater.from(context), this, true)

  fun showEmpty(
    @DrawableRes imageRes: Int = R.drawable.u3,
    message: String = resources.getString(R.string.Ya),
    btn: String = "",
    btnOnClickListener: OnClickListener? = null
  ) {
    viewBinding.apply {
      ivLoading.visibility = View.VISIBLE
      progressLoading.visibility = View.GONE
      // A blank button label hides the button and clears its click listener, so a listener from an
      // earlier call cannot fire.
      btnAction.visibility = if (btn.isNotEmpty()) View.VISIBLE else View.GONE
      ivLoading.setImageResource(imageRes)
      tvLoading.text = message
      btnAction.setOnClickListener(if (btn.isNotEmpty()) btnOnClickListener else null)
      visibility = View.VISIBLE
    }
  }

  fun showNoNetwork(
    @DrawableRes imageRes: Int = R.drawable.x5,
    message: String = resources.getString(R.string.ab)
  ) {

    // Only makes this view visible; the children keep the state from the previous show call.
    visibility = View.VISIBLE
  }

  fun showNetworkError(
    retryOnClickListener: OnClickListener,
    @DrawableRes imageRes: Int = R.drawable.r5,
    message: String = resources.getString(R.string.Za)
  ) {

    // Like showNoNetwork, this only toggles visibility and leaves the children untouched.
    visibility = View.VISIBLE
  }

  fun showLoading() {
    viewBinding.apply {
      // INVISIBLE rather than GONE keeps the image's space in the layout while the spinner shows.
      ivLoading.visibility = View.INVISIBLE
      btnAction.visibility = View.GONE
      progressLoading.visibility = View.VISIBLE
      tvLoading.text = StringUtils.getString(R.string.A7)
      visibility = View.VISIBLE
    }
  }

  fun hide() {
    visibility = View.GONE
  }

  /**
   * True only for VISIBLE; an INVISIBLE view counts as not showing.
   */
  fun isShowing(): Boolean = visibility == View.VISIBLE
}
