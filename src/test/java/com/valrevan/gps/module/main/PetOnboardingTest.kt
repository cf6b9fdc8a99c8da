/*
 * This test walks a new pet through onboarding. It starts at the scan screen's skip, goes through
 * the welcome wizard to MainActivity, then adds a second pet from the home's pet switch through
 * AddPetActivity's form. Screens are driven by sending intents to the view models the activities
 * hold. Each step's effect is checked in the backend "pets" collection and in
 * AppSession.selectedPetId. Pets added by the test are removed in a finally block.
 */
package com.valrevan.gps.module.main

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.viewModel.AddPetViewModel
import com.valrevan.gps.module.main.viewModel.CaptureIntent
import com.valrevan.gps.module.main.viewModel.CaptureViewModel
import com.valrevan.gps.module.main.viewModel.PetEditIntent
import com.valrevan.gps.module.main.viewModel.PetWelcomeEvent
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.widget.zxing.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PetOnboardingTest {

    private fun nextScreen(): Intent {
        var next: Intent? = null
        // The also block keeps the first non-null intent, so it is not lost once next() has taken
        // it.
        AppRun.waitFor { AppRun.next()?.also { next = it } != null }
        return next ?: error("no screen opened")
    }

    /**
     * Names are read from the pets collection each call, so checks see pets added since.
     */
    private fun names() = AppRun.start().items("pets").map { it.get("name").asString }

    @Test fun firstPetFromTheWelcomeThenAnotherFromThePetSwitch() {
        val pets = AppRun.start().items("pets")
        // A copy is kept, since pets itself is the live list that changes as the app creates pets.
        val before = pets.toList()
        try {
            AppRun.login()
            // the scan screen's skip (offered after login or sign-up) leads to the welcome wizard
            val capture = AppRun.open<CaptureActivity>(CaptureActivity.createIntent(AppRun.app, showSkip = true))
            // ViewModelProvider with the activity as owner returns the view model the activity
            // already holds, so Skip reaches the screen.
            ViewModelProvider(capture)[CaptureViewModel::class.java].sendIntent(CaptureIntent.Skip)
            val welcome = AppRun.open<PetWelcomeActivity>(nextScreen())
            welcome.viewModel.sendIntent(PetWelcomeEvent.CreatePet) // no name yet: nothing is sent
            AppRun.idle(300)
            // The size is unchanged, proving no pet was created while the name was empty.
            assertEquals(before.size, pets.size)
            welcome.viewModel.sendIntent(PetWelcomeEvent.UpdateName("Luna"))
            welcome.viewModel.sendIntent(PetWelcomeEvent.CreatePet)
            val mainIntent = nextScreen()
            assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
            assertTrue("Luna" in names())
            // The new pet must become the session's selected pet.
            assertEquals(pets.first { it.get("name").asString == "Luna" }.get("petId").asString, AppSession.selectedPetId)
            // another pet: the home's pet switch, its add button, the form
            val main = AppRun.open<MainActivity>(mainIntent)
            // first() throws if the home tab was not added, which ends the test at this point.
            val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first()
            home.viewBinding.tvName.performClick()
            AppRun.idle(300)
            val dialog = home.childFragmentManager.findFragmentByTag("PetSelectDialog") as PetSelectDialog
            dialog.viewBinding.ivAdd.performClick()
            val add = AppRun.open<AddPetActivity>(nextScreen())
            val form = ViewModelProvider(add)[AddPetViewModel::class.java]
            form.sendIntent(PetEditIntent.UpdateName("Kiwi"))
            form.sendIntent(PetEditIntent.ClickConfirm) // no weight yet: refused
            AppRun.idle(300)
            assertTrue("Kiwi" !in names())
            form.sendIntent(PetEditIntent.UpdateWeight("3.5", 0))
            form.sendIntent(PetEditIntent.UpdateBirthday("2023-01-01"))
            form.sendIntent(PetEditIntent.ClickConfirm)
            // The form closes itself after a save, and RESULT_OK is then checked on it.
            AppRun.waitFor { add.isFinishing }
            assertTrue("Kiwi" in names())
            assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        } finally {
            // Keeping only the copied pets removes Luna and Kiwi even when an assertion fails.
            pets.retainAll(before)
        }
    }
}
