/*
 * Manages three alarm rows, type 21 battery, type 14 shock and type -3 disassembly, each tied to
 * one template in CommandParamName. Reload queries all three. A switch tap on a closed row goes
 * through showPlatformDialog with the on value, and a tap on an open row goes through
 * showCommandDialog with the off value. Each path re-queries only the alarm it changed, and
 * replies are routed back to rows by comparing searchValue with the three queries.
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

class S16LAlarmFragment : AlarmListFragment() {
    //电池告警
    private val batAlarmCommand = CommandParamName.ALARM_BAT.stripPercentSuffix().toJsonArray()

    //震动告警
    private val shockAlarmCommand = CommandParamName.ALARM_SHOCK.stripPercentSuffix().toJsonArray()

    //拆机告警
    private val disassembleAlarmCommand =
        CommandParamName.ALARM_DISASSEMBLE.stripPercentSuffix().toJsonArray()

    override fun reloadSettings() {
        super.reloadSettings()
        viewModel.queryCommand(batAlarmCommand)
        viewModel.queryCommand(shockAlarmCommand)
        viewModel.queryCommand(disassembleAlarmCommand)
    }

    override fun onSwitchClick(item: AlarmSetting) {
        super.onSwitchClick(item)
        // item.isOpen is the state before the tap, so this branch turns a closed row on.
        if (!item.isOpen) {
            when (item.type) {
                -3 -> {
                    // The row name titles the dialog, and the same on value appears in both the
                    // command text and the on parameter.
                    showPlatformDialog(
                        item.name,
                        String.format(CommandParamName.ALARM_DISASSEMBLE, true.toInt()),
                        true.toInt().toString().toJsonObject("on")
                    ) { viewModel.queryCommand(disassembleAlarmCommand) }
                }
                14 -> {
                    showPlatformDialog(
                        item.name,
                        String.format(CommandParamName.ALARM_SHOCK, true.toInt()),
                        true.toInt().toString().toJsonObject("on")
                    ) { viewModel.queryCommand(shockAlarmCommand) }
                }
                21 -> {
                    showPlatformDialog(
                        item.name,
                        String.format(CommandParamName.ALARM_BAT, true.toInt()),
                        true.toInt().toString().toJsonObject("on")
                    ) { viewModel.queryCommand(batAlarmCommand) }
                }
            }
        } else {
            // An open row is turned off directly, without the platform dialog. Types other than
            // -3, 14 and 21 send nothing in either branch.
            when (item.type) {
                -3 -> {
                    showCommandDialog(
                        String.format(CommandParamName.ALARM_DISASSEMBLE, false.toInt()),
                        false.toInt().toString().toJsonObject("on")
                    ) { viewModel.queryCommand(disassembleAlarmCommand) }
                }
                14 -> {
                    showCommandDialog(
                        String.format(CommandParamName.ALARM_SHOCK, false.toInt()),
                        false.toInt().toString().toJsonObject("on")
                    ) { viewModel.queryCommand(shockAlarmCommand) }
                }
                21 -> {
                    showCommandDialog(
                        String.format(CommandParamName.ALARM_BAT, false.toInt()),
                        false.toInt().toString().toJsonObject("on")
                    ) { viewModel.queryCommand(batAlarmCommand) }
                }
            }
        }
    }

    /**
     * A reply only updates a row when paramKv holds a non-null on value and searchValue equals one
     * of the three queries. For example, a match on shockAlarmCommand sets row 14.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            if (it.containsKey("on")) {
                it["on"]?.let { str ->
                    when (commandResult.searchValue) {
                        batAlarmCommand -> setAlarmOpen(21, str.isFlagOn())
                        shockAlarmCommand -> setAlarmOpen(14, str.isFlagOn())
                        disassembleAlarmCommand -> setAlarmOpen(-3, str.isFlagOn())
                    }
                }
            }
        }
    }
}
