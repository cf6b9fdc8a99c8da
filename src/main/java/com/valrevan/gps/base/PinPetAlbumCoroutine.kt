package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.pinPetAlbum(flag: Int, uid: String) {
    // Sends the inverse of the current flag
    val result = NetworkApi.pinPetAlbum(uid, if (flag == 0) 1 else 0)
    // postValue lets this publish from a thread other than main.
    actionResultLiveData.postValue(result)
}
