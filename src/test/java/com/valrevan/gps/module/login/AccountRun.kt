package com.valrevan.gps.module.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.PetWelcomeActivity
import com.valrevan.gps.module.main.viewModel.CaptureIntent
import com.valrevan.gps.module.main.viewModel.CaptureViewModel
import com.valrevan.gps.module.main.viewModel.PetWelcomeEvent
import com.valrevan.gps.widget.zxing.CaptureActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.TestBackend

/** What the account tests share: typing, the texts a screen shows, the code the stand-in sent, the side bar. */
object AccountRun {
    fun type(owner: Any, name: String, text: String) = (AppRun.view(owner, name) as EditText).setText(text)

    fun click(owner: Any, name: String) = AppRun.view(owner, name).performClick()

    /** The texts of a view tree, joined. */
    fun texts(v: View?): String = when (v) {
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        is TextView -> v.text.toString()
        else -> ""
    }

    /** What the user sees: the screen, the latest toast and the latest dialog. */
    fun shown(activity: Activity? = null): String {
        AppRun.idle(200)
        val toast = ShadowToast.getLatestToast()?.let { texts(it.view) + " " + runCatching { ShadowToast.getTextOfLatestToast() }.getOrNull() }
        val dialog = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }
        return listOfNotNull(activity?.window?.decorView?.let { texts(it) }, toast, dialog).joinToString(" | ")
    }

    /** Waits until the user sees the text. */
    fun sees(activity: Activity?, text: String) = AppRun.waitFor { shown(activity).contains(text) }

    /** The code the stand-in last "sent" to this phone or e-mail. */
    fun sentCode(to: String): String {
        AppRun.waitFor { TestBackend.ensureStarted().items("codes").any { it.get("to").asString == to } }
        return TestBackend.ensureStarted().items("codes").last { it.get("to").asString == to }.get("code").asString
    }

    /** The next screen the app opened, waited for. */
    fun nextScreen(): Intent {
        var next: Intent? = null
        AppRun.waitFor { AppRun.next()?.also { next = it } != null }
        return next ?: error("no screen opened")
    }

    /**
     * Lets the main screen's start-up requests (a chain: push binding, login time, time zone) finish
     * within the test that opened it, so none goes out in the next test, which has no login yet.
     */
    fun settle() = AppRun.idle(1500)

    /** Logs in on the login screen and opens the main screen the app goes on to. */
    fun main(account: String = TestBackend.ACCOUNT, password: String = TestBackend.PASSWORD): MainActivity =
        AppRun.open(AppRun.login(account, password))

    /** A new account's way in: the scan screen its login opened, its skip, then its first pet; the main screen opens. */
    fun firstPet(capture: Intent, name: String): MainActivity {
        val scan: CaptureActivity = AppRun.open(capture)
        ViewModelProvider(scan)[CaptureViewModel::class.java].sendIntent(CaptureIntent.Skip)
        val welcome: PetWelcomeActivity = AppRun.open(nextScreen())
        welcome.viewModel.sendIntent(PetWelcomeEvent.UpdateName(name))
        welcome.viewModel.sendIntent(PetWelcomeEvent.CreatePet)
        return AppRun.open(nextScreen())
    }

    /** Taps a view (a side-bar item, a row) and opens the screen it starts. */
    fun <T : Activity> tapOpen(view: View): T {
        view.performClick()
        return AppRun.open(nextScreen())
    }

    /** The login screen's region choice "mainland" opens the domestic login (agreement ticked). */
    fun domestic(): DomesticLoginActivity {
        AppRun.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(login, "viewRegion")
        return tapOpen<DomesticLoginActivity>(AppRun.view(login, "tvRegionMainland"))
            .also { (AppRun.view(it, "cbAgree") as CheckBox).isChecked = true }
    }

    /** SMS code login from the domestic login screen: the phone, a code sent to it, login. */
    fun codeLogin(phone: String, code: () -> String): CaptchaLoginActivity {
        val screen = tapOpen<CaptchaLoginActivity>(AppRun.view(domestic(), "tvCaptchaLogin"))
        type(screen, "edtPhone", phone)
        click(screen, "tvCaptcha")
        type(screen, "edtCaptcha", code())
        (AppRun.view(screen, "cbAgree") as CheckBox).isChecked = true
        click(screen, "btnLogin")
        return screen
    }
}
