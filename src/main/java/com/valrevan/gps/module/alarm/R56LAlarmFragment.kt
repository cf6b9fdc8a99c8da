/*
 * Manages the type-14 vibration row through the VIBRATION command, where turning the alarm on also
 * picks a level. Switch taps toggle either way, while row taps only start the turn-on path.
 * setVibration chooses between the level dialog and a direct off command, and toParamKv builds the
 * parameters sent with the command.
 */
package com.valrevan.gps.module.alarm

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.SelectShockCommandDialog
import com.valrevan.gps.util.isFlagOn
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toInt
import com.valrevan.gps.util.toJsonArray
import org.json.JSONObject

class R56LAlarmFragment : AlarmListFragment() {
    private val vibrationFormat = "VIBRATION,%s,1#"
    private val vibrationCommand = vibrationFormat.stripPercentSuffix().toJsonArray()

    override fun onSwitchClick(item: AlarmSetting) {
        super.onSwitchClick(item)
        val isOpen = !item.isOpen
        when (item.type) {
            14 -> setVibration(isOpen)
        }
    }

    override fun onItemClick(item: AlarmSetting) {
        super.onItemClick(item)
        val isOpen = !item.isOpen
        when (item.type) {
            // Tapping an open row does nothing here; only a closed row opens the level picker.
            14 -> if (isOpen) {
                setVibration(isOpen)
            }
        }
    }

    override fun reloadSettings() {
        super.reloadSettings()

        viewModel.queryCommand(vibrationCommand)
    }

    private fun setVibration(isOpen: Boolean) {
        val on = isOpen.toInt().toString()

        if (isOpen) {
            // The selected level is sent with the command
            val dialog = SelectShockCommandDialog.newInstance(vibrationCommand) { value ->
                showCommandDialog(
                    StringUtils.format(vibrationFormat, value),
                    toParamKv(on, value.toString())
                ) { viewModel.queryCommand(vibrationCommand) }
            }
            dialog.show(childFragmentManager, "SelectShockCommandDialog")
        } else {
            // Off is sent as VIBRATION,0,1#, with only on in the parameters.
            showCommandDialog(StringUtils.format(vibrationFormat, "0"), toParamKv(on)) { viewModel.queryCommand(vibrationCommand) }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            if (it.containsKey("on")) {
                it["on"]?.let { str ->
                    setAlarmOpen(14, str.isFlagOn())
                }
            }
        }
    }

    /**
     * Puts value1 under on and, when value2 is non-null, puts value2 under level, then turns the
     * map into a JSON object string. A HashMap does not fix the key order of that output.
     */
    private fun toParamKv(value1: String, value2: String? = null): String {
        return hashMapOf<String, String>().apply {
            put("on", value1)
            value2?.let { put("level", value2) }
        }.let {
            JSONObject(it).toString()
        }
    }
}
