/*
 * Builds the G440 command menu, opens the matching dialog or screen when an entry is tapped, and
 * keeps three entries' displayed values in step with the device. getCommands supplies the entries,
 * each tagged with a funcType, and onCommandSelected switches on that same funcType. A number
 * added to one of them must also be added to the other, or a tap on that entry does nothing.
 * onResumeRefresh sends the three JSON query keys held in the fields, and onCommandResult matches
 * each reply's searchValue against those same strings to decide which entry to update.
 */
package com.valrevan.gps.module.command

import android.content.Intent
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.CallSettingCommandDialog
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.G511SosCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.TtsCommandDialog
import com.valrevan.gps.util.getSwitchText
import com.valrevan.gps.util.getTypeLabel

/**
 * G440
 */
class G440CommandFragment : CommandListFragment() {

    // Query keys sent to the device; results come back with the same searchValue
    private val vibgValueKey = JSON.toJSONString(mutableListOf("VIBGVALUE,"))
    /**
     * Each key is the fastjson text of a one-element list, such as ["CALLMODE,"]. onCommandResult
     * compares searchValue to it by string equality, so the same field must be used both to send
     * the query and to match its reply.
     */
    private val callModeKey = JSON.toJSONString(mutableListOf("CALLMODE,"))
    private val timingSwitchKey = JSON.toJSONString(mutableListOf("TSWITCH,"))

