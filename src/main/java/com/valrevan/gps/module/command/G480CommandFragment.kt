/*
 * Builds the three-entry G480 command menu and opens the matching dialog when an entry is tapped.
 * The funcType numbers set in getCommands are the keys that onCommandSelected switches on. No
 * query keys or result handling are defined here.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.SosNumCommandDialog

/**
 * G480
 */
class G480CommandFragment : CommandListFragment() {

    override fun getCommands(): List<Command> {
        val commands = mutableListOf<Command>()

        commands.add(
            Command(
                name = getString(R.string.sos_setting),
                history = "",
                funcType = 2,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.restart_device),
                history = "",
                funcType = 3,
            )
        )

        commands.add(
            Command(
                name = getString(R.string.relocate),
                history = "",
                funcType = 5,
            )
        )

        return commands
    }

    /**
     * Any funcType other than 2, 3 and 5 hits the empty else and opens nothing.
     */
    override fun onCommandSelected(item: Command) {
        when (item.funcType) {
            // SOS setting here gets two templates, the A and D forms, each with a %s placeholder,
            // unlike the single template used for the G440.
            2 -> {
                SosNumCommandDialog.newInstance("SOS,A,%s#", "SOS,D,%s#")
                    .showNow(requireActivity().supportFragmentManager, "SosNumCommandDialog")
            }

            3 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.restart_device_title),
                    message = getString(R.string.restart_device_tip),
                    icon = R.drawable.reset_deviceviv,
                    orderValue = "RESET#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance(
                    title = getString(R.string.relocate),
                    message = getString(R.string.relocate_tip),
                    icon = R.drawable.jiedingweiviv,
                    orderValue = "LJDW#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            else -> {}
        }
    }
}
