/*
 * Runs a remote command dialog with two display modes, normal and preview, each tied to its own
 * command string from the arguments. onCreate loads the mode and both commands. onViewCreated
 * draws the current mode and attaches the root view's action listener. initView both redraws the
 * text and sets currentCommand, so action 2 always sends the command that matches what is on
 * screen. Progress and results from the base class come back through onCommandTick and
 * finishCommand, which switch the root view to its loading, success or failure state.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandBinding
import com.valrevan.gps.eventbus.AppEventBus

class RemoteCommandDialog : BaseCommandDialog<DialogCommandBinding>(
    DialogCommandBinding::inflate
) {

    /**
     * Only 1 selects the preview layout; 0 or any other value shows the normal one.
     */
    private var previewMode: Int = 0
    /**
     * The "" default is replaced by getString in onCreate, which gives null when the key is
     * missing; a null command makes action 2 do nothing.
     */
    private var normalCommand: String? = ""
    private var previewCommand: String? = ""
    private var currentCommand: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read here, before onViewCreated, so the first initView already sees
        // the mode and both commands.
        arguments?.let {
            previewMode = it.getInt("parameter_key0")
            normalCommand = it.getString("parameter_key1")
            previewCommand = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListener()
    }

    private fun setupListener() {
        // 2: send the current command, 5: toggle the preview mode, anything else: close
        viewBinding.root.listener = CommandActionListener {
            when (it) {
                // The ?.let skips sending when the current mode's command is null.
                2 -> currentCommand?.let { cmd -> sendCommand(cmd, null) }
                5 -> {
                    // For example, 1 becomes 0, while 0 or any other value becomes 1.
                    previewMode = if (previewMode == 1) 0 else 1
                    // Calling initView again redraws the texts and swaps currentCommand to the new
                    // mode's command.
                    initView()
                }
                else -> dismissAllowingStateLoss()
            }
        }
    }

    fun initView() {
        viewBinding.run {
            if (previewMode == 1) {
                root.showPreview(
                    true,
                    R.drawable.drawable2131231787,
                    getString(R.string.Qe),
                    getString(R.string.Ke)
                )
                // The description alternates plain strings with bold, colored ones, and create()
                // applies the result to the preview description view.
                SpanUtils.with(root.previewDescribeView())
                    .append(getString(R.string.Ge)).setBold().setForegroundColor(ColorUtils.getColor(R.color.colorId49))
                    .append(getString(R.string.He))
                    .append(getString(R.string.ng)).setBold().setForegroundColor(ColorUtils.getColor(R.color.colorId49))
                    .append("。\n\n")
                    .append(getString(R.string.T3))
                    .append(getString(R.string.Ie)).setBold().setForegroundColor(ColorUtils.getColor(R.color.colorId49))
                    .append(getString(R.string.Je))
                    .create()
                // currentCommand is set in the same branch as the display, so the text and the
                // command stay matched.
                currentCommand = previewCommand
            } else {
                root.showPreview(
                    true,
                    R.drawable.drawable2131231788,
                    getString(R.string.Fe),
                    getString(R.string.Le)
                )
                SpanUtils.with(root.previewDescribeView())
                    .append(getString(R.string.Ge)).setBold().setForegroundColor(ColorUtils.getColor(R.color.colorId49))
                    .append(getString(R.string.Me))
                    .append(getString(R.string.Ne))
                    .append(getString(R.string.Oe)).setBold().setForegroundColor(ColorUtils.getColor(R.color.colorId49))
                    .append("。").create()
                currentCommand = normalCommand
            }
        }
    }

    override fun finishCommand(commandType: Int, result: String?, tips: String, reply: Boolean) {
        // The base class handles the result first, and then the root view shows the outcome.
        super.finishCommand(commandType, result, tips, reply)
        viewBinding.run {
            // 4: success, 3: failure
            when (commandType) {
                4 -> {
                    root.showSuccess(result, tips)
                    // Only a success posts "command_notify_event"; a failure changes just this
                    // view.
                    AppEventBus.postEmpty("command_notify_event")
                }
                3 -> {
                    root.showFail(result, tips)
                }
                else -> {}
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Each tick passes the base class's millis value straight to the loading display.
        viewBinding.root.showLoading(millis)
    }

}
