/*
 * Lists two icon commands, of function types 3 and 5, for the shared command list. Selecting one
 * opens an IconCommandDialog with that command's texts, icon and order code. Result and refresh
 * callbacks do nothing here.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class P1CommandFragment : CommandListFragment() {

    override fun getCommands(): List<Command> {
        // The list order sets the display order: type 3 comes first, then type 5. Both have an
        // empty second field.
        val commands = ArrayList<Command>()
        commands.add(
            Command(
                getString(R.string.I2),
                "",
                3
            )
        )
        commands.add(
            Command(
                getString(R.string.R7),
                "",
                5
            )
        )
        return commands
    }

    override fun onCommandResult(commandResult: CommandResult) {

    }

    override fun onCommandSelected(item: Command) {
        // Types other than 3 and 5 open nothing. showNow adds the dialog at once under a tag that
        // both branches share.
        when (item.funcType) {
            3 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.kf),
                    getString(R.string.r2),
                    R.drawable.r6,
                    "CQ"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance(
                    getString(R.string.R7),
                    getString(R.string.S7),
                    R.drawable.x4,
                    "G1234"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    override fun onResumeRefresh() {

    }

}
