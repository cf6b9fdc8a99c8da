/*
 * Lists the commands offered for one device type and turns a tap on each into a dialog. Restart,
 * locate and ICCID query send fixed command strings through IconCommandDialog, while LBS, LED,
 * shock and voice control open dialogs that take the row's current value and a callback. Each
 * entry's funcType (the third Command argument) ties together the list row, its branch in
 * onCommandSelected and the row that onCommandResult updates. Stored results are requested by
 * query key in onResumeRefresh and again from each dialog callback. onCommandResult matches a
 * result's searchValue against those same keys and writes the value and its display text into the
 * matching row.
 */
package com.valrevan.gps.module.command

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.module.command.dialog.G510SosCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog
import com.valrevan.gps.module.command.dialog.ShockCommandDialog
import com.valrevan.gps.module.command.dialog.VoiceControlCommandDialog
import com.valrevan.gps.util.getModeText
import com.valrevan.gps.util.getSwitchText
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.withUnitSuffix

class G510CommandFragment : CommandListFragment() {

    // 命令结果的查询键
    private var ledCommand =
        CommandParamName.COMMON_LED.stripPercentSuffix().toJsonArray()
    /**
     * Like ledCommand, each key is the format constant the dialogs use, passed through
     * stripPercentSuffix and toJsonArray. It must equal CommandResult.searchValue exactly, or
     * onCommandResult skips the result.
     */
    private var lbsCommand =
        CommandParamName.COMMON_LBS.stripPercentSuffix().toJsonArray()
    private var voiceControlCommand =
        CommandParamName.COMMON_VOICE_CONTROL.stripPercentSuffix().toJsonArray()
    private var shockCommand =
        CommandParamName.COMMON_SHOCK.stripPercentSuffix().toJsonArray()

    /**
     * The second argument becomes item.value, which onCommandSelected hands to the dialog as the
     * current setting. The third is the funcType that onCommandSelected and onCommandResult switch
     * on, so changing a number here means changing it in both places.
     */
    override fun getCommands(): List<Command> = buildList {
        add(Command(getString(R.string.locate_now), "", 5))
        add(Command(getString(R.string.restart), "", 3))
        add(Command(getString(R.string.sos_number_setting), "", 2))
        add(Command(getString(R.string.lbs_switch), getString(R.string.switch_default_state), 17))
        add(Command(getString(R.string.led_switch), getString(R.string.switch_default_state), 18))
        add(Command(getString(R.string.shock_sensitivity), getString(R.string.shock_default_level), 19))
        add(Command(getString(R.string.voice_control), getString(R.string.voice_control_default), 20))
        add(Command(getString(R.string.query_iccid), "", 21))
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // A result without paramKv is dropped, and so is one whose searchValue matches none of the
        // four keys, since the when has no else branch.
        val paramKv = commandResult.paramKv ?: return
        when (commandResult.searchValue) {
            // LED and LBS report their state under "on" and are shown through getSwitchText. Voice
            // control and shock report "level", rendered with getModeText and withUnitSuffix. Both
            // the raw value and the text go to the row with the given funcType.
            ledCommand -> updateCommandHistory(
                paramKv["on"],
                paramKv["on"].getSwitchText(),
                18
            )

            lbsCommand -> updateCommandHistory(
                paramKv["on"],
                paramKv["on"].getSwitchText(),
                17
            )

            voiceControlCommand -> updateCommandHistory(
                paramKv["level"],
                paramKv["level"].getModeText(),
                20
            )

            shockCommand -> updateCommandHistory(
                paramKv["level"],
                paramKv["level"].withUnitSuffix(),
                19
            )
        }
    }

    override fun onCommandSelected(item: Command) {
        when (item.funcType) {
            // Fixed commands pass a title, a tip, an icon and the literal command string, here
            // "RESET#", to IconCommandDialog.
            3 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.restart_title), getString(R.string.restart_tip),
                    R.drawable.drawable2131231777, "RESET#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.locate_now), getString(R.string.locate_now_tip),
                    R.drawable.drawable2131231638, "LJDW#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            2 -> {
                val dialog = G510SosCommandDialog()
                dialog.showNow(requireActivity().supportFragmentManager, "G510SosNumCommandDialog")
            }

            21 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.query_iccid), StringUtils.getString(R.string.query_iccid_tip),
                    R.drawable.drawable2131231617, "CXCS#ICCID"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // If the row has no value, the dialog starts at "1". The on and off command strings
            // are COMMON_LED formatted with 1 and 0.
            18 -> {
                LedCommandDialog.newInstance(
                    item.value ?: "1",
                    String.format(CommandParamName.COMMON_LED, 1),
                    String.format(CommandParamName.COMMON_LED, 0),
                    ::sendLedCommand
                ).showNow(requireActivity().supportFragmentManager, "LedCommandDialog")
            }

            17 -> {
                LbsCommandDialog.newInstance(
                    item.value ?: "1",
                    String.format(CommandParamName.COMMON_LBS, 1),
                    String.format(CommandParamName.COMMON_LBS, 0),
                    ::sendLbsCommand
                ).showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }

            // Shock sensitivity gets only the current value, defaulting to "1", and its callback;
            // no command strings are built here.
            19 -> {
                ShockCommandDialog.newInstance(
                    item.value ?: "1",
                    ::sendShockCommand
                ).showNow(requireActivity().supportFragmentManager, "ShockCommandDialog")
            }

            // Voice control falls back to "73" when the row has no value, and receives
            // COMMON_VOICE_CONTROL unformatted.
            20 -> {
                VoiceControlCommandDialog.newInstance(
                    item.value ?: "73",
                    CommandParamName.COMMON_VOICE_CONTROL,
                    ::sendVoiceControlCommand
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "VoiceControlCommandDialog"
                )
            }
        }
    }

    /**
     * Requests stored results for all four keys that onCommandResult recognises, so the rows
     * reflect the latest reported settings.
     */
    override fun onResumeRefresh() {
        viewModel.queryCommandResult(ledCommand)
        viewModel.queryCommandResult(lbsCommand)
        viewModel.queryCommandResult(voiceControlCommand)
        viewModel.queryCommandResult(shockCommand)
    }

    /**
     * Passed to the LED dialog as its callback. Whatever state the dialog reports, this re-queries
     * the LED result key so the row can be refreshed.
     */
    private fun sendLedCommand(isOn: Int) {
        viewModel.queryCommandResult(ledCommand)
    }

    private fun sendLbsCommand(isOn: Int) {
        viewModel.queryCommandResult(lbsCommand)
    }

    private fun sendShockCommand(level: Int) {
        viewModel.queryCommandResult(shockCommand)
    }

    /**
     * Callback from the voice control dialog; it re-queries the voice control key in the same way.
     */
    private fun sendVoiceControlCommand(level: Int) {
        viewModel.queryCommandResult(voiceControlCommand)
    }

}
