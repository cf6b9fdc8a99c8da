/*
 * Shows an update prompt that blocks the screen, with a background image chosen by whether the
 * current locale is simplified Chinese. Its button logs an analytics click and opens the app
 * market. The button does not dismiss the dialog, and onDialogShown turns off back and
 * outside-touch cancelling, so the prompt stays up.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogForceUpdateBinding
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.util.MarketTools

class DialogForceUpdate :
    BaseDialogFragment<DialogForceUpdateBinding>(DialogForceUpdateBinding::inflate) {

    private fun initView() {
        val isChinese = LocaleUtils.isCurrentSimplifiedChinese()

        viewBinding.apply {
            ivBg.setImageResource(if (isChinese) R.drawable.r else R.drawable.s)
            // Each tap logs the click again and reopens the market, with the dialog still behind
            // it.
            btOk.setOnClickListener {
                AnalyticsTracker.trackClick("forceUpdateReminder_updateNow_click")
                MarketTools.getInstance().openAppMarket(requireContext())
            }
        }
    }

    override fun onDialogShown() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
