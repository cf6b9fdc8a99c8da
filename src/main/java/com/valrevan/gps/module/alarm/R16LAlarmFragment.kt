/*
 * Manages the type -3 light alarm row with the ALARM_LIGHT command: it queries on reload, toggles
 * on tap and sets the row from the reply.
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

class R16LAlarmFragment : AlarmListFragment() {
    private val lightAlarmCommand = CommandParamName.ALARM_LIGHT.stripPercentSuffix().toJsonArray()


    override fun reloadSettings() {
        super.reloadSettings()
        viewModel.queryCommand(lightAlarmCommand)
    }

    override fun onSwitchClick(item: AlarmSetting) {
        super.onSwitchClick(item)
        when (item.type) {
            -3 -> {
                // Inverting the current state means an open row sends the off value and a closed
                // row sends the on value.
                val isOpen = !item.isOpen
                showCommandDialog(
                    String.format(CommandParamName.ALARM_LIGHT, isOpen.toInt()),
                    isOpen.toInt().toString().toJsonObject("on")
                ) { viewModel.queryCommand(lightAlarmCommand) }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            if (it.containsKey("on")) {
                // Unlike the other alarm fragments, searchValue is not checked here, so any reply
                // carrying on sets row -3.
                it["on"]?.let { str ->
                    setAlarmOpen(-3, str.isFlagOn())
                }
            }
        }
    }
}
