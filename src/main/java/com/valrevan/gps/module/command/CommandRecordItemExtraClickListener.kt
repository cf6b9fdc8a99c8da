/*
 * Receives extra-area clicks from the command record list, with an optional extra payload; its
 * handler body is empty.
 */
package com.valrevan.gps.module.command

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData

class CommandRecordItemExtraClickListener : XRecyclerView.OnItemExtraClickListener {

    override fun onItemExtraClick(
        parent: RecyclerView, view: View,
        viewData: ViewData<*>, position: Int, id: Long,
        extraData: Any?
    ) {
    }
}
