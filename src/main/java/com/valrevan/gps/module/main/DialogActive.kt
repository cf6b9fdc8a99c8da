/*
 * Shows an activation notice with a width derived from the screen. Its close icon and confirm text
 * share one click handler, which logs a different analytics event for each before dismissing.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogActiveBinding
import com.valrevan.gps.util.AnalyticsTracker

/**
 * 激活提示弹窗
 */
class DialogActive :
    BaseDialogFragment<DialogActiveBinding>(DialogActiveBinding::inflate),
    View.OnClickListener {

    override fun onDialogShown() {
        dialog?.window?.let {
            it.attributes = it.attributes.apply {
                // Leaves 64dp of total side margin. On a 1080px-wide screen at density 3, the
                // width is 1080 − 192 = 888px.
                width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            ivClose.setOnClickListener(this@DialogActive)
            tvGotIt.setOnClickListener(this@DialogActive)
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val vid = v?.id
        with(viewBinding) {

            when (vid) {
                ivClose.id, tvGotIt.id -> {
                    // Only the event name differs between the two buttons. Both then dismiss.
                    if(v?.id == tvGotIt.id) {
                        AnalyticsTracker.trackClick("homePage_viewActivation_know_click")
                    } else {
                        AnalyticsTracker.trackClick("homePage_viewActivation_closeIcon_click")
                    }
                    dismiss()
                }
            }
        }
    }
}
