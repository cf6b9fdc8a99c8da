package com.valrevan.gps.module.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.WxLoginLoader
import com.valrevan.gps.base.thirdLogin
import com.valrevan.gps.bean.WxInfoBean
import com.valrevan.gps.item.UserItem
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils

import kotlinx.coroutines.launch

/**
 * 国内登录账号列表 ViewModel
 */
class DomesticLoginViewModel : BaseApiViewModel() {
    /**
     * page and isReLoad are ignored; the full user list is posted as a single page, one UserItem
     * per entry.
     */
    override fun fetchPage(isRefresh: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {
            val itemList = arrayListOf<UserItem>()
            getUserList().forEach { itemList.add(UserItem(it)) }
            postData(isRefresh, itemList)
        }
    }

    /** The WeChat login's answer; WxLoginLoader fills it. */
    val wxLoginLiveData: LiveData<Result<WxInfoBean>> get() = wxLoginResult

    /** A saved token stands for a login: the screen goes on as after one (bind check, pet list). */
    fun autoLogin() = onLoginSuccess()

    /** Refreshes the saved account's details from the server; the saved token is kept. */
    fun fetchUserInfo() = launch(tryBlock = {
        NetworkApi.queryUserInfo().getOrNull()?.let {
            saveUserInfo(it.copy(token = PreferenceStore.getString("account_token")), false)
        }
    })

    /**
     * Asks the server for the account's salt, then hands on md5(password + salt), the form the
     * login request sends. A failed salt request is posted to userLiveData like a failed login.
     */
    fun verifyAccount(password: String, onValidate: (String) -> Unit, phone: String) = launch(tryBlock = {
        NetworkApi.getClientSalt(phone)
            .onSuccess { onValidate(AppUtils.md5(password + (it.salt ?: ""))) }
            .onFailure { userLiveData.value = Result.failure(it) }
    })

    fun loginWithPassword(phone: String, password: String, savePassword: Boolean, savedPassword: String) =
        login(phone, password, savePassword, savedPassword)

    /** The code the WeChat authorisation hands back. */
    fun loginWithCaptcha(code: String) = launch(tryBlock = { WxLoginLoader(code, this@DomesticLoginViewModel)() })

    /** The one-tap (carrier) token, with a fresh client salt. */
    fun loginWithWx(token: String, clientSalt: String) = launch(tryBlock = { thirdLogin(token, clientSalt) })

    fun handleLoginSuccess() = onLoginSuccess()
}
