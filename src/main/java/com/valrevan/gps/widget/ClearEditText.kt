/*
 * Whether the clear icon shows is worked out in one place, updateClearButton, which construction,
 * every text change and every focus change call. It rewrites only the end slot of the relative
 * compound drawables. A touch counts as a tap on the icon only while the icon is shown, because
 * onTouchEvent reads the current end drawable, which is null while the icon is hidden.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * Edit text with a clear button at its end. The button shows while the field has focus and text;
 * tapping it empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The layout's end drawable, or the platform clear icon when it has none. */
    private val clearDrawable: Drawable? =
        (compoundDrawablesRelative[2]
            ?: ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel))?.also {
            // A drawable is drawn only within its bounds, so they are set once here at its
            // intrinsic size.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

    /** Told after the clear button has emptied the field (AccountView, MsgSystemFragment). */
    private var clearClickListener: (() -> Unit)? = null

    fun setClearClickListener(listener: () -> Unit) {
        clearClickListener = listener
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateClearButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // At construction the field has no focus, so this call removes any end drawable from the
        // layout until the field is focused and holds text.
        updateClearButton()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearButton()
    }

    private fun updateClearButton() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // The start, top and bottom drawables are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawable = compoundDrawablesRelative[2]
        // Only the finger's release is checked, and only while an end drawable is shown.
        if (drawable != null && event.action == MotionEvent.ACTION_UP) {
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            // In right-to-left layouts the end side is on the left, so the hit strip is padding
            // plus icon width measured from the left edge.
            val touchedClear = if (rtl) {
                event.x <= paddingStart + drawable.bounds.width()
            } else {
                // E.g. width 600, paddingEnd 20 and icon 48: a release at x >= 532 clears.
                event.x >= width - paddingEnd - drawable.bounds.width()
            }
            if (touchedClear) {
                // Emptying the text fires the watcher, which hides the icon again; the listener
                // runs after that.
                setText("")
                clearClickListener?.invoke()
                // The release is consumed here, so the edit text's own handling of it is skipped.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
