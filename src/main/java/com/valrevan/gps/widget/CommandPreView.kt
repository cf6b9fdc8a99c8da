/*
 * Shows a command preview panel with a title, description, icon and cancel, switch and send
 * buttons. The setters and add...Action methods only store values and return this for chaining.
 * Nothing reaches the views until show() copies each non-null stored value onto them. Clicks go
 * through onClick to the stored listener, with code 0 for cancel and switch and 1 for send. show()
 * does not change this view's own visibility, while hide() sets it GONE.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewCommandPreview1Binding
import com.valrevan.gps.listener.CommandPreviewListener
import com.valrevan.gps.util.toVisibility

/**
 *Description:指令预览视图
 */
class CommandPreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val viewBinding = ViewCommandPreview1Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Any of these may be null, in which case its button's click does nothing.
     */
    private var cancelAction: CommandPreviewListener? = null
    private var sendAction: CommandPreviewListener? = null
    private var switchAction: CommandPreviewListener? = null

    private var title: String? = null
    private var message: String? = null
    private var icon: Int? = null
    /**
     * Null leaves the switch button's visibility as the layout set it; true or false is mapped by
     * toVisibility() in show().
     */
    private var switch: Boolean? = null

    init {
        viewBinding.btnPreviewCancel.setOnClickListener(this)
        viewBinding.btnPreviewSwitch.setOnClickListener(this)
        viewBinding.btnPreviewSend.setOnClickListener(this)
    }

    fun addCancelAction(listener: CommandPreviewListener? = null): CommandPreView {
        this.cancelAction = listener
        return this
    }

    fun addSendAction(listener: CommandPreviewListener? = null): CommandPreView {
        this.sendAction = listener
        return this
    }

    /**
     * Stores the flag and listener together; passing null for switch keeps the button's current
     * visibility at the next show().
     */
    fun addSwitchAction(switch: Boolean?, listener: CommandPreviewListener? = null): CommandPreView {
        this.switch = switch
        this.switchAction = listener
        return this
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * 是否正在显示
     * @return Boolean
     */
    fun isShowing(): Boolean {
        // Only VISIBLE counts; INVISIBLE and GONE both report false.
        return visibility == VISIBLE
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // Matches on view id; a null view or an id not listed is ignored.
        when (v?.id) {
            viewBinding.btnPreviewCancel.id -> {
                cancelAction?.onClick(this, 0)
            }

            viewBinding.btnPreviewSwitch.id -> {
                switchAction?.onClick(this, 0)
            }

            viewBinding.btnPreviewSend.id -> {
                sendAction?.onClick(this, 1)
            }
        }
    }

    /**
     * 设置图标
     * @param icon Int?
     * @return CommandPreView
     */
    fun setIcon(icon: Int?): CommandPreView {
        this.icon = icon
        return this
    }

    /**
     * 设置内容描述
     * @param message String
     * @return CommandPreView
     */
    fun setMessage(message: String?): CommandPreView {
        this.message = message
        return this
    }

    /**
     * 设置标题
     * @param title String
     * @return CommandPreView
     */
    fun setTitle(title: String?): CommandPreView {
        this.title = title
        return this
    }

    fun show() {
        // Null values are skipped rather than cleared, so text or an icon from an earlier show()
        // stays when a later value is null.
        if (title != null) {
            viewBinding.tvPreviewTitle.text = title
        }
        if (message != null) {
            viewBinding.tvPreviewDescribeContent.text = message
        }
        if (icon != null) {
            viewBinding.ivPreviewIcon.setImageResource(icon!!)
        }
        if (switch != null) {
            viewBinding.btnPreviewSwitch.visibility = switch!!.toVisibility()
        }
    }
}
