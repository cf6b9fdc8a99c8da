/*
 * Robolectric tests of registration, reached through the login screen's "tvRegister" link.
 * register() fills email, password and confirmation, taps the button and hands back the screen.
 * The long test follows a new account from registration through a later login and its first pet.
 * It then binds a tracker by number from the pet switch dialog and checks that the device list
 * shows that one tracker only. The short test checks that a mismatched confirmation is refused and
 * no token is saved.
 */
package com.valrevan.gps.module.login

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.module.device.BindDeviceActivity
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.tapOpen
import com.valrevan.gps.module.login.AccountRun.type
import com.valrevan.gps.module.main.HomeTabFragment
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.PetSelectDialog
import com.valrevan.gps.module.main.viewModel.CaptureIntent
import com.valrevan.gps.module.main.viewModel.CaptureViewModel
import com.valrevan.gps.module.mine.DeviceListActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.widget.zxing.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    /**
     * Each call starts the app and a fresh login screen, so the register screen is opened by
     * tapping the link, as a user reaches it; the caller reads the outcome after the register tap.
     */
    private fun register(email: String, password: String, confirm: String): RegisterActivity {
        AppRun.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = tapOpen<RegisterActivity>(AppRun.view(login, "tvRegister"))
        type(screen, "edtEmail", email)
        type(screen, "edtPsw", password)
        type(screen, "edtPswConfirm", confirm)
        click(screen, "btnRegister")
        return screen
    }

    @Test fun aNewAccountGoesOnToBindingAndLaterLogsInToOnlyItsOwnPetAndTracker() {
        register("new@example.com", "Newbie123", "Newbie123")
        assertEquals(CaptureActivity::class.java.name, nextScreen().component!!.className)
        PreferenceStore.putString("account_token", "") // signed out later
        // no pet or tracker of its own yet: the login goes on to the scan screen; its first pet opens the home
        val capture = AppRun.login("new@example.com", "Newbie123")
        assertEquals(CaptureActivity::class.java.name, capture.component!!.className)
        // The home tab fragment is taken from the activity that firstPet returns for "Kiwi",
        // because the pet switch sits on that fragment.
        val home = AccountRun.firstPet(capture, "Kiwi").supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first()
        // the pet switch lists that pet only; its row binds a tracker by the number typed
        home.viewBinding.tvName.performClick()
        // The pause gives the dialog time to be added before it is looked up by its tag.
        AppRun.idle(300)
        val pets = (home.childFragmentManager.findFragmentByTag("PetSelectDialog") as PetSelectDialog).viewBinding.viewRecycler
        // The wait's result is not checked here; the assertion after it fails the test if the list
        // never reached one row.
        AppRun.waitFor { pets.adapter?.itemCount == 1 }
        assertEquals(1, pets.adapter!!.itemCount)
        // Measuring and laying out the list at a fixed 1080 by 1000 makes it create its row views,
        // so findViewHolderForAdapterPosition(0) has a holder to return.
        pets.measure(0, 0); pets.layout(0, 0, 1080, 1000)
        pets.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_bind_device).performClick()
        val scan: CaptureActivity = AppRun.open(nextScreen())
        // The bind step is sent straight to the scan screen's view model as the BindDevice intent,
        // with no code scanned.
        ViewModelProvider(scan)[CaptureViewModel::class.java].sendIntent(CaptureIntent.BindDevice)
        val bind: BindDeviceActivity = AppRun.open(nextScreen())
        // The tracker number is typed by hand, and the same 15-digit value is expected below as
        // the current device's imei.
        bind.viewBinding.edtDevice.setText("860000000000123")
        bind.viewBinding.btnBind.performClick()
        AppRun.open<MainActivity>(nextScreen())
        // The typed number as the current device, with Kiwi still the selected pet, shows the
        // tracker was bound to the new account's own pet.
        assertTrue(AppRun.waitFor { AppSession.currentDevice?.imei == "860000000000123" })
        assertEquals("Kiwi", AppSession.selectedPet?.name)
        // my devices: that tracker only
        val devices = AppRun.open<DeviceListActivity>(DeviceListActivity::class.java).viewBinding.viewRecycler
        AppRun.waitFor { devices.adapter?.itemCount == 1 }
        assertEquals(1, devices.adapter!!.itemCount)
    }

    /**
     * The confirmation differs from the password in its last digit only (Newbie123 against
     * Newbie124), and that is enough to be refused.
     */
    @Test fun aConfirmationThatDiffersIsRefused() {
        val screen = register("other@example.com", "Newbie123", "Newbie124")
        assertTrue(sees(screen, "password_not_same"))
        assertTrue(PreferenceStore.getString("account_token").isEmpty())
    }
}
