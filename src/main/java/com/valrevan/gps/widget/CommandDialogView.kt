/*
 * Works like the sound variant, with four panels of which each show method makes one visible, but
 * it also carries a title from one state to the next. showPreview stores titleStr in title, and
 * showLoading, showFail and showSuccess copy it into their own title views, so showPreview should
 * come first for those panels to show the right title. The preview panel also has an optional
 * switch button, reported as code 5. The other clicks map to 1 for wait, confirm and cancel and 2
 * for send and retry.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewCommandDialogBinding
import com.valrevan.gps.listener.CommandActionListener
import com.valrevan.gps.util.toVisibility

class CommandDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val viewBinding = ViewCommandDialogBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as an empty string rather than null, so a panel shown before any preview gets an
     * empty title.
     */
    var title: String? = ""
    var listener: CommandActionListener? = null


    init {
        // All seven clickable views, including the preview switch, report to this view's onClick.
        viewBinding.viewPreview.tvPreviewSwitch.setOnClickListener(this)
        viewBinding.viewPreview.btnPreviewCancel.setOnClickListener(this)
        viewBinding.viewPreview.btnPreviewSend.setOnClickListener(this)
        viewBinding.viewRequest.btnRequestWait.setOnClickListener(this)
        viewBinding.viewFail.btnFailConfirm.setOnClickListener(this)
        viewBinding.viewFail.btnFailRetry.setOnClickListener(this)
        viewBinding.viewSuccess.btnSuccessConfirm.setOnClickListener(this)
    }

    fun previewDescribeView(): TextView = viewBinding.viewPreview.tvPreviewDescribe

    fun showPreview(isHaveSwitchBtn: Boolean, @DrawableRes iconId: Int, titleStr: String, describeStr: String) {
        // Saved here so the loading, fail and success panels can show the same title later.
        title = titleStr
        viewBinding.viewPreview.root.visibility = View.VISIBLE
        viewBinding.viewRequest.root.visibility = View.GONE
        viewBinding.viewFail.root.visibility = View.GONE
        viewBinding.viewSuccess.root.visibility = View.GONE

        // The switch button's visibility follows isHaveSwitchBtn through toVisibility.
        viewBinding.viewPreview.tvPreviewSwitch.visibility = isHaveSwitchBtn.toVisibility()
        viewBinding.viewPreview.ivPreviewIcon.setImageResource(iconId)
        viewBinding.viewPreview.tvPreviewTitle.text = titleStr
        viewBinding.viewPreview.tvPreviewDescribe.text = describeStr
        visibility = View.VISIBLE
    }

    /**
     * 等待回复
     */
    fun showLoading(waitScendTime: Int) {
        viewBinding.viewPreview.root.visibility = View.GONE
        viewBinding.viewRequest.root.visibility = View.VISIBLE
        viewBinding.viewFail.root.visibility = View.GONE
        viewBinding.viewSuccess.root.visibility = View.GONE
        // A null title keeps the previous text of the request title.
        title?.let {
            viewBinding.viewRequest.tvRequestTitle.text = it
        }
        // The label has the same form as in the sound variant: 15 gives O4(15Bf), and zero or
        // below gives the O4 text alone.
        viewBinding.viewRequest.btnRequestWait.text = if (waitScendTime > 0) (StringUtils.getString(R.string.O4) + "(" + waitScendTime + StringUtils.getString(R.string.Bf) + ")") else StringUtils.getString(R.string.O4)

        Glide.with(context).load(R.drawable.drawable2131231495).into(viewBinding.viewRequest.ivRequestIcon)
        visibility = View.VISIBLE
    }

    /**
     * 回复失败
     */
    fun showFail(describeStr: String? = null, fail: String? = StringUtils.getString(R.string.c5)) {
        viewBinding.viewPreview.root.visibility = View.GONE
        viewBinding.viewRequest.root.visibility = View.GONE
        viewBinding.viewFail.root.visibility = View.VISIBLE
        viewBinding.viewSuccess.root.visibility = View.GONE
        // The fail panel's title comes from the stored title, and a null title keeps its earlier
        // text.
        title?.let {
            viewBinding.viewFail.tvFailTitle.text = it
        }
        visibility = View.VISIBLE
    }

    /**
     * 回复成功
     */
    fun showSuccess(describeStr: String? = null, sendSuccess: String? = StringUtils.getString(R.string.d5)) {
        viewBinding.viewPreview.root.visibility = View.GONE
        viewBinding.viewRequest.root.visibility = View.GONE
        viewBinding.viewFail.root.visibility = View.GONE
        viewBinding.viewSuccess.root.visibility = View.VISIBLE
        // The success title comes from title, while the description below it comes from
        // sendSuccess, which defaults to R.string.d5.
        title?.let {
            viewBinding.viewSuccess.tvSuccessTitle.text = it
        }
        // A null sendSuccess leaves the previous description in place.
        sendSuccess?.let {
            viewBinding.viewSuccess.tvSuccessDescribe.text = it
        }
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * True whenever the outer view is visible, whichever panel is showing.
     */
    val isShowing: Boolean
        get() = visibility == View.VISIBLE

    override fun onClick(v: View?) {
        // A null view exits early, and ids that match none of the branches are ignored.
        when (v?.id ?: return) {
            viewBinding.viewRequest.btnRequestWait.id -> listener?.onAction(1)
            viewBinding.viewFail.btnFailConfirm.id -> listener?.onAction(1)
            viewBinding.viewSuccess.btnSuccessConfirm.id -> listener?.onAction(1)

            // Only this view sends code 5, from the preview switch.
            viewBinding.viewPreview.tvPreviewSwitch.id -> listener?.onAction(5)

            viewBinding.viewPreview.btnPreviewCancel.id -> listener?.onAction(1)
            viewBinding.viewPreview.btnPreviewSend.id -> listener?.onAction(2)
            viewBinding.viewFail.btnFailRetry.id -> listener?.onAction(2) //重试
        }
    }
}
