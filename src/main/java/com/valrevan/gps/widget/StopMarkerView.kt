/*
 * Builds a numbered stop marker that shows the given name in numTv. It decodes ic_stop_marker only
 * to read its pixel size. In small mode the text view is set to half that size, gets 4 dp of top
 * padding and 6 sp text.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.LayoutStopBinding

/**
 * 停靠点MarkerView
 */
class StopMarkerView @JvmOverloads constructor(context: Context, name: String, showSmall: Boolean = false) : ConstraintLayout(context, null) {

    private val viewBinding: LayoutStopBinding = LayoutStopBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val dro = BitmapFactory.Options()
        // decodeResource fills outWidth and outHeight in dro; the decoded bitmap itself is
        // discarded.
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_stop_marker, dro)
        val width = dro.outWidth
        val height = dro.outHeight

        if (showSmall) {
            // For example, an 80×100 px decoded image makes the text view 40×50 px.
            viewBinding.numTv.layoutParams.width = width / 2
            viewBinding.numTv.layoutParams.height = height / 2
            viewBinding.numTv.setPadding(0, SizeUtils.dp2px(4f), 0, 0)
            viewBinding.numTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
        }
        viewBinding.numTv.text = name
    }
}
