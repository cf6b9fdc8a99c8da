/*
 * Shows the state of a sent command through three inflated panels: request, fail and success. Each
 * show method makes one panel visible, fills it and makes this view VISIBLE. showLoading() stores
 * the title that the fail and success panels reuse, so a title set there carries over to them.
 * Button clicks become action codes for the listener: 1 from wait, fail confirm and success
 * confirm, and 3 from retry. Copy is handled here by copying the success content and showing a
 * toast.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewCommandPromptBinding
import com.valrevan.gps.listener.CommandActionListener

class CommandPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Starts empty, not null, so fail or success before any showLoading() writes an empty title.
     * After showLoading(…, null), those titles are left unchanged.
     */
    var title: String? = ""
    val viewBinding = ViewCommandPromptBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While null, every button except copy does nothing.
     */
    var listener: CommandActionListener? = null

    init {
        viewBinding.viewRequest.btnRequestWait.setOnClickListener(this)
        viewBinding.viewFail.btnFailConfirm.setOnClickListener(this)
        viewBinding.viewFail.btnFailRetry.setOnClickListener(this)
        viewBinding.viewSuccess.btnSuccessConfirm.setOnClickListener(this)
        viewBinding.viewSuccess.btnSuccessCopy.setOnClickListener(this)
    }

    /**
     * 隐藏
     */
    fun hide() {
        visibility = View.GONE
    }

    /**
     * 是否正在显示
     * @return Boolean
     */
    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.viewRequest.btnRequestWait.id -> {
                listener?.onAction(1)
            }

            viewBinding.viewFail.btnFailConfirm.id -> {
                listener?.onAction(1)
            }

            viewBinding.viewSuccess.btnSuccessConfirm.id -> {
                listener?.onAction(1)
            }

            viewBinding.viewFail.btnFailRetry.id -> {
                listener?.onAction(3)
            }

            viewBinding.viewSuccess.btnSuccessCopy.id -> {
                // Copies whatever the content view currently shows; the toast is built from the
                // same text.
                val copyContent = viewBinding.viewSuccess.tvSuccessContent.text
                ToastUtils.showLong(StringUtils.getString(R.string.copied_content, copyContent))
                ClipboardUtils.copyText(copyContent)
            }
        }
    }

    /**
     * 显示错误视图
     * @param result String
     * @param message String?
     */
    fun showFail(result: String? = null, message: String? = StringUtils.getString(R.string.command_fail_tips)) {
        viewBinding.viewRequest.root.visibility = View.GONE
        viewBinding.viewFail.root.visibility = View.VISIBLE
        viewBinding.viewSuccess.root.visibility = View.GONE
        title?.let {
            viewBinding.viewFail.tvFailTitle.text = it
        }
        // A null message keeps the fail text already shown, while leaving the argument out uses
        // the default fail tip.
        message?.let {
            viewBinding.viewFail.tvFailContent.text = message
        }
        visibility = View.VISIBLE
    }


    /**
     * 显示请求视图
     * @param millis Int
     */
    fun showLoading(millis: Int, title: String?) {
        this.title = title
        viewBinding.viewRequest.root.visibility = View.VISIBLE
        viewBinding.viewFail.root.visibility = View.GONE
        viewBinding.viewSuccess.root.visibility = View.GONE
        title?.let {
            viewBinding.viewRequest.tvRequestTitle.text = it
        }
        // For example, millis 5 gives the wait text followed by "(5" and the second unit. Zero or
        // negative gives the wait text alone. The number is appended as given.
        viewBinding.viewRequest.btnRequestWait.text =
            if (millis > 0) StringUtils.getString(R.string.command_wait) + "(" + millis + StringUtils.getString(R.string.unit_second) + ")" else StringUtils.getString(R.string.command_wait)
        Glide.with(context).load(R.drawable.ic_load).into(viewBinding.viewRequest.ivRequestIcon)
        visibility = View.VISIBLE
    }


    /**
     * 显示成功视图
     * @param result String
     * @param message String?
     */
    fun showSuccess(result: String? = null, message: String? = StringUtils.getString(R.string.command_success_tips)) {
        viewBinding.viewRequest.root.visibility = View.GONE
        viewBinding.viewFail.root.visibility = View.GONE
        viewBinding.viewSuccess.root.visibility = View.VISIBLE
        title?.let {
            viewBinding.viewSuccess.tvSuccessTitle.text = it
        }
        message?.let {
            viewBinding.viewSuccess.tvSuccessTips.text = it
        }
        // Reset first, so a success without a result shows the icon and hides copy even after an
        // earlier result; INVISIBLE keeps the copy button's space.
        viewBinding.viewSuccess.ivSuccessIcon.visibility = View.VISIBLE
        viewBinding.viewSuccess.btnSuccessCopy.visibility = View.INVISIBLE
        // 结果不为空时显示结果内容并允许复制
        if (!result.isNullOrEmpty()) {
            viewBinding.viewSuccess.ivSuccessIcon.visibility = View.GONE
            viewBinding.viewSuccess.btnSuccessCopy.visibility = View.VISIBLE
            // Without a result, this view keeps any text from an earlier success.
            viewBinding.viewSuccess.tvSuccessContent.text = result
            viewBinding.viewSuccess.tvSuccessContent.text = result
        }
        visibility = View.VISIBLE
    }

}
