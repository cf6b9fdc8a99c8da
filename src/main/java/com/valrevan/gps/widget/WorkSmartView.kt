/*
 * A ConstraintLayout subclass that adds no behaviour; JvmOverloads lets XML inflation reach the
 * two-argument constructor.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class WorkSmartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

}
