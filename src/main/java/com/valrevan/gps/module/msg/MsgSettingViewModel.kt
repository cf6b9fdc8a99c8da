package com.valrevan.gps.module.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.request.MsgSettingRequest
import com.valrevan.gps.item.PushInfoItem
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

class MsgSettingViewModel : BaseApiViewModel() {
    /** The app push switch (MsgSettingActivity): its current state and the result of changing it. */
    private val pushInfoResult = MutableLiveData<Result<PushInfo>>()
    fun pushInfoResult(): LiveData<Result<PushInfo>> = pushInfoResult
    fun queryPushInfo() = launch(tryBlock = { pushInfoResult.value = NetworkApi.queryAppPushSettingInfo() })
    private val updatePushInfoResult = MutableLiveData<Result<String>>()
    fun updatePushInfoResult(): LiveData<Result<String>> = updatePushInfoResult
    fun updatePushInfo(code: Int, isOpen: Boolean) = launch(tryBlock = {
        updatePushInfoResult.value = NetworkApi.updateAppPushSetting(MsgSettingRequest(isOpen = isOpen, pushType = code))
    })

    /** The alarm ring (RingSettingActivity); setModeType gets the reply. */
    val setModeType = MutableLiveData<Result<String>>()
    fun setMode(pushType: Int, ring: Int) = launch(tryBlock = {
        setModeType.value = NetworkApi.updateRingSetting(MsgSettingRequest(ring = ring, pushType = pushType))
    })

    /** One alarm push type on or off (AlarmSettingActivity); engineeringOnOff gets the reply. */
    val engineeringOnOff = MutableLiveData<Result<HashMap<String, Any>>>()
    fun toggleAlarm(type: Int, open: Boolean) = launch(tryBlock = {
        engineeringOnOff.value = NetworkApi.updateUserReceivingCarAlarmSwitch(hashMapOf<String, Any>("type" to type, "isOpen" to open))
    })

    /** The alarm push types (AlarmSettingActivity) into the session's cache the list reads, then the list. */
    fun queryAlarmSwitches() = launch(tryBlock = {
        NetworkApi.queryReceivingAlarmSwitchInfo().onSuccess { AppSession.isLoaded().run { clear(); addAll(it) } }
        loadData(false, false)
    })

    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        // Page and reload flags are ignored. An empty list posts nothing, so observers get no
        // update in that case.
        AppSession.isLoaded().let {
            if (it.size > 0) {
                ArrayList<PushInfoItem>().apply {
                    it.forEach {
                        add(PushInfoItem(it))
                    }
                }.also { data ->
                    postData(isLoadMore, data)
                }
            }
        }
    }

}
