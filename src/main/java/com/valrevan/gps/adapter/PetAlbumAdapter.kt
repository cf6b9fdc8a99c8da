/*
 * Album list with a normal mode and a selection mode. In normal mode, a tap opens PetPostActivity
 * with the album id. Reviewing items show a toast instead, and a tap while the action overlay is
 * open only closes it. A long press hides the overlays on all visible rows, then shows pin/delete
 * actions on the pressed row. In selection mode, taps toggle each item's isSelected and call
 * onSelectionChangedListener. Selection lives on the items themselves, so the adapter can report,
 * select or clear it without separate state.
 */
package com.valrevan.gps.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.databinding.ItemPetAlbumBinding
import com.valrevan.gps.module.pet.PetPostActivity
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils

class PetAlbumAdapter(private val items: MutableList<PetAlbumItem> = mutableListOf()) :
    RecyclerView.Adapter<PetAlbumAdapter.ViewHolder>() {

    /**
     * The setter rebinds every row so checkbox visibility follows the mode; leaving the mode also
     * clears all selections.
     */
    var selectionMode: Boolean = false
        set(value) {
            field = value
            if (!value) {
                // 当退出多选模式时，清空所有选中
                items.forEach { it.isSelected = false }
            }
            notifyDataSetChanged()
        }

    var onPinListener: ((PetAlbumItem) -> Unit)? = null

    var onDeleteListener: ((PetAlbumItem) -> Unit)? = null

    var onSelectionChangedListener: (() -> Unit)? = null

    fun addItems(newItems: List<PetAlbumItem>){
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so changes made through it bypass notifyDataSetChanged.
     */
    fun getItems(): MutableList<PetAlbumItem> {
        return items
    }

    /**
     * Collects the selected items in list order; it returns an empty list when nothing is
     * selected.
     */
    fun getSelectedItems(): List<PetAlbumItem> {
        val selected = mutableListOf<PetAlbumItem>()
        for (item in items) {
            if (item.isSelected) {
                selected.add(item)
            }
        }
        return selected
    }

    inner class ViewHolder(val binding: ItemPetAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Visibility and listeners are set on every bind because holders are recycled and would
         * otherwise keep the previous item's state.
         */
        fun bind(item: PetAlbumItem) {

            if (item.reviewing){
                // Cancels any pending Glide load first so it cannot later overwrite the reviewing
                // image.
                Glide.with(itemView.context).clear(binding.ivImage)
                binding.ivImage.setImageResource(R.drawable.img_reviewing)

            }else{
                Glide.with(itemView.context)
                    .load(item.proFileCoverUrl)
                    .into(binding.ivImage)
            }

            // set top
            binding.ivPinned.visibility = if (item.isSetTop == 1) View.VISIBLE else View.GONE

            // 审核中或单张图片时隐藏菜单图标
            binding.ivMenu.visibility = if (item.reviewing || !item.hasMultiplePhotos) View.GONE else View.VISIBLE

            // 多选模式下显示复选框
            if (selectionMode) {
                binding.cbSelect.visibility = View.VISIBLE
                binding.cbSelect.isChecked = item.isSelected
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new value here.
                binding.cbSelect.setOnClickListener {
                    item.isSelected = binding.cbSelect.isChecked
                    onSelectionChangedListener?.invoke()
                }
            } else {
                // Hiding the checkbox here also hides any checkbox left visible on a recycled
                // holder.
                binding.cbSelect.visibility = View.GONE
            }

            // 隐藏操作菜单
            binding.flActionsOverlay.visibility = View.GONE
            // Set on bind so the label matches isSetTop; the long press sets it again before
            // showing the overlay.
            binding.tvActionPin.text = if (item.isSetTop == 1) StringUtils.getString(R.string.unpin) else StringUtils.getString(R.string.pin)

            // 点击事件
            itemView.setOnClickListener {
                if (selectionMode) {
                    // Toggles in place and updates only this row's checkbox, without rebinding the
                    // list.
                    item.isSelected = !item.isSelected
                    binding.cbSelect.isChecked = item.isSelected
                    onSelectionChangedListener?.invoke()
                } else {
                    // if overlay visible close it
                    if (binding.flActionsOverlay.visibility == View.VISIBLE) {
                        binding.flActionsOverlay.visibility = View.GONE
                        return@setOnClickListener
                    }

                    if (item.reviewing){
                        AppUtils.showCustomToast(StringUtils.getString(R.string.reviewing_tip))
                        return@setOnClickListener
                    }

                    // Reached only outside selection mode, with the overlay closed and the item
                    // not under review.
                    AnalyticsTracker.trackClick("petAlbum_albumDetail_click")
                    val intent = Intent(itemView.context, PetPostActivity::class.java)
                    intent.putExtra("albumId", item.photoAlbumId)
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
                }
            }

            // long press to show floating menu
            itemView.setOnLongClickListener {
                if (!selectionMode) {
                    // close other opened overlays in the recycler view
                    val parent = itemView.parent
                    // If the parent is not a RecyclerView, other rows' overlays are left as they
                    // are.
                    val rv = parent as? androidx.recyclerview.widget.RecyclerView
                    if (rv != null) {
                        val lm = rv.layoutManager
                        if (lm != null) {
                            // Only rows currently attached to the layout manager are touched.
                            // Detached rows get their overlay hidden when they are bound again.
                            val childCount = lm.childCount
                            for (i in 0 until childCount) {
                                val child = lm.getChildAt(i) ?: continue
                                val vh = rv.findContainingViewHolder(child) as? ViewHolder ?: continue
                                vh.binding.flActionsOverlay.visibility = View.GONE
                            }
                        }
                    }

                    // populate labels
                    binding.tvActionPin.text = if (item.isSetTop == 1) StringUtils.getString(R.string.unpin) else StringUtils.getString(R.string.pin)
                    // show overlay
                    binding.flActionsOverlay.visibility = View.VISIBLE

                    // actions
                    binding.tvActionPin.setOnClickListener {
                        // The overlay is hidden before the listener runs; the change to the item
                        // is left to the listener's owner.
                        binding.flActionsOverlay.visibility = View.GONE
                        onPinListener?.invoke(item)
                    }

                    binding.tvActionDelete.setOnClickListener {
                        binding.flActionsOverlay.visibility = View.GONE
                        onDeleteListener?.invoke(item)
                    }
                }
                // Returning true consumes the long press, so no click follows it; in selection
                // mode the press is consumed and does nothing.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPetAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Marks every item and rebinds; onSelectionChangedListener is not called here.
     */
    fun selectAll(selected: Boolean) {
        for (item in items) {
            item.isSelected = selected
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list gives false, so an empty album never counts as all selected; with 3 items and
     * 2 selected the result is also false.
     */
    fun isAllSelected(): Boolean {
        if (items.isEmpty()) return false
        return items.isEmpty() || items.all { it.isSelected }
    }

    /**
     * Refills the same list object, so a list obtained from getItems stays the adapter's backing
     * list.
     */
    fun setNewData(newItems: List<PetAlbumItem>){
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
