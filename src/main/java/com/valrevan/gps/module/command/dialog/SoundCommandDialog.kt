/*
 * Dialog that previews a sound command with an image and a message, then sends an on or off order
 * depending on the action code from its root prompt view. The root view shows every state:
 * preview, loading, success and failure. A successful result sets the close button's label, shows
 * the result and posts an empty command_notify_event on the event bus.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandSoundBinding
import com.valrevan.gps.eventbus.EventBus

class SoundCommandDialog : BaseCommandDialog<DialogCommandSoundBinding>({ inflater, parent, attach ->
    DialogCommandSoundBinding.inflate(inflater, parent, attach)
}) {

    // These defaults are replaced in onCreate by getString, which gives null for a missing key, so
    // msg can be null and initView falls back to an empty string.
    private var msg: String? = ""
    private var orderValueOn: String? = ""
    private var drawableId: Int? = null
    private var orderValueOff: String? = ""
    private var closeMsg: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            msg = it.getString("parameter_key0")
            // A missing key gives the default preview image; newInstance leaves the key out when
            // drawId is null.
            drawableId = it.getInt("parameter_key1", R.drawable.ic_command_sound_preview)
            orderValueOn = it.getString("parameter_key2")
            orderValueOff = it.getString("parameter_key3")
            closeMsg = it.getString("parameter_key4")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    private fun bindListeners() {
        viewBinding.run {
            root.listener = CommandActionListener {
                when (it) {
                    // 4: close, send the off command
                    4 -> orderValueOff?.let { order ->
                        root.viewBinding.viewSuccess.btnClose.visibility = View.GONE
                        // Sends the off order with no parameter map, after hiding the close
                        // button.
                        sendCommand(order, null)
                    }
                    // 2: retry, send the on command
                    2 -> orderValueOn?.let { order ->
                        sendCommand(order, null)
                    }
                    else -> {
                        // Codes other than 4 and 2 close the dialog; code 4 or 2 with a null order
                        // does nothing at all.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    fun initView() {
        viewBinding.run {
            // drawableId is null only when there were no arguments, and in that case the default
            // image is used too.
            root.showPreview(drawableId ?: R.drawable.ic_command_sound_preview, msg ?: "")
        }
    }

    override fun finishCommand(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.finishCommand(commandType, result, tips, reply)
        viewBinding.run {
            when (commandType) {
                4 -> {
                    // The label is set before showSuccess so the success view appears with
                    // closeMsg; a null closeMsg leaves the button with empty text.
                    root.viewBinding.viewSuccess.btnClose.text = closeMsg
                    root.showSuccess(result, tips)
                    // Posted only on success, with no payload, to subscribers of
                    // command_notify_event.
                    EventBus.postEmpty("command_notify_event")
                }
                3 -> {
                    root.showFail(result, tips)
                }
            }
        }
    }

    override fun onCommandTick(progress: Int) {
        super.onCommandTick(progress)
        // Unlike the SOS dialogs, no loading text is passed here.
        viewBinding.root.showLoading(progress)
    }

    companion object {
        @JvmStatic
        fun newInstance(msg: String?, drawId: Int?, orderValueOn: String?, orderValueOff: String?, closeMsg: String?) =
                SoundCommandDialog().apply {
                    arguments = Bundle().apply {
                        putString("parameter_key0", msg)
                        // Null values are left out of the bundle so onCreate's defaults apply;
                        // only msg is stored even when null.
                        drawId?.let { putInt("parameter_key1", it) }
                        orderValueOn?.let { putString("parameter_key2", it) }
                        orderValueOff?.let { putString("parameter_key3", it) }
                        closeMsg?.let { putString("parameter_key4", it) }
                    }
                }
    }
}
