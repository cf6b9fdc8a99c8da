package com.valrevan.gps.module.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.core.b
import com.app.hubert.guide.model.e
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R

class GuideBottomMarginStep(layoutResId: Int) : e(layoutResId, Gravity.TOP) {

    override fun c(outInfo: e.a, rootView: ViewGroup, highlight: View) {
        outInfo.a = SizeUtils.dp2px(1.0f)
        outInfo.d = SizeUtils.dp2px(44.0f)
    }

    override fun e(view: View, controller: b) {
        view.findViewById<View>(R.id.btn_guide_next).setOnClickListener {
            // Unlike the other two steps, this button calls k() rather than p(...).
            controller.k()
        }
    }
}
