/*
 * Shows a voice-sensitivity picker for a device, asks the device for its current level when the
 * view is created, and moves the picker to any "level" that comes back. Choosing an item opens a
 * VoicePromptDialog that sends the position as the new level. Modes 1 and 6 first show a
 * confirmation message. When the prompt reports a result, the position becomes the current
 * sensitivity, held in a companion field that every instance shares. onCreate reads the arguments
 * first; onViewCreated then wires listeners, sends the query and starts observing.
 */
package com.valrevan.gps.module.command.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogVoiceControlBinding
import com.valrevan.gps.listener.CommandResultListener
import com.valrevan.gps.module.record.VoicePromptDialog
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.toJsonObject
import com.valrevan.gps.widget.VoiceSensitiveView

/**
 * 声音控制命令弹窗
 */
class VoiceControlDialog : BaseCommandDialog<DialogVoiceControlBinding>(DialogVoiceControlBinding::inflate), VoiceSensitiveView.onSelectListener,
    View.OnClickListener {

    /**
     * Read from the arguments; onSelect uses it to decide whether to confirm first. It stays null
     * if no arguments were set, which means no confirmation.
     */
    private var mode: Int? = null
    private var defaultSensitivity: Int? = 0

    companion object {
        /**
         * A companion field, so it is shared by all instances and outlives a dismissed dialog.
         * Only updateSensitivity writes it.
         */
        var currentSensitivity: String = "50"

        /** The keys match the ones read in onCreate: the voice state as mode, then the second value. */
        fun newInstance(mode: Int, defaultSensitivity: Int) = VoiceControlDialog().apply {
            arguments = Bundle().apply {
                putInt("parameter_key0", mode)
                putInt("parameter_key1", defaultSensitivity)
            }
        }
    }

    private fun loadSensitivity() {
        // The reply is not returned here; it arrives through commandResultLiveData, which
        // observeViewModel hooks up right after this call.
        viewModel.queryCommandResult(CommandParamName.VOICE_SENSITIVITY.stripPercentSuffix().toJsonArray())
    }

    private fun initView() {
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.viewVoiceControl.voiceSensitive.setOnSelectListener(this)
    }

    private fun onCommandResult(result: Result<CommandResult?>) {
        // A failed or null result gives a null map, so nothing changes. Only a non-null value
        // under "level" is applied.
        val map = result.getOrNull()?.paramKv
        if (map != null && map.containsKey("level")) {
            map["level"]?.let { updateSensitivity(it) }
        }
    }

    private fun applyLevelFromIndex(index: Int, code: Int) {
        // The position itself becomes the sensitivity text, e.g. position 2 becomes "2".
        updateSensitivity(index.toString())
    }

    private fun updateSensitivity(sensitivity: String) {
        // The shared value is written before the picker is refreshed.
        currentSensitivity = sensitivity
        viewBinding.viewVoiceControl.voiceSensitive.updateItem(sensitivity)
    }

    fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        viewModel.commandResultLiveData.observe(viewLifecycleOwner) { onCommandResult(it) }

    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                tvCancel.id -> {
                    // The allowing-state-loss variant avoids an exception if the state has already
                    // been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt falls back to 0 when the key is absent.
            mode = it.getInt("parameter_key0")
            defaultSensitivity = it.getInt("parameter_key1", 0)
        }
    }

    override fun onSelect(position: Int, content: String) {
        // Modes 1 and 6 ask for confirmation before sending
        if (mode != 1 && mode != 6) {
            // E.g. mode 3, or a null mode, skips confirmation and opens the prompt at once.
            showSensitivityPrompt(position)
            return
        }
        // The title is the mode-specific tip, then the "switch to" text, then the chosen label in
        // quotes.
        val title = getString(
            if (mode == 6) R.string.sensitivity_tip_type6 else R.string.sensitivity_tip
        ) + StringUtils.getString(R.string.sensitivity_switch_to) + "“$content”"
        DeviceFunctionDispatcher.showMessageDialog(
            requireContext(),
            title,
            StringUtils.getString(R.string.prompt),
            StringUtils.getString(R.string.cancel),
            StringUtils.getString(R.string.confirm)
        ) { dialog, which ->
            onSensitivityConfirmed(position, dialog, which)
        }
    }

    private fun onSensitivityConfirmed(position: Int, dialog: Dialog?, which: Int) {
        showSensitivityPrompt(position)
    }

    private fun showSensitivityPrompt(position: Int) {
        // The position is formatted into the sensitivity command and also wrapped with the "level"
        // key as its parameters. showNow adds the prompt to this dialog's child manager right
        // away.
        VoicePromptDialog(
            String.format(CommandParamName.VOICE_SENSITIVITY, position.toString()),
            position.toString().toJsonObject("level"),
            CommandResultListener {
                // Only runs once the prompt reports back, so the picker and shared value change
                // after the send, not on selection.
                applyLevelFromIndex(position, it)
            }
        ).showNow(childFragmentManager, "UniversalCommandDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set up before the query so the picker can react to the reply.
        initView()
        loadSensitivity()
        observeViewModel()
    }
}
