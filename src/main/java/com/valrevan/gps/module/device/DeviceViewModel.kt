package com.valrevan.gps.module.device

import androidx.lifecycle.MutableLiveData

import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.logout
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore

class DeviceViewModel : BaseApiViewModel() {
    /**
     * BindDeviceActivity observes this; any success value runs its success path.
     */
    val bindResult = MutableLiveData<kotlin.Result<Any>>()
    val bindMessage = MutableLiveData<kotlin.Result<String>>()

    /** Binds the device with this imei to the pet. */
    fun bindPetDevice(petId: String, imei: String) = launch(tryBlock = {
        bindResult.value = NetworkApi.bindPetDevice(petId, imei)
    })

    /** Binds the device with this imei to the signed-in account (mainland service). */
    fun bindDomesticDevice(imei: String) = launch(tryBlock = {
        bindResult.value = NetworkApi.boundCarDomestic(bindParams(imei))
    })

    /** Binds the device with this imei to the signed-in account. */
    fun bindDevice(imei: String) = launch(tryBlock = {
        bindResult.value = NetworkApi.boundCar(bindParams(imei))
    })

    private fun bindParams(imei: String) = hashMapOf<String, Any>("imei" to imei, "userId" to AppSession.getUserId())

    /** Sends the captcha for function (3: closing the account) to phone; the answer goes to captchaLiveData. */
    fun sendCaptchaRequest(function: Int, phone: String, requestIp: String) = sendSmsCode(function, phone, requestIp)

    /** Closes the account; the answer goes to logoutResult. Empty arguments are not sent. */
    fun logout(email: String?, phone: String? = null, verificationCode: String? = null, uuid: String? = null) =
        launch(tryBlock = {
            val viewModel: BaseApiViewModel = this@DeviceViewModel
            viewModel.logout(email, phone, verificationCode, uuid)
        })

    /** Drops the signed-in account's entries, as signing out does. */
    fun clearLoginState() {
        PreferenceStore.clear()
        AppSession.retryCount = 0
    }
}
