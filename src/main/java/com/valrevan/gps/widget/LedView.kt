/*
 * Two-option switch panel with cancel and send buttons. Callers chain the setters to stage a
 * title, the option labels and the starting choice, then call show() to apply them to the inflated
 * views. The radio group keeps index in step with the checked option: open is 0 and close is 1. A
 * send click passes that index to the send listener, while cancel always passes 0.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewLedBinding
import com.valrevan.gps.listener.CommandPreviewListener

class LedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val viewBinding = ViewLedBinding.inflate(LayoutInflater.from(context), this, true)
    private var title: String? = null
    private var btnText1: String? = null
    private var btnText2: String? = null
    private var sendAction: CommandPreviewListener? = null
    private var cancelAction: CommandPreviewListener? = null
    private var index: Int = 0

    init {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)
        // A checked id other than the two options leaves index unchanged.
        viewBinding.groupSwitch.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                viewBinding.radioOpen.id -> {
                    index = 0
                }

                viewBinding.radioClose.id -> {
                    index = 1
                }
            }
        }
        // Starts with the first option checked, which also sets index to 0 through the listener
        // above.
        viewBinding.groupSwitch.check(viewBinding.radioOpen.id)
    }

    fun addCancelAction(listener: CommandPreviewListener? = null): LedView {
        cancelAction = listener
        return this
    }

    fun addSendAction(listener: CommandPreviewListener? = null): LedView {
        sendAction = listener
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnCancel.id -> cancelAction?.onClick(this, 0)
            viewBinding.btnAction.id -> sendAction?.onClick(this, index)
        }
    }

    fun setBtnText1(btnText1: String): LedView {
        this.btnText1 = btnText1
        return this
    }

    fun setBtnText2(btnText2: String): LedView {
        this.btnText2 = btnText2
        return this
    }

    /**
     * The value is only staged here; show() checks the matching option, and any value other than 1
     * selects the first option.
     */
    fun setIndex(index: Int): LedView {
        this.index = index
        return this
    }

    fun setTitle(title: String): LedView {
        this.title = title
        return this
    }

    /**
     * A null staged text leaves the layout's own text in place. Checking an option here fires the
     * group listener, so index is 0 or 1 after this call.
     */
    fun show() {
        if (title != null) {
            viewBinding.tvTitle.text = title
        }
        if (btnText1 != null) {
            viewBinding.radioOpen.setText(btnText1)
        }
        if (btnText2 != null) {
            viewBinding.radioClose.setText(btnText2)
        }
        if (index == 1) {
            viewBinding.groupSwitch.check(viewBinding.radioClose.id)
        } else {
            viewBinding.groupSwitch.check(viewBinding.radioOpen.id)
        }
    }
}
