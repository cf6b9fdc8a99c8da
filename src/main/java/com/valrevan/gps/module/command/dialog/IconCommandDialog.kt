/*
 * Shows a command preview with a title, message and icon, and sends one fixed command string when
 * the user confirms. Arguments travel through the fragment Bundle: newInstance writes them and
 * onCreate reads them back before the view is built. initView connects the preview buttons and the
 * result prompt. onCommandTick then swaps the preview for a loading prompt, and finishCommand
 * shows success or failure there. Subclasses can replace sendOrder and bindPreview to change what
 * is sent or shown.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandPreviewBinding
import com.valrevan.gps.widget.CommandPreView

/**
 *
 * @描述: 弹窗-指令预览
 *
 */
open class IconCommandDialog : BaseCommandDialog<DialogCommandPreviewBinding>(DialogCommandPreviewBinding::inflate) {

    var title: String? = null
    var message: String? = null
    var icon: Int? = null
    var orderValue: String? = null
    /**
     * Not stored in the arguments Bundle, so it keeps whatever the caller assigns on the instance,
     * and stays null otherwise.
     */
    var switchEnabled:Boolean?=null

    companion object{

        @JvmStatic
        fun newInstance(title: String, message: String, icon: Int, orderValue:String): IconCommandDialog {
            val dialog = IconCommandDialog()
            val bundle = Bundle().apply {
                // These keys must match the ones read in onCreate, or the fields stay null.
                putString("parameter_key0", title)
                putString("parameter_key1", message)
                putInt("parameter_key2", icon)
                putString("parameter_key3", orderValue)
            }
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("parameter_key0")
            message = it.getString("parameter_key1")
            // getInt yields 0 when the key is absent, so icon is non-null whenever arguments
            // exist.
            icon = it.getInt("parameter_key2")
            orderValue = it.getString("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.run {
            // The switch action only calls bindPreview, which is empty here, so the switch does
            // something only in subclasses. Send does nothing when orderValue is null.
            viewPreview.setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .addSwitchAction(switchEnabled) { _, _ ->
                    bindPreview(viewPreview)
                }
                .addCancelAction { _, _ ->
                    dismissAllowingStateLoss()
                }
                .addSendAction { _, _ ->
                    orderValue?.let { sendOrder(it) }
                }
                .show()
            // 3: 重新发送, 其他: 关闭
            viewPrompt.listener = CommandActionListener { pos ->
                if (pos == 3) {
                    // Prompt position 3 resends the same orderValue, and any other position closes
                    // the dialog.
                    orderValue?.let { sendOrder(it) }
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    open fun sendOrder(orderValue: String) {
        sendCommandParam(orderValue)
    }

    override fun finishCommand(commandType: Int,result: String?, tstName: String, withCommand: Boolean) {
        super.finishCommand(commandType, result, tstName, withCommand)
        viewBinding.run {
            // commandType 4 shows the result as success and 3 as failure. Other values leave the
            // prompt unchanged.
            when (commandType) {
                4 -> {
                    viewPrompt.showSuccess(result, tstName)
                }
                3 -> {
                    viewPrompt.showFail(result, tstName)
                }
            }
        }
    }

    override fun onCommandTick(tick: Int) {
        super.onCommandTick(tick)
        viewBinding.run {
            // From the first tick on, the preview stays hidden and the prompt shows the tick count
            // with the title.
            viewPreview.visibility = View.GONE
            viewPrompt.showLoading(tick, title)
        }
    }

    open fun bindPreview(viewPreView: CommandPreView){}
}
