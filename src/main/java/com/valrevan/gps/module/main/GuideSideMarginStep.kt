package com.valrevan.gps.module.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R

class GuideSideMarginStep(layoutResId: Int) : RelativeGuide(layoutResId, Gravity.BOTTOM) {

    override fun offsetMargin(outInfo: RelativeGuide.MarginInfo, rootView: ViewGroup, highlight: View) {
        // Only leftMargin is set here; the top step sets rightMargin instead, and the bottom step sets
        // leftMargin and bottomMargin.
        outInfo.leftMargin = SizeUtils.dp2px(1.0f)
    }

    override fun onLayoutInflated(view: View, controller: Controller) {
        // The layout must contain btn_guide_next, or the null lookup throws here.
        view.findViewById<View>(R.id.btn_guide_next).setOnClickListener {
            controller.showPage(3)
        }
    }

}
