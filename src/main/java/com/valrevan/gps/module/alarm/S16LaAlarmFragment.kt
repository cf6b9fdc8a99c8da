/*
 * Drives the battery and shock alarm switches of an S16La device through the command queries and
 * dialogs of AlarmListFragment. reloadSettings asks the view model for the last reported value of
 * each alarm key. onCommandResult matches a reply's searchValue against those keys and sets alarm
 * type 21 (battery) or 14 (shock) open from the reply's "on" value. onSwitchClick shows a send
 * dialog carrying the opposite flag in "on", and each send callback queries the same key again so
 * the switch follows the device's reply.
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

/**
 * S16La 设备警报
 */
open class S16LaAlarmFragment : AlarmListFragment() {

    /** 电池报警状态的查询值 */
    val batteryAlarmKey = CommandParamName.ALARM_BAT.stripPercentSuffix().toJsonArray()

    /** 振动报警状态的查询值 */
    val shockAlarmKey = CommandParamName.ALARM_SHOCK.stripPercentSuffix().toJsonArray()

    /**
     * Replies are ignored when they have no paramKv, no non-null "on" entry, or a searchValue that
     * matches neither key.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("on")) return
        val value = paramKv["on"] ?: return

        when (commandResult.searchValue) {
            batteryAlarmKey -> setAlarmOpen(21, value.isFlagOn())
            shockAlarmKey -> setAlarmOpen(14, value.isFlagOn())
        }
    }

    override fun reloadSettings() {
        super.reloadSettings()
        // Both keys are queried on every reload, and their answers come back through
        // onCommandResult.
        viewModel.querySearchValue(batteryAlarmKey)
        viewModel.querySearchValue(shockAlarmKey)
    }

    override fun onSwitchClick(item: AlarmSetting) {
        super.onSwitchClick(item)

        // isOpen is read after super.onSwitchClick and is treated as the current state. An open
        // switch sends the off command directly, while a closed one first shows the platform
        // dialog with the on command. Types other than 14 and 21 send nothing here.
        if (item.isOpen) {
            // 关闭的行为，发送指令
            when (item.type) {
                14 -> {
                    showCommandDialog(
                        CommandParamName.ALARM_SHOCK.format(false.toInt()),
                        false.toInt().toString().toJsonObject("on")
                    ) { sendShockAlarmOff(it) }
                }
                21 -> {
                    showCommandDialog(
                        CommandParamName.ALARM_BAT.format(false.toInt()),
                        false.toInt().toString().toJsonObject("on")
                    ) { sendBatteryAlarmOff(it) }
                }
            }
        } else {
            // 打开的行为，检测弹窗
            when (item.type) {
                14 -> {
                    showPlatformDialog(
                        item.name,
                        CommandParamName.ALARM_SHOCK.format(true.toInt()),
                        true.toInt().toString().toJsonObject("on")
                    ) { sendShockAlarmOn(it) }
                }
                21 -> {
                    showPlatformDialog(
                        item.name,
                        CommandParamName.ALARM_BAT.format(true.toInt()),
                        true.toInt().toString().toJsonObject("on")
                    ) { sendBatteryAlarmOn(it) }
                }
            }
        }


    }

    /**
     * 打开振动报警后，重新查询振动报警状态
     */
    private fun sendShockAlarmOn(index: Int) {
        viewModel.querySearchValue(shockAlarmKey)
    }

    /**
     * 关闭振动报警后，重新查询振动报警状态
     */
    private fun sendShockAlarmOff(index: Int) {
        viewModel.querySearchValue(shockAlarmKey)
    }

    /**
     * 打开电池报警后，重新查询电池报警状态
     */
    private fun sendBatteryAlarmOn(index: Int) {
        viewModel.querySearchValue(batteryAlarmKey)
    }

    /**
     * 关闭电池报警后，重新查询电池报警状态
     */
    private fun sendBatteryAlarmOff(index: Int) {
        viewModel.querySearchValue(batteryAlarmKey)
    }
}
