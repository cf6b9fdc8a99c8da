/*
 * Wraps a search field and a filter icon in a ConstraintLayout and exposes callbacks for search
 * submission and icon clicks. A search or unspecified IME action, or its key-down, passes the
 * trimmed-free field text to the search callback, when one is set, then hides the soft keyboard. A
 * click on the filter icon calls the panel listener and then the clear listener. Callers register
 * callbacks through the setters, and each setter replaces the previous one.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.valrevan.gps.databinding.ViewMsgSearchBinding
import com.valrevan.gps.util.findFragmentActivity

class MsgSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private val viewBinding: ViewMsgSearchBinding =
        ViewMsgSearchBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Despite its name, it is only invoked from a filter icon click, after the panel listener.
     */
    private var mClearListener: View.OnClickListener? = null
    private var listener: (() -> Unit)? = null
    private var searchCallBack: ((String) -> Unit)? = null

    init {
        viewBinding.ivFilter.setOnClickListener(this)

        viewBinding.edtInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs for a soft keyboard action (null event) or on key down only;
                // otherwise false is returned, so the editor applies its default handling.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    // checkSearchThen only runs the block when searchCallBack is non-null, which
                    // guards the !! against a missing callback.
                    checkSearchThen { searchCallBack!!.invoke(v.text.toString()) }
                    // KeyboardUtils.hideSoftInput runs even when no search callback is set. Returning true marks the
                    // action as consumed.
                    KeyboardUtils.hideSoftInput(context.findFragmentActivity())
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    /**
     * Exposes the inner field so callers can read or edit it directly.
     */
    fun getEditText(): ClearEditText {
        return viewBinding.edtInput
    }

    fun getGuideView(): ImageView {
        return viewBinding.ivFilter
    }

    fun setRightIcoVisibility(visibility: Int) {
        viewBinding.ivFilter.visibility = visibility
    }

    fun setClearListener(listener: View.OnClickListener) {
        mClearListener = listener
    }

    fun setPanelListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setSearchCallBack(listener: (String) -> Unit) {
        searchCallBack = listener
    }

    /**
     * Clicks from other views are ignored, because only the filter icon registers this listener.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == viewBinding.ivFilter.id) {
                checkListenerThen { listener?.invoke() }
                // Runs regardless of whether a panel listener was set.
                mClearListener?.onClick(v)
            }
        }
    }

    /**
     * Runs the block only when a panel listener is registered.
     */
    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (listener != null) {
            stuffToDo.invoke()
        }
    }

    private fun checkSearchThen(stuffToDo: () -> Unit) {
        if (searchCallBack != null) {
            stuffToDo.invoke()
        }
    }
}
