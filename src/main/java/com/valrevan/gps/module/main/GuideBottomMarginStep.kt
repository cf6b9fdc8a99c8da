/*
 * Defines a guide step whose layout sits above the highlighted view, with a 1 dp left margin and a
 * 44 dp bottom margin; its next button closes the whole guide.
 */
package com.valrevan.gps.module.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R

class GuideBottomMarginStep(layoutResId: Int) : RelativeGuide(layoutResId, Gravity.TOP) {

    override fun offsetMargin(outInfo: RelativeGuide.MarginInfo, rootView: ViewGroup, highlight: View) {
        outInfo.leftMargin = SizeUtils.dp2px(1.0f)
        // dp2px converts using the screen density, so the offset keeps the same physical size
        // across devices.
        outInfo.bottomMargin = SizeUtils.dp2px(44.0f)
    }

    override fun onLayoutInflated(view: View, controller: Controller) {
        // The inflated layout must contain btn_guide_next, or this call fails.
        view.findViewById<View>(R.id.btn_guide_next).setOnClickListener {
            // Unlike the other two steps, this button calls remove() rather than showPage(...).
            controller.remove()
        }
    }
}
