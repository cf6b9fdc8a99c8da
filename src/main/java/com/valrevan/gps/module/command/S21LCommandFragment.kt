/*
 * Lists four commands for another tracker model and opens a confirmation dialog that sends a fixed
 * command string for the tapped one. This class queries no results and maps none onto the list.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class S21LCommandFragment : CommandListFragment() {
    override fun getCommands(): List<Command> {
        val list = ArrayList<Command>()
        list.add(Command(getString(R.string.I2), "", 3))
        list.add(Command(getString(R.string.R7), "", 5))
        list.add(Command(getString(R.string.Rd), "", 7))
        list.add(Command(getString(R.string.Ud), "", 8))
        return list
    }

    /**
     * onResumeRefresh queries nothing, so there is no result here to map onto the list.
     */
    override fun onCommandResult(commandResult: CommandResult) {
    }

    override fun onCommandSelected(item: Command) {
        // The cases match the funcType values 3, 5, 7 and 8 added in getCommands. Any other value
        // opens nothing.
        when (item.funcType) {
            5 -> {
                IconCommandDialog.newInstance(getString(R.string.R7), getString(R.string.S7), R.drawable.x4, "G1234").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                IconCommandDialog.newInstance(getString(R.string.kf), getString(R.string.r2), R.drawable.r6, "CQ").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                IconCommandDialog.newInstance(getString(R.string.Qd), getString(R.string.t2), R.drawable.F5, "CXZT").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            8 -> {
                IconCommandDialog.newInstance(getString(R.string.Ud), getString(R.string.q2), R.drawable.f7, "CXWL").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * Issues no view model queries, because this model has no switch or value settings to read
     * back.
     */
    override fun onResumeRefresh() {
    }

}
