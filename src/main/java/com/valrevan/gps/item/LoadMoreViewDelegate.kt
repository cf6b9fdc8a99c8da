/*
 * Renders a list footer whose appearance depends on a numeric state in LoadMoreItem.value. State 0
 * hides the footer, states 1 to 5 show a status text (empty for 5), and state 6 shows only a small
 * spacer. onViewAttachedToWindow makes the footer span every column when the list uses
 * StaggeredGridLayoutManager, so it sits below all columns instead of inside one.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ViewRecyclerFooterBinding

class LoadMoreViewDelegate: BaseItemViewBinder<LoadMoreItem, LoadMoreViewDelegate.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, item: LoadMoreItem) {
        super.onBindItem(holder, item)
        holder.binding.apply {
            // The cast to Number accepts any numeric type, and toInt truncates it; for example,
            // 3.0 becomes 3. A null or non-numeric value makes the cast throw.
            val state = item.value as Number
            // A state outside 0 to 6 changes nothing, so the footer keeps its previous look.
            when (state.toInt()) {
                // State 0 hides only the root. Text and spacer keep their old settings, and every
                // other state makes the root visible again.
                0 -> {
                    // 隐藏加载更多
                    footerRoot.visibility = View.GONE
                }
                1 -> {
                    footerRoot.visibility = View.VISIBLE
                    tvLoadMoreState.visibility = View.VISIBLE
                    tvLoadMoreState.setText(R.string.z7)
                    // The params are assigned back to space below because that call makes the view
                    // request a new layout; changing height alone does not.
                    val params = space.layoutParams
                    // States 1, 3, 4 and 5 set the spacer to SizeUtils.dp2px(120f), and state 6 sets it to
                    // SizeUtils.dp2px(10f).
                    params.height = SizeUtils.dp2px(120f)
                    space.layoutParams = params
                }
                // State 2 leaves the spacer height at whatever the layout or an earlier bind set.
                2 -> {
                    footerRoot.visibility = View.VISIBLE
                    tvLoadMoreState.visibility = View.VISIBLE
                    tvLoadMoreState.setText(R.string.y7)
                }
                3 -> {
                    footerRoot.visibility = View.VISIBLE
                    tvLoadMoreState.visibility = View.VISIBLE
                    tvLoadMoreState.setText(R.string.ab)
                    val params = space.layoutParams
                    params.height = SizeUtils.dp2px(120f)
                    space.layoutParams = params
                }
                4 -> {
                    footerRoot.visibility = View.VISIBLE
                    tvLoadMoreState.visibility = View.VISIBLE
                    tvLoadMoreState.setText(R.string.N9)
                    val params = space.layoutParams
                    params.height = SizeUtils.dp2px(120f)
                    space.layoutParams = params
                }
                5 -> {
                    footerRoot.visibility = View.VISIBLE
                    tvLoadMoreState.visibility = View.VISIBLE
                    // The text view stays visible with empty text, so it still takes its place
                    // above the spacer.
                    tvLoadMoreState.setText("")
                    val params = space.layoutParams
                    params.height = SizeUtils.dp2px(120f)
                    space.layoutParams = params
                }
                6 -> {
                    footerRoot.visibility = View.VISIBLE
                    // The text is hidden (GONE) so that only the 10dp spacer occupies the footer.
                    tvLoadMoreState.visibility = View.GONE
                    val params = space.layoutParams
                    params.height = SizeUtils.dp2px(10f)
                    space.layoutParams = params
                }
            }
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ViewRecyclerFooterBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // By attach time the layout manager has set the item's layout params. The type check skips
        // managers that use other params classes.
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // The footer then takes the full width across all spans.
            lp.isFullSpan = true
        }
    }

    class ViewHolder(val binding: ViewRecyclerFooterBinding): RecyclerView.ViewHolder(binding.root)
}
