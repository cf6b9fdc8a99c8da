package com.valrevan.gps.module.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.core.b
import com.app.hubert.guide.model.e
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R

class GuideSideMarginStep(layoutResId: Int) : e(layoutResId, Gravity.BOTTOM) {

    override fun c(outInfo: e.a, rootView: ViewGroup, highlight: View) {
        // Only field a is set here; the top step sets c instead, and the bottom step sets a and d.
        outInfo.a = SizeUtils.dp2px(1.0f)
    }

    override fun e(view: View, controller: b) {
        // The layout must contain btn_guide_next, or the null lookup throws here.
        view.findViewById<View>(R.id.btn_guide_next).setOnClickListener {
            controller.p(3)
        }
    }

}
