/*
 * A row view that shows a title and a right-hand text, both taken at first from the title and hint
 * XML attributes. The constructor reads those attributes and passes them through ParameterBuilder
 * into setParameter, which copies the built values into the bound text views. After that, callers
 * read and replace the right text, its colour and its trailing icon directly.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewUserItemBinding
import kotlin.jvm.JvmOverloads

@SuppressLint("CustomViewStyleable")
@StabilityInferred(parameters = 0)
class UserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
),
    View.OnClickListener
{

    private var viewBinding = ViewUserItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.UserItemView)
        // Missing attributes become empty strings, so the text views start blank rather than
        // receiving null.
        val titleText = typeArray.getString(R.styleable.UserItemView_title) ?: ""
        val hintText = typeArray.getString(R.styleable.UserItemView_hint) ?: ""
        typeArray.recycle()

        setParameter(
            parameterBuilder = ParameterBuilder()
                    .setTitle(titleText)
                    .setHint(hintText)
        )
    }

    private fun setParameter(parameterBuilder: ParameterBuilder) {
        val finalParameter = parameterBuilder.build()
        viewBinding.tvTitle.text = finalParameter.title
        viewBinding.tvRight.text = finalParameter.hint
    }

    // Returns whatever is shown at the moment, either the XML hint or text set later.
    fun getRightText(): String {
        return viewBinding.tvRight.text.toString()
    }

    fun setRightText(text: String) {
        viewBinding.tvRight.text = text
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            else -> null
        }
    }

    fun setRightTextColor(
        color: Int,
        drawable: Drawable? = null
    ) {
        viewBinding.tvRight.setTextColor(color)
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is given its
        // minimum size. Passing null removes any existing end icon.
        drawable?.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight,
        )
        viewBinding.tvRight.setCompoundDrawables(null, null, drawable, null)
    }

    data class Parameter(
        var title: String,
        var hint: String
    )

    // A fluent builder: each setter returns the same instance, and any field left unset defaults
    // to an empty string.
    class ParameterBuilder {
        private var title = ""
        private var hint = ""

        fun build(): Parameter {
            return run {
                Parameter(
                    title = title,
                    hint = hint
                )
            }
        }

        fun setHint(hint: String): ParameterBuilder {
            this.hint = hint
            return this
        }

        fun setTitle(title: String): ParameterBuilder {
            this.title = title
            return this
        }
    }

}
