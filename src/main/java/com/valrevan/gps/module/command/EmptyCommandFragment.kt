package com.valrevan.gps.module.command

import com.valrevan.gps.bean.Command

/**
 * 无功能指令的列表页
 */
class EmptyCommandFragment : CommandListFragment() {

    /**
     * The getter returns a new empty list on each access, so the page never shows any commands.
     */
    override val commands: MutableList<Command>
        get() = arrayListOf()

}
