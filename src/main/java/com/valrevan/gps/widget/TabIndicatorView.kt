/*
 * A thin ConstraintLayout wrapper that inflates the tab indicator layout into itself at
 * construction and exposes the generated binding publicly, so callers set up the child views
 * directly; the view adds no behaviour of its own.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewTabIndicatorBinding
import kotlin.jvm.JvmOverloads

@SuppressLint("CustomViewStyleable")
@StabilityInferred(parameters = 0)
class TabIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
){
    val viewBinding = ViewTabIndicatorBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
