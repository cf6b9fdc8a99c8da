/*
 * Logs in with the given credentials; on success the user is saved and onLoginSuccess runs before
 * the result, success or failure, is published on userLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.User
import com.valrevan.gps.network.NetworkApi

class LoginCoroutine(
    private val username: String,
    private val password: String,
    private val viewModel: BaseApiViewModel,
) {
    suspend fun run() {
        val result = NetworkApi.authLogin(username, password)
        val user: User? = result.getOrNull()
        if (user != null) {
            viewModel.saveUserInfo(user, true)
            viewModel.onLoginSuccess()
        }
        viewModel.userLiveData.value = result
    }
}
