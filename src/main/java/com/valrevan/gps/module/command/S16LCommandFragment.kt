/*
 * Builds the command list for one tracker model and turns each tap into a dialog that sends a text
 * command. Each entry's funcType number ties three places together: the list from getCommands, the
 * dialog picked in onCommandSelected, and the history row that updateCommandHistory fills from
 * onCommandResult. onResumeRefresh asks the view model for the last results of the three switch
 * and value commands. Those results come back through onCommandResult and are matched by their
 * JSON search key. The dialogs for those three commands call onResumeRefresh when done, so the
 * shown values catch up.
 */
package com.valrevan.gps.module.command

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.SosNumCommandDialog
import com.valrevan.gps.module.command.dialog.WifiCommandDialog
import com.valrevan.gps.util.getSwitchText

class S16LCommandFragment : CommandListFragment() {
    // wifi开关
    @JvmField
    var wifiOnCommand: String? = JSON.toJSONString(listOf("WIFION"))

    // lbs开关
    @JvmField
    var lbsOnCommand: String? = JSON.toJSONString(listOf("LBSON"))

    // 修改震动阈值
    @JvmField
    var vibgValueCommand: String? = JSON.toJSONString(listOf("VIBGVALUE"))

    /**
     * Entries are shown in the order added. The third argument is the funcType that
     * onCommandSelected switches on, and the second is the value shown before any result arrives.
     */
    override fun getCommands(): List<Command> {
        val list = ArrayList<Command>()
        list.add(Command(getString(R.string.R7), "", 5))
        list.add(Command(getString(R.string.Ek), getString(R.string.Ka), 24))
        list.add(
            Command(
                getString(R.string.n7),
                getString(R.string.Ka),
                17
            )
        )
        // 45 is the same default level that onCommandResult and the shock dialog fall back to when
        // no value is known.
        list.add(
            Command(
                getString(R.string.Mf),
                "45",
                19
            )
        )
        list.add(Command(getString(R.string.vg), "", 2))
        list.add(Command(getString(R.string.I2), "", 3))
        list.add(Command(getString(R.string.j5), "", 4))
        list.add(Command(getString(R.string.Od), "", 6))
        list.add(Command(getString(R.string.Qd), "", 7))
        list.add(Command(getString(R.string.Ud), "", 8))
        list.add(Command(getString(R.string.Md), "", 9))
        list.add(Command(getString(R.string.Wd), "", 10))
        return list
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // Without parameters there is nothing to show, so the history rows keep their current
        // values.
        if (commandResult.paramKv == null) return
        // The branch is picked by comparing the result's key with the three field values at call
        // time. The last argument picks the row by funcType (24, 17 or 19).
        when (commandResult.searchValue) {
            wifiOnCommand -> {
                updateCommandHistory(commandResult.paramKv?.get("on"), commandResult.paramKv?.get("on").getSwitchText(), 24)
            }
            lbsOnCommand -> {
                updateCommandHistory(commandResult.paramKv?.get("on"), commandResult.paramKv?.get("on").getSwitchText(), 17)
            }

            vibgValueCommand -> {
                // A result with no "level" entry shows 45, while the raw value passed stays null.
                updateCommandHistory(commandResult.paramKv?.get("level"), commandResult.paramKv?.get("level") ?: "45", 19)
            }

        }
    }

    override fun onCommandSelected(item: Command) {
        when (item.funcType) {
            2 -> {
                // Both templates take the number the dialog fills in: the first for adding, the
                // second for deleting.
                SosNumCommandDialog.newInstance("SOS,A,%s#", "SOS,D,%s#").showNow(requireActivity().supportFragmentManager, "SosNumCommandDialog")
            }
            5 -> {
                IconCommandDialog.newInstance(getString(R.string.R7), getString(R.string.S7), R.drawable.x4, "LJDW#").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                IconCommandDialog.newInstance(getString(R.string.kf), getString(R.string.r2), R.drawable.r6, "RESET#").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            4 -> {
                IconCommandDialog.newInstance(getString(R.string.j5), getString(R.string.s2), R.drawable.s6, "FACTORY#").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            6 -> {
                IconCommandDialog.newInstance(StringUtils.getString(R.string.Od), StringUtils.getString(R.string.A2), R.drawable.u4, "WHERE#").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                IconCommandDialog.newInstance(getString(R.string.Qd), getString(R.string.t2), R.drawable.F5, "PARAM#").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            8 -> {
                IconCommandDialog.newInstance(getString(R.string.Ud), getString(R.string.q2), R.drawable.f7, "STATUS#").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            9 -> {
                IconCommandDialog.newInstance(StringUtils.getString(R.string.Md), StringUtils.getString(R.string.B2), R.drawable.J3, "GPRSSET#").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            10 -> {
                IconCommandDialog.newInstance(getString(R.string.Wd), getString(R.string.p2), R.drawable.Q7, "VERSION#").showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            24 -> {
                // item.value is the current state, or "1" if there is none. The templates are
                // formatted here, giving "WIFION,1#" for on and "WIFION,0#" for off.
                WifiCommandDialog.newInstance(item.value ?: "1", "WIFION,%s#".format(1), "WIFION,%s#".format(0)) {
                    onResumeRefresh()
                }.showNow(requireActivity().supportFragmentManager, "WifiCommandDialog")
            }
            17 -> {
                LbsCommandDialog.newInstance(item.value ?: "1", "LBSON,%s#".format(1), "LBSON,%s#".format(0)) {
                    onResumeRefresh()
                }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }
            19 -> {
                // Starts from the stored level or 45, passes 35 and 100 along, and leaves the %s
                // in the template for the dialog to fill.
                EditShockCommandDialog.newInstance(item.value ?: "45", 35, 100, "VIBGVALUE,%s#") {
                    onResumeRefresh()
                }.showNow(requireActivity().supportFragmentManager, "EditShockCommandDialog")
            }
            else -> {
            }
        }
    }

    /**
     * Each query's answer later arrives in onCommandResult. The !! throws if a key field has been
     * set to null.
     */
    override fun onResumeRefresh() {
        viewModel.queryCommandResult(wifiOnCommand!!)
        viewModel.queryCommandResult(lbsOnCommand!!)
        viewModel.queryCommandResult(vibgValueCommand!!)
    }
}