    /**
     * Entries are returned in the order they are added here. history is the text preset for each
     * entry; for funcTypes 30, 35 and 19 it is only a starting value, because onCommandResult
     * later calls updateCommandHistory for those three.
     */
    override fun getCommands(): List<Command> {
        val commands = mutableListOf<Command>()

        commands.add(
            Command(
                name = getString(R.string.relocate),
                history = "",
                funcType = 5,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.search_car),
                history = "",
                funcType = 29,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.tts_send),
                history = "",
                funcType = 34,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.timing_switch),
                history = getString(R.string.timing_switch_value),
                funcType = 30,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.sos_alarm),
                history = "",
                funcType = 2,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.call_mode),
                history = getString(R.string.call_mode_value),
                funcType = 35,
            )
        )

        // The literal 45 matches the fallback used in the funcType 19 dialog branch and in
        // onCommandResult when a reply carries no level.
        commands.add(
            Command(
                name = getString(R.string.vibration_level),
                history = "45",
                funcType = 19,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.restore_factory),
                history = "",
                funcType = 4,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.restart_device),
                history = "",
                funcType = 3,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.version_number),
                history = "",
                funcType = 10,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.net_param),
                history = "",
                funcType = 7,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.sys_status),
                history = "",
                funcType = 8,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.sos_number),
                history = "",
                funcType = 27,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.call_status),
                history = "",
                funcType = 36,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.work_mode),
                history = "",
                funcType = 28,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.timing_switch_status),
                history = "",
                funcType = 33,
            )
        )

        return commands
    }

    /**
     * Sends all three queries whenever the base class calls this hook. Nothing is read back here;
     * the returned values are applied only when they reach onCommandResult.
     */
    override fun onResumeRefresh() {
        viewModel.querySearchValue(vibgValueKey)
        viewModel.querySearchValue(callModeKey)
        viewModel.querySearchValue(timingSwitchKey)
    }

    /**
     * Dispatches on funcType. Most branches open IconCommandDialog with a fixed order string,
     * while 2, 19, 35 and 34 open dialogs that take a template with a %s placeholder, and 30
     * starts a separate activity. Any funcType not listed falls into the empty else and opens
     * nothing.
     */
    override fun onCommandSelected(item: Command) {
        when (item.funcType) {
            5 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.relocate),
                    message = getString(R.string.relocate_tip),
                    icon = R.drawable.jiedingweiviv,
                    orderValue = "LJDW#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            2 -> {
                G511SosCommandDialog.newInstance("SOS,A,%s#")
                    .showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }

            29 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.search_car),
                    message = getString(R.string.search_car_tip),
                    icon = R.drawable.search_carviv,
                    orderValue = "SEARCH#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            28 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.work_mode),
                    message = getString(R.string.work_mode_tip),
                    icon = R.drawable.work_modeviv,
                    orderValue = "MODE#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            3 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.restart_device_title),
                    message = getString(R.string.restart_device_tip),
                    icon = R.drawable.reset_deviceviv,
                    orderValue = "RESET#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            4 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.restore_factory),
                    message = getString(R.string.restore_factory_tip),
                    icon = R.drawable.reset_factoryviv,
                    orderValue = "FACTORY#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            10 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.version_number),
                    message = getString(R.string.version_number_tip),
                    icon = R.drawable.version_numbersviv,
                    orderValue = "VERSION#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // The dialog starts from item.value when it is set, or from 45 otherwise. After a new
            // level is sent, the callback re-sends the vibration query so the entry is refreshed.
            19 -> {
                EditShockCommandDialog.newInstance(
                    item.value ?: "45",
                    30,
                    120,
                    "VIBGVALUE,%s#"
                ) { shockTime ->
                    // Re-query the stored level once a new one has been sent
                    viewModel.querySearchValue(vibgValueKey)
                }
                    .showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }

            // Seeds the call-setting dialog with item.value, falling back to "1" when it is null.
            35 -> {
                CallSettingCommandDialog("CALLMODE,%s#", item.value ?: "1")
                    .showNow(requireActivity().supportFragmentManager, "CallSettingCommandDialog")
            }

            34 -> {
                TtsCommandDialog("txtAudioMsg,1,%s")
                    .showNow(requireActivity().supportFragmentManager, "TtsCommandDialog")
            }

            7 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.net_param_title),
                    message = getString(R.string.net_param_tip),
                    icon = R.drawable.net_parameterviv,
                    orderValue = "PARAM#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            8 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.sys_status),
                    message = getString(R.string.sys_status_tip),
                    icon = R.drawable.system_statusviv,
                    orderValue = "STATUS#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // The message is resolved through StringUtils.getString rather than the fragment's
            // getString; both look up R.string.sos_number_tip.
            27 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.sos_number),
                    message = StringUtils.getString(R.string.sos_number_tip),
                    icon = R.drawable.sos_numberviv,
                    orderValue = "SOS#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // Timing switch is edited on its own screen rather than in a dialog, started through
            // ActivityUtils with the hosting activity as context.
            30 -> {
                com.blankj.utilcode.util.ActivityUtils.startActivity(Intent(requireActivity(), TimingSwitchActivity::class.java))
            }

            33 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.timing_switch_status),
                    message = getString(R.string.timing_switch_status_tip),
                    icon = R.drawable.timing_switch_statusviv,
                    orderValue = "TSWITCH#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // Shares the CALLMODE prefix with the funcType 35 entry, but sends the bare CALLMODE#
            // form with no value slot.
            36 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.call_status),
                    message = getString(R.string.call_status_tip),
                    icon = R.drawable.call_statusviv,
                    orderValue = "CALLMODE#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            else -> {}
        }
    }

    /**
     * Does nothing for a reply that has no paramKv or whose searchValue matches none of the three
     * keys. For a matching key, it passes the raw parameter, a display text and the entry's
     * funcType to updateCommandHistory. For example, a vibration reply with level "60" gives
     * ("60", "60", 19), and one missing level gives (null, "45", 19).
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        if (paramKv != null) {
            when (commandResult.searchValue) {
                vibgValueKey -> {
                    updateCommandHistory(paramKv["level"], paramKv["level"] ?: "45", 19)
                }

                callModeKey -> {
                    // The mode is passed even when it is absent, so getTypeLabel is called on a
                    // nullable String. Its result becomes the display text for funcType 35; the on
                    // value for funcType 30 goes through getSwitchText the same way.
                    updateCommandHistory(paramKv["mode"], paramKv["mode"].getTypeLabel(), 35)
                }

                timingSwitchKey -> {
                    updateCommandHistory(paramKv["on"], paramKv["on"].getSwitchText(), 30)
                }
            }
        }
    }
}
