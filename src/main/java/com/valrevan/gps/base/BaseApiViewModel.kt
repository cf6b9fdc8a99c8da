package com.valrevan.gps.base

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.push.PushManager
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.LocaleUtils
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so it is cancelled when the ViewModel is cleared. setValue
 * is legal here because that scope dispatches on the main thread.
 */
internal class BaseApiViewModel : BaseViewModel() {

    open fun getFenceByCarId(carId: String) {
        viewModelScope.launch {
            val result = NetworkApi.getFenceByCarId(carId, AppSession.getAppVersion())
            fenceResult().setValue(result)
        }
    }


    open fun getSystemMsg(msgType: String, startTimestamp: String, endTimestamp: String, carName: String) {
        viewModelScope.launch {

            val result = NetworkApi.getSystemMsg(msgType, startTimestamp, endTimestamp, carName)
            systemMsgResult().setValue(result)

        }
    }

    open fun updateAppPush() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>()
            params["lang"] = LocaleUtils.getLanguageCode()
            params["clientId"] = AppUtils.getPushToken()
            params["pushType"] = PushManager.getPushType()
            // The response is discarded, so observers get no result from this call.
            NetworkApi.updateAppPush(params)
        }
    }

    open fun agreeInvite(code: String) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["code"] = code
            commonResult().setValue(NetworkApi.agreeInvite(params))
        }
    }

    open fun editDewormingReminder(record: DewormingBean) {
        viewModelScope.launch {
            // With a selected pet, the V2 API is used with that pet and its device attached
            val result = if (AppSession.getSelectedPetId().isNotEmpty()) {
                val selectedPet = AppSession.getSelectedPet()
                // The caller's petId is always replaced. carId becomes null if the selected pet
                // cannot be loaded, but the V2 call is still made.
                val data = record.copy(petId = AppSession.getSelectedPetId(), carId = selectedPet?.carId)
                NetworkApi.editDewormingReminderV2(data)
            } else {
                NetworkApi.editDewormingReminder(record)
            }
            commonResult().setValue(result)
        }
    }

    open fun addVaccineReminder(record: VaccineBean) {
        viewModelScope.launch {
            val result = if (AppSession.getSelectedPetId().isNotEmpty()) {
                val selectedPet = AppSession.getSelectedPet()
                val data = record.copy(petId = AppSession.getSelectedPetId(), carId = selectedPet?.carId)
                NetworkApi.addVaccineReminderV2(data)
            } else {
                NetworkApi.addVaccineReminder(record)
            }
            commonResult().setValue(result)
        }
    }

    open fun queryPackageList(carId: String, paymentPlan: Int, packType: String?) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>()
            params["carId"] = carId
            params["payType"] = paymentPlan
            // With a null packType the key is left out entirely rather than sent as null.
            packType?.let { params["packType"] = packType }
            packageListResult().setValue(NetworkApi.queryPackageList(params))
        }
    }

    open fun queryOrderInfo(orderId: String) {
        viewModelScope.launch {
            orderInfoResult().setValue(NetworkApi.queryOrderInfo(orderId))
        }
    }

    open fun updateAlarmSwitch(type: Int, isOpen: Boolean, value: String?) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>()
            // The device comes from the stored preference, not from a parameter, so it must be set
            // before this call.
            params["carId"] = AppSession.getPreferenceDeviceId()
            params["type"] = type
            params["isOpen"] = isOpen
            // A null value leaves the key out, so only the switch state is sent.
            value?.let { params["value"] = value }
            alarmSwitchResult().setValue(NetworkApi.updateAlarmSwitch(params))
        }
    }

    open fun editReminder(record: ReminderDetailBean) {
        viewModelScope.launch {
            // Same pet rule as editDewormingReminder: a non-empty selected pet id routes to V2.
            val result = if (AppSession.getSelectedPetId().isNotEmpty()) {
                val selectedPet = AppSession.getSelectedPet()
                val data = record.copy(
                        carId = selectedPet?.carId,
                        petId = AppSession.getSelectedPetId(),
                )
                NetworkApi.editReminderV2(data)
            } else {
                NetworkApi.editReminder(record)
            }
            commonResult().setValue(result)
        }
    }
}
