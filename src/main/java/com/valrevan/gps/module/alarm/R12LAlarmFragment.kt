/*
 * Manages the type-14 shock alarm row with the ALARM_SHOCK command. It queries the row on reload
 * and sets it from replies whose searchValue matches that query.
 */
package com.valrevan.gps.module.alarm

import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.util.isFlagOn
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toInt
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.toJsonObject

class R12LAlarmFragment : AlarmListFragment() {
    /**
     * Built from the same ALARM_SHOCK template as the commands sent below, so the query and the
     * reply match stay tied to it.
     */
    private val shockAlarmCommand = CommandParamName.ALARM_SHOCK.stripPercentSuffix().toJsonArray()

    override fun reloadSettings() {
        super.reloadSettings()
        viewModel.queryCommand(shockAlarmCommand)
    }

    override fun onSwitchClick(item: AlarmSetting) {
        super.onSwitchClick(item)
        when (item.type) {
            14 -> {
                // Turning off goes straight to showCommandDialog with the off value. Turning on
                // goes through showPlatformDialog, titled with the row name. Both paths pass a
                // block that re-queries shockAlarmCommand.
                if (item.isOpen) {
                    showCommandDialog(
                        String.format(CommandParamName.ALARM_SHOCK, false.toInt()),
                        false.toInt().toString().toJsonObject("on")
                    ) { viewModel.queryCommand(shockAlarmCommand) }
                } else {
                    showPlatformDialog(
                        item.name,
                        String.format(CommandParamName.ALARM_SHOCK, true.toInt()),
                        true.toInt().toString().toJsonObject("on")
                    ) { viewModel.queryCommand(shockAlarmCommand) }
                }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            // Only a non-null on value is read; any other keys in paramKv are ignored.
            if (it.containsKey("on")) {
                it["on"]?.let { str ->
                    when (commandResult.searchValue) {
                        shockAlarmCommand -> setAlarmOpen(14, str.isFlagOn())
                    }
                }
            }
        }
    }
}
