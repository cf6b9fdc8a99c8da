/*
 * Maps each item class to the view delegate that renders it, through MultiTypeAdapter
 * registration, and adds helpers that clear, replace or read the inherited items list. Items are
 * matched to delegates by their exact class as listed here, so read each pair from the code rather
 * than from how similar the names look. Subclasses inherit every pairing, and can call register
 * again to add their own types.
 */
package com.valrevan.gps.base.list.base

import com.valrevan.gps.base.list.multitype.MultiTypeAdapter
import com.valrevan.gps.item.AlarmItem
import com.valrevan.gps.item.AlarmRecordViewDelegate
import com.valrevan.gps.item.AlarmSettingItem
import com.valrevan.gps.item.AlarmSettingViewDelegate
import com.valrevan.gps.item.AlarmViewDelegate
import com.valrevan.gps.item.BaseCommandViewDelegate
import com.valrevan.gps.item.CarLogoBlankItem
import com.valrevan.gps.item.CarLogoDefaultItem
import com.valrevan.gps.item.CarLogoViewDelegate
import com.valrevan.gps.item.CommandItem
import com.valrevan.gps.item.CommandRecordItem
import com.valrevan.gps.item.CommandRecordViewDelegate
import com.valrevan.gps.item.ExtraServiceViewDelegate
import com.valrevan.gps.item.FunctionEmptyItem
import com.valrevan.gps.item.FunctionDefaultItem
import com.valrevan.gps.item.FunctionNullItem
import com.valrevan.gps.item.FunctionViewDelegate
import com.valrevan.gps.item.HdVoiceViewDelegate
import com.valrevan.gps.item.LoadMoreItem
import com.valrevan.gps.item.LoadMoreViewDelegate
import com.valrevan.gps.item.MoreViewDelegate
import com.valrevan.gps.item.MsgViewDelegate
import com.valrevan.gps.item.OrderEmptyItem
import com.valrevan.gps.item.OrderViewDelegate
import com.valrevan.gps.item.ProviderItem
import com.valrevan.gps.item.ProviderViewDelegate
import com.valrevan.gps.item.PushInfoItem
import com.valrevan.gps.item.AlarmSimpleItem
import com.valrevan.gps.item.RecordViewDelegate
import com.valrevan.gps.item.TripRecordViewDelegate
import com.valrevan.gps.item.UserItem
import com.valrevan.gps.item.UserViewDelegate
import com.valrevan.gps.item.VoiceEmptyItem
import com.valrevan.gps.item.VoiceItem
import com.valrevan.gps.item.WorkModeItem
import com.valrevan.gps.item.WorkModeViewDelegate

open class BaseAdapter : MultiTypeAdapter() {

    /**
     * Runs in the constructor, so every pairing exists before any list can be bound to the
     * adapter.
     */
    init {
        register(LoadMoreItem::class.java, LoadMoreViewDelegate())

        register(UserItem::class.java, UserViewDelegate())

        register(FunctionNullItem::class.java, FunctionViewDelegate())
        register(FunctionDefaultItem::class.java, MoreViewDelegate())
        register(CarLogoBlankItem::class.java, CarLogoViewDelegate())
        register(AlarmSimpleItem::class.java, MsgViewDelegate())
        register(CarLogoDefaultItem::class.java, TripRecordViewDelegate())
        register(FunctionEmptyItem::class.java, ExtraServiceViewDelegate())

        register(CommandItem::class.java, BaseCommandViewDelegate())
        register(CommandRecordItem::class.java, CommandRecordViewDelegate())

        register(AlarmSettingItem::class.java, AlarmViewDelegate())
        register(PushInfoItem::class.java, AlarmSettingViewDelegate())

        register(OrderEmptyItem::class.java, OrderViewDelegate())

        register(VoiceItem::class.java, RecordViewDelegate())

        register(ProviderItem::class.java, ProviderViewDelegate())
        register(VoiceEmptyItem::class.java, HdVoiceViewDelegate())

        register(WorkModeItem::class.java, WorkModeViewDelegate())

        register(AlarmItem::class.java, AlarmRecordViewDelegate())
    }

    open fun clearItems() {
        // Read the count before clearing, because itemCount becomes 0 afterwards; with 5 items
        // this reports positions 0 to 4 as removed.
        val size = itemCount
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * The new list may differ from the old one at any position, so the whole data set is reported
     * as changed instead of a range.
     */
    open fun replaceItems(viewData: List<ViewData<*>>) {
        items.clear()
        items.addAll(viewData)
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for an index outside the list, such as -1
     * (RecyclerView.NO_POSITION). With 3 items, 0 to 2 return an item and 3 returns null.
     */
    open fun getItemAt(position: Int): ViewData<*>? =
        if (position in 0 until itemCount) {
            items[position] as ViewData<*>?
        } else {
            null
        }

}
