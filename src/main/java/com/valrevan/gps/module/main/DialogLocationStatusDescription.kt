/*
 * Shows a dialog that lists four fixed location-status entries in a RecyclerView, each with an
 * icon, title and description resource, plus buttons to close it or go to fence setup. initView
 * creates StatusAdapter over locationStatuses and attaches it with a vertical LinearLayoutManager,
 * then registers the click listener. onClick records an analytics click event for each button
 * before dismissing. The fence button also routes through DeviceFunctionDispatcher with function
 * code 4.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.LocationStatus
import com.valrevan.gps.databinding.DialogLocationStatusDescriptionBinding
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.widget.MyItemDecoration

class DialogLocationStatusDescription
    : BaseDialogFragment<DialogLocationStatusDescriptionBinding>(DialogLocationStatusDescriptionBinding::inflate),
    View.OnClickListener {

    // Stays null until initView runs from onViewCreated.
    private var adapter: StatusAdapter? = null

    // Passed to StatusAdapter as its data, so the order here is the row order on screen. Each
    // entry holds drawable, title and description resource ids rather than literal text.
    val locationStatuses = mutableListOf(
        LocationStatus(
            R.drawable.ic_location_status_gps,
            R.string.strong_gps_location,
            R.string.self_report_text
        ),
        LocationStatus(
            R.drawable.ic_location_status_timely,
            R.string.timely_partition_alarm,
            R.string.enter_leave_notice
        ),
        LocationStatus(
            R.drawable.ic_location_status_realtime,
            R.string.timely_trace_query,
            R.string.historical_locations
        ),
        LocationStatus(
            R.drawable.ic_location_status_hour24,
            R.string.hour24_non_stop,
            R.string.helps_shopkeepers
        )
    )

    // Width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(64f), written back to the window so it takes effect.
    override fun onDialogShown() {
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f)
            it.attributes = layoutParams
        }
    }

    fun initView() {
        viewBinding.run {
            adapter = StatusAdapter()
            rvHint.layoutManager = LinearLayoutManager(requireActivity())
            rvHint.adapter = adapter
            // Item animations are switched off; the list content is fixed at creation.
            rvHint.itemAnimator = null
            rvHint.addItemDecoration(MyItemDecoration(0, 0, 0, 8))
            ivClose.setOnClickListener(this@DialogLocationStatusDescription)
            tvSettingFence.setOnClickListener(this@DialogLocationStatusDescription)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                tvSettingFence.id -> {
                    // Each button logs its own event name before acting, so the two clicks can be
                    // told apart in analytics.
                    AnalyticsTracker.trackClick("homePage_locationStatus_setFence_click")
                    DeviceFunctionDispatcher.openFunction(requireActivity(), 4)
                    dismiss()
                }
                ivClose.id -> {
                    AnalyticsTracker.trackClick("homePage_locationStatus_closeIcon_click")
                    dismiss()
                }
            }
        }
    }

    // Declared inner so it can read locationStatuses from the enclosing dialog. convert fills each
    // item_check_hint row from one LocationStatus by setting the image, the title and the
    // description resource.
    inner class StatusAdapter : BaseQuickAdapter<LocationStatus, BaseViewHolder>(R.layout.item_check_hint, locationStatuses) {
        override fun convert(holder: BaseViewHolder, item: LocationStatus) {
            holder.run {
                setImageResource(R.id.iv_image, item.image)
                setText(R.id.tv_position, item.title)
                setText(R.id.tv_hint1, item.description)
            }
        }
    }
}
