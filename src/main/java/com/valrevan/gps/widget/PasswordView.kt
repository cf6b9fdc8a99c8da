/*
 * Builds a password field with an eye icon that toggles between masked and plain text, plus a hint
 * read from an XML attribute. Text changes go through an internal watcher, registered once, that
 * relays each event to at most one external TextWatcher. The builder classes only carry the hint
 * into the field.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewPasswordBinding

class PasswordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private var viewBinding = ViewPasswordBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True means the text is shown plainly and the h6 icon is displayed. False, the starting
     * state, means the text is masked.
     */
    private var isClicked = false
    /**
     * Holds a single watcher. Keeping it here lets it be swapped without touching the EditText's
     * own listeners.
     */
    private var textWatcher: TextWatcher? = null

    init {
        viewBinding.ivIcon.setOnClickListener(this)
        viewBinding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textWatcher?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                textWatcher?.afterTextChanged(s)
            }
        })
        // The hint falls back to an empty string when the attribute is absent. The typed array is
        // recycled once the value has been copied out.
        context.obtainStyledAttributes(attrs, R.styleable.b0).apply {
            val hint = getString(R.styleable.b0_d0) ?: ""

            recycle()

            setParameter(ParameterBuilder().setHint(hint))
        }
    }

    private fun setParameter(builder: ParameterBuilder) {
        builder.build().let {
            viewBinding.edtContent.hint = it.hint
        }
    }

    /**
     * Replaces any earlier watcher instead of adding another one.
     */
    fun addTextChangedListener(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
    }

    fun setEdtText(input: String) {
        viewBinding.edtContent.apply {
            setText(input)
            // Places the caret after the inserted text.
            setSelection(input.length)
        }
    }

    /**
     * Leading and trailing whitespace is removed from the returned value.
     */
    fun getEdtText(): String = viewBinding.edtContent.text.toString().trim()

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == viewBinding.ivIcon.id) {
                isClicked = !isClicked
                viewBinding.ivIcon.setImageResource(if (isClicked) R.drawable.h6 else R.drawable.g6)
                viewBinding.edtContent.transformationMethod = if (isClicked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                // Puts the caret back at the end after the transformation swap.
                viewBinding.edtContent.setSelection(viewBinding.edtContent.length())
            }
        }
    }

    fun setBackgroundRes(@DrawableRes resId: Int) {
        viewBinding.root.setBackgroundResource(resId)
    }

    fun showPassword() {
        // Simulates an icon tap, so it toggles the state: calling it while the text is already
        // shown masks it again.
        viewBinding.ivIcon.performClick()
    }

    data class Parameter(
        var hint: String
    )

    class ParameterBuilder {
        private var title: String = ""
        private var hint: String = ""

        fun setHint(hint: String): ParameterBuilder {
            this.hint = hint
            return this
        }

        /**
         * Only the hint is copied into Parameter.
         */
        fun build(): Parameter {
            return Parameter(
                hint
            )
        }
    }

}
