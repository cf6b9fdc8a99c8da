/*
 * Shows a dismissible tip with a title, body and one action button, sized to the screen width less
 * a fixed margin. Empty text values leave the layout's own text in place.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFenceTipBinding

class TipsDialog : BaseDialogFragment<DialogFenceTipBinding>(DialogFenceTipBinding::inflate) {

    var onAgree: (() -> Unit)? = null
    var title: String = ""
    var content: String = ""
    var buttonText: String = ""
    /**
     * Not read from arguments, so it must be set on the instance before the view is created.
     */
    var showTitle: Boolean = true

    override fun onDialogShown() {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // Leaves 32 dp on each side; e.g. a 1080 px screen at density 3 gives 1080 − 192 = 888
            // px.
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f)
            window.attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to "", so a bundle lacking one clears a value set earlier through
        // the property.
        arguments?.let {
            title = it.getString("title", "")
            content = it.getString("content", "")
            buttonText = it.getString("buttonText", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
            if (title.isNotEmpty()) tvTitle.text = title
            if (content.isNotEmpty()) tvContent.text = content
            if (buttonText.isNotEmpty()) tvAgree.text = buttonText

            ivCancel.setOnClickListener { onCancelClick(it) }
            tvAgree.setOnClickListener { onAgreeClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onAgreeClick(view: View) {
        // Runs the callback before closing; with none set the button just closes.
        onAgree?.invoke()
        dismiss()
    }

    companion object

}
