/*
 * Checks that AutoStretchView, built from an attribute set whose minimum width exceeds its
 * maximum, can still draw into a native-graphics bitmap.
 */
package com.valrevan.gps.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoStretchViewTest {

    @Test fun aMinimumWidthNotBelowTheMaximumStillDraws() {
        // 250dp is above the 200dp default maximum: the widths are refused, the view still draws.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.d, "250dp").build()
        val view = AutoStretchView(AppRun.app, attrs)
        // No assertion follows: the test fails only if building or drawing throws.
        view.draw(Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)))
    }
}
