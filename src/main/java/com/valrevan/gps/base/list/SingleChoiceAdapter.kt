/*
 * Backs an AdapterView list of strings in which one row, the one whose index equals the stored
 * selected position, shows its image and a different text colour. getView inflates a new row on
 * every call and ignores convertView, so rows that are not selected keep the layout's default
 * look.
 */
package com.valrevan.gps.base.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.valrevan.gps.R

/**
 * @description: 单选适配器
 */
class SingleChoiceAdapter(val context: Context, private val items: ArrayList<String>) : BaseAdapter() {

    /**
     * Starts at 0, so the first row is marked until a caller changes it; there is no range check,
     * so an index outside the list marks no row.
     */
    private var selectedPosition: Int = 0

    /**
     * Only stores the index; rows show it the next time getView runs.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.V3, null)
        val tv = view.findViewById<TextView>(R.id.ra)!!
        val ivSelected = view.findViewById<ImageView>(R.id.qa)!!
        tv.text = items[position]
        if (selectedPosition == position) {
            ivSelected.visibility = View.VISIBLE
            tv.setTextColor(context.resources.getColor(R.color.j))
        }
        return view
    }

}
