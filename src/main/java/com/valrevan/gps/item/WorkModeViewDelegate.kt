/*
 * Renders each work mode as a row: an HTML message shown as styled text, a time hint, a title, an
 * optional icon and a checkbox. onCreateViewHolder inflates ItemWorkModeBinding. onBindViewHolder
 * passes the holder and item to bindClickListeners, then fills each view from item.value.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemWorkModeBinding
import net.nightwhistler.htmlspanner.HtmlSpanner

class WorkModeViewDelegate : BaseItemViewBinder<WorkModeItem, WorkModeViewDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: WorkModeItem) {
        bindClickListeners(holder, item)
        with(holder.binding) {
            // A new HtmlSpanner is built on each bind, and fromHtml turns the message markup into
            // spanned text for the TextView.
            tvModeMessage.text = HtmlSpanner().fromHtml(item.value.message)
            tvModeTimeHint.text = item.value.hint
            // When buy is false, the title is passed as the format argument of R.string.ja. When
            // buy is true, the plain title is shown.
            tvModeTitle.text =
                if (!item.value.buy) StringUtils.getString(R.string.ja, item.value.title) else item.value.title
            // The image is set only when icon is non-null. With a null icon, the ImageView is not
            // touched on this bind.
            item.value.icon?.let {
                ivModeIcon.setImageResource(it)
            }
            // The checked state is written from check on every bind, so a recycled row always
            // reflects the current item.
            cbMode.isChecked = item.value.check
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(ItemWorkModeBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(val binding: ItemWorkModeBinding) : RecyclerView.ViewHolder(binding.root)
}
