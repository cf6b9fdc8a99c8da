/*
 * Inflates a marker background layout into itself and picks its one image at construction: isBegin
 * selects its own image and ignores isSmall, otherwise isSmall chooses between a small and a large
 * image.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewMarkerDeviceBgBinding

class DeviceMarkerBg @JvmOverloads constructor(
    context: Context,
    isSmall: Boolean = false,
    isBegin: Boolean = false
) : ConstraintLayout(context, null) {
    private val viewBinding: ViewMarkerDeviceBgBinding = ViewMarkerDeviceBgBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {

        if (isBegin) {
            viewBinding.ivBg.setImageResource(R.drawable.drawable2131231592)
        } else {
            viewBinding.ivBg.setImageResource(
                if (isSmall) R.drawable.drawable2131230949 else R.drawable.drawable2131230950
            )

        }

    }
}
