/*
 * Hosts a command dialog with four panels in one inflated layout: preview, waiting for a reply,
 * fail and success. Each show method makes exactly one panel visible, fills that panel's views and
 * then makes the whole view visible, while hide only hides the outer view. Each button click is
 * turned into an integer code passed to CommandActionListener.onAction: 1 for wait, confirm and
 * cancel, 2 for send and retry, and 4 for close. The caller moves the view from state to state,
 * for example preview, then loading, then success or fail.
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
import com.valrevan.gps.databinding.ViewCommandSoundDialogBinding
import com.valrevan.gps.listener.CommandActionListener

class CommandDialogSoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated with this view as the attached parent, and left public so callers can reach the
     * panels directly.
     */
    val viewBinding = ViewCommandSoundDialogBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * While this is null, every button click is ignored.
     */
    var listener: CommandActionListener? = null


    /**
     * All seven buttons share this view's onClick, which tells them apart by id.
     */
    init {
        viewBinding.viewPreview.btnPreviewCancel.setOnClickListener(this)
        viewBinding.viewPreview.btnPreviewSend.setOnClickListener(this)
        viewBinding.viewRequest.btnRequestWait.setOnClickListener(this)
        viewBinding.viewFail.btnFailConfirm.setOnClickListener(this)
        viewBinding.viewFail.btnFailRetry.setOnClickListener(this)
        viewBinding.viewSuccess.btnSuccessConfirm.setOnClickListener(this)
        viewBinding.viewSuccess.btnClose.setOnClickListener(this)

    }

    /**
     * Gives callers direct access to the preview description view.
     */
    fun previewDescribeView(): TextView = viewBinding.viewPreview.tvPreviewDescribe

    fun showPreview(@DrawableRes iconId: Int, describeStr: String) {
        viewBinding.viewPreview.root.visibility = View.VISIBLE
        viewBinding.viewRequest.root.visibility = View.GONE
        viewBinding.viewFail.root.visibility = View.GONE
        viewBinding.viewSuccess.root.visibility = View.GONE

        viewBinding.viewPreview.ivPreviewIcon.setImageResource(iconId)
        viewBinding.viewPreview.tvPreviewDescribe.text = describeStr
        // Resets the outer visibility, because hide may have set it to GONE.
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

        // When waitScendTime is above zero the label becomes O4 text, then "(", the number, Bf
        // text and ")", so 30 gives O4(30Bf). Zero or a negative value shows the O4 text alone.
        viewBinding.viewRequest.btnRequestWait.text = if (waitScendTime > 0) (StringUtils.getString(R.string.O4) + "(" + waitScendTime + StringUtils.getString(R.string.Bf) + ")") else StringUtils.getString(R.string.O4)
        // Glide loads the waiting icon again on each call.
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

        // The title is set directly, so passing null shows empty text.
        viewBinding.viewFail.tvFailTitle.text = fail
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
        // A null sendSuccess keeps whatever description the success panel showed before.
        sendSuccess?.let {
            viewBinding.viewSuccess.tvSuccessDescribe.text = it
        }
        visibility = View.VISIBLE


    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Reflects only the outer view's visibility, not which panel is showing.
     */
    val isShowing: Boolean
        get() = visibility == View.VISIBLE

    override fun onClick(v: View?) {
        // A null view returns at once without calling the listener.
        when (v?.id ?: return) {
            viewBinding.viewRequest.btnRequestWait.id -> listener?.onAction(1)
            viewBinding.viewFail.btnFailConfirm.id -> listener?.onAction(1)
            viewBinding.viewSuccess.btnSuccessConfirm.id -> listener?.onAction(1)

            viewBinding.viewPreview.btnPreviewCancel.id -> listener?.onAction(1)
            viewBinding.viewPreview.btnPreviewSend.id -> listener?.onAction(2)
            viewBinding.viewFail.btnFailRetry.id -> listener?.onAction(2) //重试

            // The close button is the only source of code 4.
            viewBinding.viewSuccess.btnClose.id -> listener?.onAction(4)
        }
    }
}
