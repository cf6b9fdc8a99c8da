/*
 * Backs a five-entry command list for another model and opens an IconCommandDialog for each
 * funcType it lists, each dialog carrying a fixed command text. It queries no parameters:
 * onResumeRefresh and onCommandResult are empty, so the list items keep the values getCommands
 * gave them.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class R56LCommandFragment : CommandListFragment() {
    override fun getCommands(): List<Command> {
        return ArrayList<Command>().apply {
            add(Command(getString(R.string.I2), "", 3))
            add(Command(getString(R.string.R7), "", 5))
            add(Command(getString(R.string.Rd), "", 7))
            add(Command(getString(R.string.Ud), "", 8))
            add(Command(getString(R.string.Wd), "", 10))
        }
    }

    /**
     * Only codes 3, 5, 7, 8 and 10 are handled, which matches the entries getCommands builds; any
     * other funcType does nothing.
     */
    override fun onCommandSelected(item: Command) {
        val fragmentManager = requireActivity().supportFragmentManager
        when (item.funcType) {
            3 -> IconCommandDialog.newInstance(
                getString(R.string.kf),
                getString(R.string.r2),
                R.drawable.r6,
                "RESET#"
            ).showNow(fragmentManager, "IconCommandDialog")

            // For funcType 5 this fragment sends "WHERE#", whereas R16LCommandFragment sends
            // "LJDW#" for the same code.
            5 -> IconCommandDialog.newInstance(
                getString(R.string.R7),
                getString(R.string.S7),
                R.drawable.x4,
                "WHERE#"
            ).showNow(fragmentManager, "IconCommandDialog")

            8 -> IconCommandDialog.newInstance(
                getString(R.string.Ud),
                getString(R.string.q2),
                R.drawable.f7,
                "STATUS#"
            ).showNow(fragmentManager, "IconCommandDialog")

            7 -> IconCommandDialog.newInstance(
                getString(R.string.Qd),
                getString(R.string.t2),
                R.drawable.F5,
                "PARAM#"
            ).showNow(fragmentManager, "IconCommandDialog")

            10 -> IconCommandDialog.newInstance(
                getString(R.string.Wd),
                getString(R.string.p2),
                R.drawable.Q7,
                "VERSION#"
            ).showNow(fragmentManager, "IconCommandDialog")
        }
    }

    /**
     * There is nothing to route here, since this fragment never calls queryCommandParam.
     */
    override fun onCommandResult(commandResult: CommandResult) {
    }

    override fun onResumeRefresh() {
    }
}
