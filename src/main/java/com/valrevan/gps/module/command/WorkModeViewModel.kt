/*
 * Builds the work modes a device supports from its numeric type, wraps each as a WorkModeItem and
 * posts the list through postData from a viewModelScope coroutine. refreshWorkModes drives that
 * path, while createWorkModes can also be called alone to get the raw beans. Separately,
 * queryPointTime runs PointDurationUploadCoroutine for the device id held in AppSession, inside
 * the base class's launch, and pointTimeLiveData hands the shared result holder to observers.
 */
package com.valrevan.gps.module.command

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.PointDurationUploadCoroutine
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.WorkModeBean
import com.valrevan.gps.item.WorkModeItem
import com.valrevan.gps.persistence.AppSession
import kotlinx.coroutines.launch

class WorkModeViewModel : BaseApiViewModel() {

    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {

    }

    /**
     * Maps beans to items one for one and keeps their order. Ordering is left to createWorkModes.
     */
    private fun postWorkModes(workModeList: List<WorkModeBean>) {
        viewModelScope.launch {
            val workModeItems = ArrayList<WorkModeItem>()
            for (workMode in workModeList) {
                workModeItems.add(WorkModeItem(workMode))
            }
            // An empty input still posts an empty list, so observers see an unknown device type as
            // "no modes" rather than getting no update.
            postData(false, workModeItems)
        }
    }

    /** The device's reporting-interval limits; queryPointTime fills it. */
    fun pointTimeLiveData(): LiveData<Result<PointTime>> = pointDurationLiveData

    fun queryPointTime() = launch(tryBlock = {
        PointDurationUploadCoroutine(AppSession.preferenceDeviceId, this@WorkModeViewModel).run()
    })

    /**
     * Example: type 402 posts three items with ids 2, 1, 8; type 340 posts ids 2 and 1; type 999
     * posts an empty list.
     */
    fun refreshWorkModes(deviceType: Int) {
        postWorkModes(createWorkModes(deviceType))
    }

    // Available work modes depend on the device type; unknown types get none.
    fun createWorkModes(deviceType: Int): List<WorkModeBean> {
        return when (deviceType) {
            // Three-mode device types: travel, movie and communicate. Travel is the only bean
            // built with the first boolean true, and communicate is the only one with the last
            // boolean true.
            408,
            402,
            378,
            -> {
                listOf(
                    WorkModeBean(
                        2, StringUtils.getString(R.string.work_mode_travel_name),
                        StringUtils.getString(R.string.work_mode_travel_summary),
                        StringUtils.getString(R.string.work_mode_travel_detail),
                        true, false, R.drawable.match_icon_travel, false
                    ),
                    WorkModeBean(
                        1, StringUtils.getString(R.string.work_mode_movie_name),
                        StringUtils.getString(R.string.work_mode_movie_summary),
                        StringUtils.getString(R.string.work_mode_movie_detail),
                        false, false, R.drawable.match_icon_moive, false
                    ),
                    WorkModeBean(
                        8, StringUtils.getString(R.string.work_mode_communicate_name),
                        StringUtils.getString(R.string.work_mode_communicate_summary),
                        StringUtils.getString(R.string.work_mode_communicate_detail),
                        false, false, R.drawable.match_icon_communicate, true
                    )
                )
            }
            // Two-mode device types get the same travel and movie beans, without communicate.
            425,
            194,
            340,
            341
            -> {
                listOf(
                    WorkModeBean(
                        2, StringUtils.getString(R.string.work_mode_travel_name),
                        StringUtils.getString(R.string.work_mode_travel_summary),
                        StringUtils.getString(R.string.work_mode_travel_detail),
                        true, false, R.drawable.match_icon_travel, false
                    ),
                    WorkModeBean(
                        1, StringUtils.getString(R.string.work_mode_movie_name),
                        StringUtils.getString(R.string.work_mode_movie_summary),
                        StringUtils.getString(R.string.work_mode_movie_detail),
                        false, false, R.drawable.match_icon_moive, false
                    )
                )
            }
            else -> {
                // A fresh mutable list comes back for each call, so callers never share the
                // returned instance.
                ArrayList()
            }
        }
    }
}
