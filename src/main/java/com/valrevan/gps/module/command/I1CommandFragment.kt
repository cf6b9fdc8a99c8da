/*
 * Offers four fixed commands for one device type. Each one opens IconCommandDialog with its own
 * title, tip, icon and command string. getCommands supplies the rows, and onCommandSelected maps
 * each funcType to its dialog. This class sends no query on resume and ignores results, so it
 * never updates a row's value.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class I1CommandFragment : CommandListFragment() {

    /**
     * Every row starts with an empty value. funcType 3, 5, 7 and 8 each have a branch in
     * onCommandSelected.
     */
    override fun getCommands(): MutableList<Command> {
        return mutableListOf(
            Command(getString(R.string.command_restart), "", 3),
            Command(getString(R.string.command_location), "", 5),
            Command(getString(R.string.command_query_status), "", 7),
            Command(getString(R.string.command_query_system_status), "", 8)
        )
    }

    override fun onCommandSelected(item: Command) {
        when(item.funcType) {
            3 -> {
                IconCommandDialog.newInstance(getString(R.string.restart_device),
                    getString(R.string.command_restart_tip),
                    R.drawable.ic_command_restart,
                    "CQ")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            5 -> {
                IconCommandDialog.newInstance(getString(R.string.command_location),
                    getString(R.string.command_location_tip),
                    R.drawable.ic_command_location1,
                    "G1234")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_status_title),
                    getString(R.string.command_query_status_tip),
                    R.drawable.ic_command_check1,
                    "CXZT")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            8 -> {
                IconCommandDialog.newInstance(getString(R.string.command_query_system_status),
                    getString(R.string.command_query_system_status_tip),
                    R.drawable.ic_command_system_status,
                    "CXWL")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * Empty, so replies are not matched or written to any row here.
     */
    override fun onCommandResult(commandResult: CommandResult) {

    }

    /**
     * Empty, so returning to this screen sends no query.
     */
    override fun onResumeRefresh() {

    }

}
