package com.valrevan.gps.module.command

import com.valrevan.gps.bean.Command

/**
 * 无功能指令的列表页
 */
class EmptyCommandFragment : CommandListFragment() {

    /**
     * Returns a new empty list on each call, so the page never shows any commands.
     */
    override fun getCommands(): List<Command> = arrayListOf()

}
