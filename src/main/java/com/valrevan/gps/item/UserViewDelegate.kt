/*
 * Shows each user as a row with a name and a delete icon. onCreateViewHolder inflates
 * ItemUserCacheBinding. onBindViewHolder passes the holder and item to bindClickListeners, sets
 * the name from item.value.userName, and wires the delete icon. A tap on that icon goes through
 * onDeleteClicked, which dispatches the click with the R.string.xh text attached as an extra.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemUserCacheBinding

class UserViewDelegate : BaseItemViewBinder<UserItem, UserViewDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UserItem) {
        bindClickListeners(holder, item)
        holder.binding.tvName.text = item.value.userName
        // The listener is set again on every bind, so a recycled holder drops the lambda from its
        // previous row and captures the current item and holder.
        holder.binding.ivDel.setOnClickListener {
            onDeleteClicked(item, holder, it)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        return ViewHolder(ItemUserCacheBinding.inflate(inflater, parent, false))
    }

    private fun onDeleteClicked(item: UserItem, holder: ViewHolder, view: View) {
        // The extra string is resolved at click time, not at bind time.
        dispatchClickWithExtra(view, item, holder, StringUtils.getString(R.string.xh))
    }

    class ViewHolder(val binding: ItemUserCacheBinding) : RecyclerView.ViewHolder(binding.root)
}
