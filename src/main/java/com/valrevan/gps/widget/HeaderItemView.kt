/*
 * A header row that inflates ViewHeaderItemBinding into itself and exposes its ivUserHeader image
 * through getImageView, so callers can load the image. The nested ParameterBuilder collects a
 * title and a hint with chainable setters. Both default to "", and build copies the current values
 * into a new Parameter.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewHeaderItemBinding

class HeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    View.OnClickListener {
    private var viewBinding: ViewHeaderItemBinding =
        ViewHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setParameter(builder: ParameterBuilder) {
        builder.build()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                else -> {}
            }
        }
    }

    /**
     * Returns the bound view itself, so any change a caller makes shows in this header.
     */
    fun getImageView(): ImageView = viewBinding.ivUserHeader

    data class Parameter(
        var title: String,
        var hint: String
    )

    class ParameterBuilder {
        private var title: String = ""
        private var hint: String = ""

        /**
         * Returns the same builder, so calls can chain; a later call overwrites an earlier value.
         */
        fun setTitle(title: String): ParameterBuilder {
            this.title = title
            return this
        }

        fun setHint(hint: String): ParameterBuilder {
            this.hint = hint
            return this
        }

        /**
         * Each call creates a new Parameter, and later builder changes do not affect ones already
         * built.
         */
        fun build(): Parameter {
            return Parameter(title, hint)
        }
    }
}
