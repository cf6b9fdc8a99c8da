package com.valrevan.gps.module.device

import androidx.lifecycle.MutableLiveData

import com.valrevan.gps.base.BaseApiViewModel

class DeviceViewModel : BaseApiViewModel() {
    /**
     * BindDeviceActivity observes this; any success value runs its success path.
     */
    val bindResult = MutableLiveData<kotlin.Result<Any>>()
    val bindMessage = MutableLiveData<kotlin.Result<String>>()
}
