/*
 * Backs a command list with three entries, each tagged by an integer funcType, and opens a dialog
 * for whichever entry the user picks. The same codes tie getCommands to onCommandSelected: 3 and 8
 * open an IconCommandDialog carrying the fixed command text "RESET#" or "STATUS#", and 12 opens a
 * GasoLineCommandDialog.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.module.command.dialog.GasoLineCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class R12LCommandFragment : CommandListFragment() {
    override fun getCommands(): List<Command> {
        return ArrayList<Command>().apply {
            add(Command(getString(R.string.I2), "", 3))
            add(Command(getString(R.string.za), "", 12))
            add(Command(getString(R.string.Ud), "", 8))
        }
    }

    /**
     * A funcType with no branch here does nothing; each dialog is attached to the activity's
     * fragment manager and shown at once through showNow.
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

            8 -> IconCommandDialog.newInstance(
                getString(R.string.Ud),
                getString(R.string.q2),
                R.drawable.f7,
                "STATUS#"
            ).showNow(fragmentManager, "IconCommandDialog")

            12 -> GasoLineCommandDialog().showNow(fragmentManager, "GasoLineCommandDialog")
        }
    }
}
