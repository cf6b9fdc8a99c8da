/*
 * Builds the alarm rows for the device held in AppSession, posts them as AlarmSettingItem rows,
 * then asks for the device status so the rows can take the server's switches. fetchPage and
 * loadAlarmSettings share that path. The device-specific fragments reach the command query and the
 * alarm save through the thin forwarding members here.
 */
package com.valrevan.gps.module.alarm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.item.AlarmSettingItem
import com.valrevan.gps.persistence.AppSession
import kotlinx.coroutines.launch

class AlarmViewModel : BaseApiViewModel() {

    /**
     * Paging arguments are ignored, so every fetch (first load, reload or load-more) rebuilds the
     * whole list from AppSession.deviceStatus.
     */
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        loadAlarmSettings(AppSession.deviceStatus)
    }

    /**
     * The row set depends on deviceStatus. A null status gives only type 0. A status with
     * machineType 121 gives types 0, 1, 14 and 9 in that order. Any other status gives 0 and 9.
     */
    private fun buildAlarmSettings(deviceStatus: DeviceStatus?): List<AlarmSetting> {
        val defaultSettings = mutableListOf(
            AlarmSetting(0, false, "", name = StringUtils.getString(R.string.N), tips = StringUtils.getString(R.string.Ph))
        )

        val extraSetting = AlarmSetting(1, false, "", name = StringUtils.getString(R.string.Xa), tips = StringUtils.getString(R.string.Oh))

        // Built but not added to the list
        AlarmSetting(3, false, "", name = StringUtils.getString(R.string.b), tips = StringUtils.getString(R.string.Jh))
        AlarmSetting(4, false, "", name = StringUtils.getString(R.string.c), tips = StringUtils.getString(R.string.Kh))
        AlarmSetting(10, false, "", name = StringUtils.getString(R.string.l5), tips = StringUtils.getString(R.string.Lh))
        AlarmSetting(20, false, "", name = StringUtils.getString(R.string.c6), tips = StringUtils.getString(R.string.Mh))

        val enterAndExit = AlarmSetting(
            9,
            false,
            "",
            name = StringUtils.getString(R.string.va),
            tips = StringUtils.getString(R.string.Nh)
        )

        return defaultSettings.apply {
            if (deviceStatus != null) {
                if (deviceStatus.machineType == 121) {
                    add(extraSetting)
                    // Type 14 is the only row built with isOpen true and isSwitch true, so it
                    // starts as an on switch until setAlarmOpen changes it.
                    add(
                        AlarmSetting(
                            14,
                            true,
                            "",
                            name = StringUtils.getString(R.string.xj),
                            isSwitch = true
                        )
                    )
                }
                add(enterAndExit)
            }
        }
    }

    /** Saves one alarm's switch and value; the reply arrives in saveAlarmResult. */
    fun saveAlarm(type: Int, isOpen: Boolean, value: String?) = updateAlarmSwitch(type, isOpen, value)
    /**
     * This is a getter, so every read calls alarmSwitchResult() again rather than reading a stored
     * field.
     */
    val saveAlarmResult get() = alarmSwitchResult()

    /** Asks for the values the device last reported for a command; the reply arrives in commandResultLiveData. */
    fun queryCommand(searchValue: String) = queryCommandResult(searchValue)
    /**
     * Forwards to queryCommandResult exactly as queryCommand does.
     */
    fun querySearchValue(searchValue: String) = queryCommandResult(searchValue)

    /**
     * The default argument is read from AppSession at each call that omits status.
     */
    fun loadAlarmSettings(status: DeviceStatus? = AppSession.deviceStatus) {
        viewModelScope.launch {
            val settings: MutableList<AlarmSettingItem> = mutableListOf()
            buildAlarmSettings(status).forEach {
                settings.add(AlarmSettingItem(it))
            }
            postData(false, settings)
            // The server's switches arrive in alarmSettingsResult; rows take isOpen and value by type.
            getDeviceStatus()
        }
    }
}
