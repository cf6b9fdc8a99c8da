/*
 * Builds the command list for a device type whose commands are plain strings ending in "#", and
 * opens a dialog for each tapped row according to its funcType. Restart, locate, factory reset and
 * the version, status, parameter, SOS and mode queries open IconCommandDialog with a fixed command
 * string from the fields below. SOS setting, LBS switch and shock sensitivity open their own
 * dialogs with a format string. Only the LBS and vibration rows take stored results: lbsOnCommand
 * and vibgCommand are queried on resume and after their dialogs call back. onCommandResult then
 * writes the returned value into the row with the matching funcType.
 */
package com.valrevan.gps.module.command

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.G511SosCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.getSwitchText

class G511CommandFragment : CommandListFragment() {

    /** 重启 */
    private var resetCommand = "RESET#"

    /** 恢复出厂 */
    private var factoryCommand = "FACTORY#"

    /** 参数设置 */
    private var paramCommand = "PARAM#"

    /** SOS命令 */
    private var sosCommand = "SOS#"

    /** 定位命令 */
    private var locateCommand = "LJDW#"

    /** LBS定位 */
    private var lbsOnCommand = "LBSON".toJsonArray()
    /**
     * Formatted in the LBS branch with "1" and "0", which gives "LBSON,1#" and "LBSON,0#" for the
     * two choices; lbsOnCommand is the result key built from the same "LBSON" prefix.
     */
    private var lbsOnFormat = "LBSON,%s#"

    /** 版本查询 */
    private var versionCommand = "VERSION#"

    /** 状态查询 */
    private var statusCommand = "STATUS#"

    /** 工作模式 */
    private var modeCommand = "MODE#"

    /** 震动传感器灵敏度设置 */
    private var vibgCommand = "VIBGVALUE".toJsonArray()
    /**
     * Handed unformatted to EditShockCommandDialog together with the bounds 30 and 120;
     * vibgCommand is the result key built from the same prefix.
     */
    private var vibgValueFormat = "VIBGVALUE,%s#"

    /**
     * The shock row starts at "45", the same value onCommandSelected falls back to, and the other
     * rows carry an empty value. The funcType numbers here must match the branches in
     * onCommandSelected and onCommandResult.
     */
    override fun getCommands(): List<Command> = buildList {
        add(Command(getString(R.string.locate_now), "", 5))
        add(Command(getString(R.string.sos_setting), "", 2))
        add(Command(getString(R.string.lbs_switch), getString(R.string.switch_default_state), 17))
        add(Command(getString(R.string.shock_sensitivity), "45", 19))
        add(Command(getString(R.string.factory_reset), "", 4))
        add(Command(getString(R.string.restart), "", 3))
        add(Command(getString(R.string.query_version), "", 10))
        add(Command(getString(R.string.query_params), "", 7))
        add(Command(getString(R.string.query_status), "", 8))
        add(Command(getString(R.string.query_sos), "", 27))
        add(Command(getString(R.string.query_mode), "", 28))
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // A result changes nothing if it has no paramKv or if its searchValue is neither
        // lbsOnCommand nor vibgCommand.
        val paramKv = commandResult.paramKv ?: return
        when (commandResult.searchValue) {
            lbsOnCommand -> updateCommandHistory(
                paramKv["on"],
                paramKv["on"].getSwitchText(),
                17
            )

            // Unlike the LBS row, the level is shown as its plain string, with no switch or unit
            // text.
            vibgCommand -> updateCommandHistory(
                paramKv["level"],
                paramKv["level"].toString(),
                19
            )
        }
    }

    override fun onCommandSelected(item: Command) {
        // Each funcType listed in getCommands has a branch here; any other value opens nothing.
        when (item.funcType) {
            3 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.restart_title), getString(R.string.restart_tip),
                    R.drawable.drawable2131231777, resetCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.locate_now), getString(R.string.locate_now_tip),
                    R.drawable.drawable2131231638, locateCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            2 -> {
                // The SOS dialog gets the format "SOS,A,%s#" rather than sosCommand, which is the
                // query sent from the funcType 27 row.
                G511SosCommandDialog.newInstance("SOS,A,%s#").showNow(
                    requireActivity().supportFragmentManager,
                    "G511SosCommandDialog"
                )
            }

            10 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.query_version), getString(R.string.query_version_tip),
                    R.drawable.drawable2131231922, versionCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            8 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.query_status), getString(R.string.query_status_tip),
                    R.drawable.drawable2131231869, statusCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            7 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.query_params_title), getString(R.string.query_params_tip),
                    R.drawable.drawable2131231726, paramCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            28 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.query_mode), getString(R.string.query_mode_tip),
                    R.drawable.drawable2131231769, modeCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            27 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.query_sos), StringUtils.getString(R.string.query_sos_tip),
                    R.drawable.drawable2131231772, sosCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            4 -> {
                // Factory reset uses the same IconCommandDialog path as restart, with
                // factoryCommand as the string to send.
                run {
                    IconCommandDialog.newInstance(
                        getString(R.string.factory_reset), getString(R.string.factory_reset_tip),
                        R.drawable.drawable2131231778, factoryCommand
                    ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
                }
            }

            19 -> {
                // Opens with the row's value, or "45" if there is none, with the limits 30 and 120
                // passed before the format. The dialog reports the chosen sensitivity to
                // sendVibgCommand.
                EditShockCommandDialog.newInstance(
                    item.value ?: "45",
                    30,
                    120,
                    vibgValueFormat,
                    ::sendVibgCommand
                ).showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }

            17 -> {
                // If the row has no value, the dialog starts at "1"; the two strings it gets are
                // the on and off forms of lbsOnFormat.
                LbsCommandDialog.newInstance(
                    item.value ?: "1",
                    String.format(lbsOnFormat, "1"),
                    String.format(lbsOnFormat, "0"),
                    ::sendLbsOnCommand
                ).showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }
        }
    }

    /**
     * Requests stored results for the two keys that onCommandResult handles, so the LBS and shock
     * rows show the latest reported values.
     */
    override fun onResumeRefresh() {
        viewModel.queryCommandResult(lbsOnCommand)
        viewModel.queryCommandResult(vibgCommand)
    }

    /**
     * Callback from the LBS dialog; it re-queries lbsOnCommand so the switch row can be refreshed.
     */
    private fun sendLbsOnCommand(isOn: Int) {
        viewModel.queryCommandResult(lbsOnCommand)
    }

    /**
     * Callback from the shock dialog; it re-queries vibgCommand so the sensitivity row can pick up
     * the stored level.
     */
    private fun sendVibgCommand(sensitivity: Int) {
        viewModel.queryCommandResult(vibgCommand)
    }

}
