/*
 * Dialog for choosing location sources, where each checkbox stands for a numeric type id:
 * satellite 1, GPS 3 and Wi-Fi 4. On open it ticks the boxes whose ids AppSession already holds.
 * On confirm it writes the ticked ids back, posts an empty point_type_event and records an
 * analytics click.
 */
package com.valrevan.gps.module.replay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogLocationBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker

class LocationDialog : BaseDialogFragment<DialogLocationBinding>(DialogLocationInflater), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            tvCancel.setOnClickListener(this@LocationDialog)
            tvConfirm.setOnClickListener(this@LocationDialog)
            // This loop only checks boxes and never unchecks them, and any stored id other than 1,
            // 3 or 4 is ignored.
            for(type in AppSession.getTypeIds()) {
                when(type) {
                    1 -> cbSatellite.isChecked = true
                    3 -> cbGps.isChecked = true
                    4 -> cbWifi.isChecked = true
                }
            }
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when(v?.id) {
                tvCancel.id -> {
                    dismissAllowingStateLoss()
                }
                tvConfirm.id -> {
                    // Ids are collected in a fixed order, so ticking GPS and Wi-Fi gives [3, 4].
                    val typeList = ArrayList<Int>()
                    if (cbSatellite.isChecked) typeList.add(1)
                    if (cbGps.isChecked) typeList.add(3)
                    if (cbWifi.isChecked) typeList.add(4)
                    // At least one source is required, so with none ticked a toast is shown,
                    // nothing is saved and the dialog stays open.
                    if (typeList.isEmpty()) {
                        ToastUtils.showLong(R.string.If)
                        return
                    }
                    // The list is saved before the event is posted, so anything that reacts to the
                    // event by reading AppSession sees the new list.
                    AppSession.setTypeIds(typeList)
                    EventBus.postEmpty("point_type_event")
                    AnalyticsTracker.trackClick("Location_method")
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * This is passed to BaseDialogFragment's constructor to inflate the binding.
     */
    companion object DialogLocationInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogLocationBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogLocationBinding.inflate(inflater, parent, attachToParent)
    }
}
