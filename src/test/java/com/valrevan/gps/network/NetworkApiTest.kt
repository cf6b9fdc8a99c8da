/*
 * Calls NetworkApi directly against the test backend, whose server is started before each test.
 * Login first fetches the account's salt, then sends AppUtils.md5 of the password with the salt
 * appended. The tests cover a correct and a wrong password, an expired token that ends the
 * session, and each branch of getResult. Results come back as Kotlin Result values, so failures
 * are read with exceptionOrNull rather than caught.
 */
package com.valrevan.gps.network

import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.UtilsFileProvider
import com.valrevan.gps.bean.exception.JsonException
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.TestBackend
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {
    @Before fun backend() {
        // a device creates the manifest's providers before the app; Robolectric only on demand (utilcode starts in its provider)
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        TestBackend.ensureStarted()
    }

    private fun login(password: String) = runBlocking {
        // The salt must be present: the !! throws if the response has none.
        val salt = NetworkApi.getClientSalt(TestBackend.ACCOUNT).getOrThrow().salt!!
        NetworkApi.login(hashMapOf("name" to TestBackend.ACCOUNT, "password" to AppUtils.md5(password + salt),
            "abroad" to 1, "lang" to "en", "timeZoneSecond" to 0))
    }

    @Test fun loginWithSaltedPassword() {
        assertTrue(login(TestBackend.PASSWORD).getOrThrow().token!!.isNotEmpty())
        val wrong = login("wrong-password").exceptionOrNull()
        // A wrong password yields a failed Result holding a NetworkException that carries the
        // server's message.
        assertTrue(wrong is NetworkException)
        assertEquals("Incorrect account or password", wrong!!.message)
    }

    @Test fun expiredTokenClearsTheSessionAndReopensLogin() {
        // The stored token is set to one the backend rejects before the call is made.
        PreferenceStore.putString("account_token", "expired-token")
        val result = runBlocking { NetworkApi.queryUserInfo() }
        assertTrue(result.isFailure)
        // The session is cleared by storing an empty token, not by removing the key.
        assertEquals("", PreferenceStore.getString("account_token"))
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The login screen is opened with parameter_key3 set to true.
        assertTrue(next.getBooleanExtra("parameter_key3", false))
    }

    @Test fun getResultBranches(): Unit = runBlocking {
        // ret 1 gives a success holding data; ret 0 gives a NetworkException; a block that throws,
        // even with an IOException, gives a JsonException.
        assertEquals("ok", NetworkApi.getResult { BaseResponse(ret = 1, msg = "", data = "ok") }.getOrThrow())
        val failed = NetworkApi.getResult { BaseResponse<String>(ret = 0, code = -5, msg = "no") }.exceptionOrNull()
        assertTrue(failed is NetworkException)
        val thrown = NetworkApi.getResult<String> { throw IOException("broken") }.exceptionOrNull()
        assertTrue(thrown is JsonException)
    }
}
