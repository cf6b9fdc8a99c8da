/*
 * A title bar with a back arrow, a title, and a right icon that setRightIcon fills in and shows.
 * The back arrow finishes the activity found from the view's context. The title can come from the
 * XML title attribute or from setTitle. setTitleBarStatus switches between two looks by toggling
 * the selected flag on the bar and title and swapping in a matching back-arrow image.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewVipNaviBinding
import com.valrevan.gps.util.findFragmentActivity
import kotlin.jvm.JvmOverloads

@SuppressLint("CustomViewStyleable")
@StabilityInferred(parameters = 0)
class VipNaviView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
),
    View.OnClickListener {

    private var viewBinding = ViewVipNaviBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.VipNaviView)
        val titleText = typeArray.getString(R.styleable.VipNaviView_title) ?: ""
        typeArray.recycle()

        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.tvTitle.setOnClickListener(this)
        // An empty or missing attribute keeps whatever title the inflated layout already has.
        if (titleText.isNotEmpty()) {
            viewBinding.tvTitle.text = titleText
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivBack.id -> {
                // The lookup result is nullable; when no activity is found, the tap does nothing.
                val activity = context.findFragmentActivity()
                activity?.finish()
            }
            else -> null
        }
    }

    fun setRightIcon(resId: Int?) {
        // A null id leaves the icon and its visibility unchanged.
        resId?.let {
            viewBinding.ivRight.setImageResource(it)
            viewBinding.ivRight.visibility = View.VISIBLE
        }
    }

    fun setRightListener(listener: OnClickListener?) {
        viewBinding.ivRight.setOnClickListener(listener)
    }

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun setTitleBarStatus(isTop: Boolean) {
        if (isTop) {
            viewBinding.constraintBar.isSelected = true
            viewBinding.tvTitle.isSelected = true
            viewBinding.ivBack.setImageResource(R.drawable.btn_vip_top_back)
        } else {
            viewBinding.constraintBar.isSelected = false
            viewBinding.tvTitle.isSelected = false
            viewBinding.ivBack.setImageResource(R.drawable.btn_vip_back)
        }
    }

}
