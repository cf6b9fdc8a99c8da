/*
 * Defines a guide step laid out below the highlighted view with an 8 dp right margin; its next
 * button sends the guide to page 1.
 */
package com.valrevan.gps.module.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R

class GuideTopMarginStep(layoutResId: Int) : RelativeGuide(layoutResId, Gravity.BOTTOM) {

    override fun offsetMargin(outInfo: RelativeGuide.MarginInfo, rootView: ViewGroup, highlight: View) {
        outInfo.rightMargin = SizeUtils.dp2px(8.0f)
    }

    override fun onLayoutInflated(view: View, controller: Controller) {
        view.findViewById<View>(R.id.btn_guide_next).setOnClickListener {
            // Jumps to a fixed page index, so reordering the guide's pages changes where this
            // button leads.
            controller.showPage(1)
        }
    }
}
