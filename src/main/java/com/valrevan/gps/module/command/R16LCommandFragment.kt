/*
 * Drives a command list of eleven entries for one device model, opening a dialog for each funcType
 * and keeping entries 24, 17 and 19 in step with parameters read back from the device. On resume
 * it asks the view model for three parameters. Each reply comes back through onCommandResult, is
 * matched to its entry by the same search value that was sent, and is written into that list item.
 * The dialogs for those three entries also re-query their parameter from the callback they are
 * given, so the row can be refreshed afterwards.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.item.CommandItem
import com.valrevan.gps.module.command.dialog.CenterNumCommandDialog
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.GasoLineCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.SosNumCommandDialog
import com.valrevan.gps.module.command.dialog.WifiCommandDialog
import com.valrevan.gps.util.getSwitchText
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toJsonArray

class R16LCommandFragment : CommandListFragment() {
    /**
     * Built once per fragment by stripping the percent suffix from the parameter template and
     * wrapping the result with toJsonArray. The same value is sent to queryCommandParam and
     * compared against searchValue in onCommandResult, so the two must stay equal for replies to
     * be matched.
     */
    private val wifiParamName =
        CommandParamName.R16L_WIFI.stripPercentSuffix().toJsonArray()
    private val lbsParamName =
        CommandParamName.R16L_LBS.stripPercentSuffix().toJsonArray()
    private val shockParamName =
        CommandParamName.R16L_SHOCK.stripPercentSuffix().toJsonArray()

    /**
     * Entries 24 and 17 start with R.string.Ka as their second value and the others with an empty
     * string. The funcType in the third slot is what onCommandSelected and applyParamValue key on.
     */
    override fun getCommands(): List<Command> {
        return ArrayList<Command>().apply {
            add(Command(getString(R.string.b2), "", 11))
            add(Command(getString(R.string.vg), "", 2))
            add(Command(getString(R.string.za), "", 12))
            add(Command(getString(R.string.Ek), getString(R.string.Ka), 24))
            add(Command(getString(R.string.n7), getString(R.string.Ka), 17))
            add(Command(getString(R.string.Mf), "", 19))
            add(Command(getString(R.string.I2), "", 3))
            add(Command(getString(R.string.R7), "", 5))
            add(Command(getString(R.string.Qd), "", 7))
            add(Command(getString(R.string.Ud), "", 8))
            add(Command(getString(R.string.Wd), "", 10))
        }
    }

    override fun onCommandSelected(item: Command) {
        val fragmentManager = requireActivity().supportFragmentManager
        when (item.funcType) {
            11 -> CenterNumCommandDialog()
                .showNow(fragmentManager, "CenterNumCommandDialog")

            2 -> SosNumCommandDialog.newInstance(
                "SOS,A,%s#",
                "SOS,D,%s#"
            ).showNow(fragmentManager, "SosNumCommandDialog")

            12 -> GasoLineCommandDialog()
                .showNow(fragmentManager, "GasoLineCommandDialog")

            3 -> IconCommandDialog.newInstance(
                getString(R.string.kf),
                getString(R.string.r2),
                R.drawable.r6,
                "RESET#"
            ).showNow(fragmentManager, "IconCommandDialog")

            5 -> IconCommandDialog.newInstance(
                getString(R.string.R7),
                getString(R.string.S7),
                R.drawable.x4,
                "LJDW#"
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

            // item.value holds the last value read back for this entry, or "1" before any reply
            // has arrived. The two command strings come from filling R16L_WIFI with 1 and with 0.
            24 -> WifiCommandDialog.newInstance(
                item.value ?: "1",
                String.format(CommandParamName.R16L_WIFI, 1),
                String.format(CommandParamName.R16L_WIFI, 0)
            ) {
                viewModel.queryCommandParam(wifiParamName)
            }.showNow(fragmentManager, "WifiCommandDialog")

            17 -> LbsCommandDialog.newInstance(
                item.value ?: "1",
                String.format(CommandParamName.R16L_LBS, 1),
                String.format(CommandParamName.R16L_LBS, 0)
            ) {
                viewModel.queryCommandParam(lbsParamName)
            }.showNow(fragmentManager, "LbsCommandDialog")

            // Falls back to "60" until a shock value has been read. The values 20 and 120 are
            // passed along with the "VIBGVALUE,%s" template.
            19 -> EditShockCommandDialog.newInstance(
                item.value ?: "60",
                20,
                120,
                "VIBGVALUE,%s"
            ) {
                viewModel.queryCommandParam(shockParamName)
            }.showNow(fragmentManager, "EditShockCommandDialog")
        }
    }

    /**
     * Issues all three queries without waiting on any of them. Each reply is routed by its
     * searchValue in onCommandResult, so the order in which they come back does not matter.
     */
    override fun onResumeRefresh() {
        viewModel.queryCommandParam(wifiParamName)
        viewModel.queryCommandParam(lbsParamName)
        viewModel.queryCommandParam(shockParamName)
    }

    /**
     * A reply without a parameter map, or with a searchValue that is not one of the three, is
     * ignored.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        when (commandResult.searchValue) {
            wifiParamName -> applyParamValue(paramKv, "on", 24)
            lbsParamName -> applyParamValue(paramKv, "on", 17)
            shockParamName -> applyParamValue(paramKv, "level", 19)
        }
    }

    /**
     * Updates only the first CommandItem whose funcType matches and then returns; if the key is
     * absent, nothing changes. For example, a reply for lbsParamName with paramKv {"on" to "1"}
     * sets item 17's value to "1" and its history to "1".getSwitchText(), then asks the recycler
     * to redraw that one item.
     */
    private fun applyParamValue(paramKv: Map<String, String>, key: String, funcType: Int) {
        if (!paramKv.containsKey(key)) return
        viewBinding.viewRecycler.viewData.forEach { data ->
            if (data is CommandItem && data.value.funcType == funcType) {
                // The shock level has no switch text to show
                if (funcType != 19) {
                    data.value.history = paramKv[key].toString().getSwitchText()
                }
                data.value.value = paramKv[key].toString()
                viewBinding.viewRecycler.updateItem(data)
                return
            }
        }
    }
}
