/*
 * Drives the single type-14 row for this device through the SENALM command. It queries the device
 * on reload, sends an on or off command when the switch is tapped, and sets the row from the
 * reply.
 */
package com.valrevan.gps.module.alarm

import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.util.isFlagOn
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toInt
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.toJsonObject

class G431AlarmFragment : AlarmListFragment() {
    private val alarmFormat = "SENALM,%s"
    /**
     * The same derived value is both sent as the query and compared with searchValue in
     * onCommandResult, so those two uses must stay the same value.
     */
    private val alarmCommand = alarmFormat.stripPercentSuffix().toJsonArray()


    override fun reloadSettings() {
        super.reloadSettings()
        viewModel.queryCommand(alarmCommand)
    }

    override fun onSwitchClick(item: AlarmSetting) {
        super.onSwitchClick(item)
        when (item.type) {
            14 -> {
                val isOpen = !item.isOpen
                // The tapped row's current state is inverted, so an open row sends the off value.
                // The trailing block re-queries alarmCommand.
                showCommandDialog(
                    String.format(alarmFormat, isOpen.toInt()),
                    isOpen.toInt().toString().toJsonObject("on")
                ) { viewModel.queryCommand(alarmCommand) }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            if (it.containsKey("on")) {
                it["on"]?.let { str ->
                    when (commandResult.searchValue) {
                        alarmCommand -> setAlarmOpen(14, str.isFlagOn())
                    }
                }
            }
        }
    }
}
