package com.valrevan.gps.base.list.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter whose rows are drawn by the [ItemViewBinder] registered for each item's
 * class.
 */
open class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<Any> = ArrayList()

    private val classes = ArrayList<Class<*>>()
    private val binders = ArrayList<ItemViewBinder<*, *>>()

    /**
     * Registering a class again replaces its binder.
     */
    fun <T : Any> register(clazz: Class<out T>, binder: ItemViewBinder<T, *>) {
        val index = classes.indexOf(clazz)
        if (index >= 0) {
            binders[index] = binder
        } else {
            classes.add(clazz)
            binders.add(binder)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the index of the item's registered class; a subclass uses the binder of
     * its registered superclass.
     */
    override fun getItemViewType(position: Int): Int {
        val itemClass = items[position].javaClass
        val index = classes.indexOf(itemClass)
        if (index >= 0) return index
        val superIndex = classes.indexOfFirst { it.isAssignableFrom(itemClass) }
        if (superIndex >= 0) return superIndex
        throw IllegalStateException("No binder registered for ${itemClass.name}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun binderAt(viewType: Int): ItemViewBinder<Any, RecyclerView.ViewHolder> =
        binders[viewType] as ItemViewBinder<Any, RecyclerView.ViewHolder>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binderAt(viewType).onCreateViewHolder(LayoutInflater.from(parent.context), parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binderAt(holder.itemViewType).onBindViewHolder(holder, items[position])
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        binderAt(holder.itemViewType).onViewAttachedToWindow(holder)
    }
}
