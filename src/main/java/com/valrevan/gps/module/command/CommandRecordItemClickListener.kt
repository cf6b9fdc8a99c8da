/*
 * Receives taps on command record list items, with their bound data and position; its handler body
 * is empty.
 */
package com.valrevan.gps.module.command

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData

class CommandRecordItemClickListener : XRecyclerView.OnItemClickListener {

    override fun onItemClick(
        parent: RecyclerView, view: View,
        viewData: ViewData<*>, position: Int, id: Long
    ) {
    }
}
