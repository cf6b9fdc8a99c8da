/*
 * Lists the commands for one device type and turns the row the user taps into a dialog, or into a
 * separate screen for the timing switch. Each row from getCommands has a funcType that selects a
 * branch in onCommandSelected. Fixed commands go to IconCommandDialog, and the LBS and vibration
 * rows open editors built from format templates. Two rows show live values: onResumeRefresh
 * queries lbsKey and vibrationKey, and onCommandResult tells the replies apart by searchValue and
 * writes them into rows 17 and 19. The LBS and vibration dialogs each query their own key again
 * when their callback fires.
 */
package com.valrevan.gps.module.command

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.G511SosCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.SosAlarmCommandDialog
import com.valrevan.gps.util.getSwitchText
import com.valrevan.gps.util.toJsonArray

class G710CommandFragment : CommandListFragment() {

    /**
     * These fixed strings go unchanged to IconCommandDialog. The "query status" row (funcType 7)
     * uses paramCommand, and funcType 8 uses statusCommand.
     */
    private var resetCommand = "RESET#"
    private var factoryCommand = "FACTORY#"
    private var paramCommand = "PARAM#"
    private var locationCommand = "LJDW#"
    /**
     * Template whose %s the LBS branch fills with "1" or "0", giving "LBSON,1#" or "LBSON,0#".
     */
    private var lbsCommand = "LBSON,%s#"
    private var versionCommand = "VERSION#"
    private var statusCommand = "STATUS#"
    private var sosCommand = "SOS#"
    private var modeCommand = "MODE#"
    private var searchCommand = "SEARCH#"
    private var sosAlarmCommand = "SOSALARM#"
    private var timingSwitchCommand = "TSWITCH#"
    /**
     * Goes whole to EditShockCommandDialog, so the dialog receives the %s slot unfilled.
     */
    private var vibrationCommand = "VIBGVALUE,%s#"

    // Search keys used to query the current LBS and vibration settings
    private var lbsKey = "LBSON".toJsonArray()
    private var vibrationKey = "VIBGVALUE".toJsonArray()

    /**
     * Fifteen rows in display order. The LBS and timing-switch rows start with the default-value
     * label and the vibration row starts with "45". Only the LBS and vibration rows are later
     * rewritten by onCommandResult. A row reacts to a tap only if its funcType has a branch in
     * onCommandSelected.
     */
    override fun getCommands(): MutableList<Command> {
        return mutableListOf(
            Command(getString(R.string.command_location), "", 5),
            Command(getString(R.string.command_search_device), "", 29),
            Command(getString(R.string.command_lbs), getString(R.string.command_default_value), 17),
            Command(getString(R.string.command_timing_switch), getString(R.string.command_default_value), 30),
            Command(getString(R.string.command_sos_number), "", 2),
            Command(getString(R.string.command_sos_alarm), "", 31),
            Command(getString(R.string.command_vibration_level), "45", 19),
            Command(getString(R.string.command_restore_factory), "", 4),
            Command(getString(R.string.command_restart), "", 3),
            Command(getString(R.string.command_query_version), "", 10),
            Command(getString(R.string.command_query_status), "", 7),
            Command(getString(R.string.command_query_sos), "", 27),
            Command(getString(R.string.command_query_sos_alarm), "", 32),
            Command(getString(R.string.command_query_mode), "", 28),
            Command(getString(R.string.command_query_timing_switch), "", 33)
        )
    }

    override fun onCommandSelected(item: Command) {
        when (item.funcType) {
            5 -> {
                IconCommandDialog.newInstance(getString(R.string.command_location),
                    getString(R.string.command_location_tip),
                    R.drawable.ic_command_location1,
                    locationCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            29 -> {
                IconCommandDialog.newInstance(getString(R.string.command_search_device),
                    getString(R.string.command_search_device_tip),
                    R.drawable.ic_command_search_device,
                    searchCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            17 -> {
                // Uses "1" when the row has no value. After the dialog's callback, only lbsKey is
                // queried again, so only the LBS row refreshes.
                LbsCommandDialog.newInstance(item.value ?: "1", String.format(lbsCommand, "1"),
                    String.format(lbsCommand, "0")
                ) {
                    viewModel.querySearchValue(lbsKey)
                }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }
            30 -> {
                // Opens TimingSwitchActivity instead of a dialog and does not read the row's
                // value.
                ActivityUtils.startActivity(Intent(requireActivity(), TimingSwitchActivity::class.java))
            }
            2 -> {
                // The dialog receives a template with one %s slot, not a finished command.
                G511SosCommandDialog.newInstance("SOS,A,%s#")
                    .showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }
            31 -> {
                // Passes an ON template with a %s slot, a fixed OFF command, and "0" as the third
                // argument.
                SosAlarmCommandDialog.newInstance("SOSALARM,ON,%s#", "SOSALARM,OFF#", "0")
                    .showNow(requireActivity().supportFragmentManager, "SosAlarmCommandDialog")
            }
            19 -> {
                // Passes the current level (or "45" if the row has none), the numbers 30 and 120,
                // and the unfilled vibrationCommand template. The callback queries only
                // vibrationKey again.
                EditShockCommandDialog.newInstance(item.value ?: "45", 30, 120, vibrationCommand) {
                    viewModel.querySearchValue(vibrationKey)
                }.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }
            4 -> {
                IconCommandDialog.newInstance(getString(R.string.command_restore_factory),
                    getString(R.string.command_restore_factory_tip),
                    R.drawable.ic_command_factory_mode,
                    factoryCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                IconCommandDialog.newInstance(getString(R.string.restart_device),
                    getString(R.string.command_restart_tip),
                    R.drawable.ic_command_restart,
                    resetCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            10 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_version),
                    getString(R.string.command_query_version_tip),
                    R.drawable.ic_command_version,
                    versionCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_status_title),
                    getString(R.string.command_query_status_tip),
                    R.drawable.ic_command_check1,
                    paramCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            8 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_system_status),
                    getString(R.string.command_query_system_status_tip),
                    R.drawable.ic_command_system_status,
                    statusCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            27 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_sos),
                    StringUtils.getString(R.string.command_query_sos_tip),
                    R.drawable.ic_command_sos,
                    sosCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            32 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_sos_alarm),
                    getString(R.string.command_query_sos_alarm_tip),
                    R.drawable.ic_command_alarm_g511,
                    sosAlarmCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            28 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_mode),
                    getString(R.string.command_query_mode_tip),
                    R.drawable.ic_command_mode,
                    modeCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            33 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_timing_switch),
                    getString(R.string.command_query_timing_switch_tip),
                    R.drawable.ic_command_timing_on_off,
                    timingSwitchCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // A reply with no map is dropped before either key is checked. searchValue is compared by
        // equality with the same keys that onResumeRefresh and the dialog callbacks query, so any
        // change to a key must keep both sides equal.
        val paramKv = commandResult.paramKv ?: return
        if (commandResult.searchValue == lbsKey) {
            updateCommandHistory(
                paramKv["on"],
                paramKv["on"].getSwitchText(),
                17
            )
        } else if (commandResult.searchValue == vibrationKey) {
            // The level is shown as its own text. Because toString on a missing level gives
            // "null", a reply without "level" shows that word in row 19.
            updateCommandHistory(
                paramKv["level"],
                paramKv["level"].toString(),
                19
            )
        }
    }

    /**
     * Sends two separate queries. Their replies come back one at a time through onCommandResult
     * and are routed by key, so the order they arrive in does not change the result.
     */
    override fun onResumeRefresh() {
        viewModel.querySearchValue(lbsKey)
        viewModel.querySearchValue(vibrationKey)
    }

}
