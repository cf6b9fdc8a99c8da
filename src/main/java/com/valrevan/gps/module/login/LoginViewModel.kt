package com.valrevan.gps.module.login

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.LoginCoroutine
import com.valrevan.gps.base.UpdateLastLoginTimeCoroutine
import com.valrevan.gps.item.UserItem
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppUtils
import kotlinx.coroutines.launch

open class LoginViewModel : BaseApiViewModel() {
    override fun fetchPage(isRefresh: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {
            val userList = getUserList()

            val items = arrayListOf<UserItem>().apply {
                userList.forEach {
                    add(UserItem(it))
                }
            }
            postData(isRefresh, items)
        }
    }

    /**
     * Asks the server for the account's salt, then hands on md5(password + salt), the form the
     * login request sends. A failed salt request is posted to userLiveData like a failed login.
     */
    fun preLogin(password: String, onValidate: (String) -> Unit, userName: String) = launch(tryBlock = {
        NetworkApi.getClientSalt(userName)
            .onSuccess { onValidate(AppUtils.md5(password + (it.salt ?: ""))) }
            .onFailure { userLiveData.value = Result.failure(it) }
    })

    /** Google sign-in: the idToken with its random state goes to auth-login. */
    fun loginWithGoogle(state: String, idToken: String) = launch(tryBlock = { LoginCoroutine(state, idToken, this@LoginViewModel).run() })

    /** A saved token stands for a login: the screen goes on as after one (bind check, pet list). */
    fun loginWithSavedToken() = onLoginSuccess()

    fun syncLoginState() = launch(tryBlock = { UpdateLastLoginTimeCoroutine().run() })
}
