/*
 * Builds the command menu for one device type and opens a dialog for the row the user taps. Each
 * row from getCommands has a funcType, and onCommandSelected uses it to pick a branch. Most
 * branches open IconCommandDialog with a fixed string, and the locate-type row opens
 * LocTypeCommandDialog. The locate-type value stays current through a query: onResumeRefresh sends
 * queryCommand through viewModel, and onCommandResult matches the reply on that same string and
 * writes the reported type back to row 25.
 */
package com.valrevan.gps.module.command

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LocTypeCommandDialog

class G612CommandFragment : CommandListFragment() {

    // Search key used to query the locate type reported by the device
    private var queryCommand = JSON.toJSONString(listOf("nmdw,"))

    /**
     * The list order is the display order. Each funcType needs a matching branch in
     * onCommandSelected, because the when there has no else and an unmatched row does nothing. The
     * locate-type row shows the type-one label until a query reply replaces it.
     */
    override fun getCommands(): MutableList<Command> {
        return mutableListOf(
            Command(getString(R.string.command_location), "", 5),
            Command(
                getString(R.string.command_locate_type),
                getString(R.string.locate_type_one),
                25
            ),
            Command(getString(R.string.command_restore_factory), "", 4),
            Command(getString(R.string.command_restart), "", 3),
            Command(getString(R.string.command_query_alarm), "", 26),
            Command(getString(R.string.command_query_status), "", 7),
        )
    }

    override fun onCommandSelected(item: Command) {
        when(item.funcType) {
            5 -> {
                IconCommandDialog.newInstance(getString(R.string.command_location),
                    getString(R.string.command_location_tip),
                    R.drawable.ic_command_location1,
                    "C")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            25 -> {
                // Uses "1" when the row has no value. The two strings built here differ only in
                // the trailing 1 or 0. When the dialog's callback runs, onResumeRefresh queries
                // again so the row shows the new type.
                LocTypeCommandDialog.newInstance(item.value ?: "1", String.format("nmdw,%s", "1"), String.format("nmdw,%s", "0")) {
                    onResumeRefresh()
                }.showNow(requireActivity().supportFragmentManager, "LocTypeCommandDialog")
            }
            4 -> {
                IconCommandDialog.newInstance(getString(R.string.command_restore_factory),
                    getString(R.string.command_restore_factory_tip),
                    R.drawable.ic_command_factory_mode,
                    "FACTORY")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                IconCommandDialog.newInstance(getString(R.string.restart_device),
                    getString(R.string.command_restart_tip),
                    R.drawable.ic_command_restart,
                    "RESET")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            26 -> {
                IconCommandDialog.newInstance(StringUtils.getString(R.string.command_query_alarm),
                    StringUtils.getString(R.string.command_query_alarm_tip),
                    R.drawable.ic_command_alarm_sos,
                    "SENALM?")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_status_title),
                    getString(R.string.command_query_status_tip),
                    R.drawable.ic_command_check1,
                    "SR")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        // The reply needs both a non-null map and an exact string match with queryCommand, so
        // replies to other queries are ignored. The raw type and its label go to row 25.
        if (paramKv != null && commandResult.searchValue == queryCommand) {
            updateCommandHistory(
                paramKv["type"], typeLabel(paramKv["type"]),
                25
            )
        }
    }

    /**
     * Maps the reported type to a label. "0" gives the type-zero label. Null, empty or any other
     * value, such as "2", gives the type-one label.
     */
    private fun typeLabel(value: String?) : String {
        return if(value.isNullOrEmpty()) {
            StringUtils.getString(R.string.locate_type_one)
        } else if(value == "0") {
            StringUtils.getString(R.string.locate_type_zero)
        } else {
            StringUtils.getString(R.string.locate_type_one)
        }
    }

    override fun onResumeRefresh() {
        viewModel.querySearchValue(queryCommand)
    }

}
