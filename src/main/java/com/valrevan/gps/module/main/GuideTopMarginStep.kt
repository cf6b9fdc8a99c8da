package com.valrevan.gps.module.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.core.b
import com.app.hubert.guide.model.e
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R

class GuideTopMarginStep(layoutResId: Int) : e(layoutResId, Gravity.BOTTOM) {

    override fun c(outInfo: e.a, rootView: ViewGroup, highlight: View) {
        outInfo.c = SizeUtils.dp2px(8.0f)
    }

    override fun e(view: View, controller: b) {
        // Every layout given to this step must contain btn_guide_next, or findViewById returns
        // null and this throws.
        view.findViewById<View>(R.id.btn_guide_next).setOnClickListener {
            controller.p(1)
        }
    }
}
