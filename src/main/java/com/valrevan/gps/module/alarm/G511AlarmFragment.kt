/*
 * Handles two switches, type 13 through POWERALM and type 14 through SENALM, using fixed on and
 * off command strings rather than a format. Both queries go out on reload. Replies are told apart
 * by searchValue, so the order in which they arrive does not matter.
 */
package com.valrevan.gps.module.alarm

import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.util.isFlagOn
import com.valrevan.gps.util.toInt
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.toJsonObject

class G511AlarmFragment : AlarmListFragment() {
    private val senAlarmOnCommand = "SENALM,ON,0#"
    private val senAlarmOffCommand = "SENALM,OFF#"

    private val powerAlarmOnCommand = "POWERALM,ON,1#"
    private val powerAlarmOffCommand = "POWERALM,OFF#"

    private val powerAlarmQuery = "POWERALM".toJsonArray()
    private val senAlarmQuery = "SENALM".toJsonArray()


    override fun reloadSettings() {
        super.reloadSettings()
        viewModel.queryCommand(powerAlarmQuery)
        viewModel.queryCommand(senAlarmQuery)
    }

    override fun onSwitchClick(item: AlarmSetting) {
        super.onSwitchClick(item)
        // Computed once from the row's current state and used by both branches. Taps on any other
        // type send nothing.
        val isOpen = !item.isOpen
        when (item.type) {
            13 -> {
                showCommandDialog(
                    if (isOpen) powerAlarmOnCommand else powerAlarmOffCommand,
                    isOpen.toInt().toString().toJsonObject("on")
                ) { viewModel.queryCommand(powerAlarmQuery) }
            }
            14 -> {
                showCommandDialog(
                    if (isOpen) senAlarmOnCommand else senAlarmOffCommand,
                    isOpen.toInt().toString().toJsonObject("on")
                ) { viewModel.queryCommand(senAlarmQuery) }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            // Replies that lack an on key, or carry a null on value, leave both rows as they are.
            if (it.containsKey("on")) {
                it["on"]?.let { str ->
                    when (commandResult.searchValue) {
                        // Each query maps to its own row: powerAlarmQuery sets row 13 and
                        // senAlarmQuery sets row 14.
                        powerAlarmQuery -> setAlarmOpen(13, str.isFlagOn())
                        senAlarmQuery -> setAlarmOpen(14, str.isFlagOn())
                    }
                }
            }
        }
    }
}
