/*
 * Covers editing the pet from its profile. The home card opens the profile, its edit button opens
 * PetInfoDetailActivity, and the PetFragment there shows the pet and opens the weight editor and
 * the gender picker. Saved values are checked in the backend's "pets" records and on screen. Some
 * tests change the seeded pet directly in the backend before the page loads, to check how it is
 * shown.
 */
package com.valrevan.gps.module.pet

import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.widget.wheel.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PetProfileActivityTest {
    @Test fun weightEditedFromTheProfileIsSavedAndShown() {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        assertTrue(AppRun.waitFor { profile.viewBinding.tvName.text.contains("Buddy") })
        profile.viewBinding.tvEdit.performClick()
        val detail = AppRun.open<PetInfoDetailActivity>(AppRun.next(profile)!!)
        val pet = detail.supportFragmentManager.fragments.filterIsInstance<PetFragment>().single()
        // The seeded pet weighs 22.5.
        assertTrue(AppRun.waitFor { pet.viewBinding.tvWeight.text.startsWith("22.5") })

        pet.viewBinding.viewWeight.performClick()
        val toWeight = shadowOf(detail).nextStartedActivityForResult
        val weight = AppRun.open<PetWeightActivity>(toWeight.intent)
        (AppRun.view(weight.viewBinding.wheelView, "max") as WheelView).currentItem = 24
        weight.viewBinding.btnSave.performClick()
        // Robolectric does not hand results between activities, so the editor's result code and
        // intent are passed to the detail screen against the request it started.
        shadowOf(detail).receiveResult(toWeight.intent, shadowOf(weight).resultCode, shadowOf(weight).resultIntent)

        val backend = AppRun.start()
        assertTrue(AppRun.waitFor { backend.items("pets").first().get("weight").asString == "24.5" })
        AppRun.idle(500)
        // take(4) compares just the first four characters, so anything shown after 24.5 is
        // ignored.
        assertEquals("24.5", pet.viewBinding.tvWeight.text.toString().take(4))
    }

    @Test fun zeroWeightIsRefusedAndTheEditorStaysOpen() {
        AppRun.start()
        val weight = AppRun.open(PetWeightActivity::class.java) { putExtra("value", "0.0"); putExtra("unitType", 0) }
        weight.viewBinding.btnSave.performClick()
        assertFalse(weight.isFinishing)
    }

    @Test fun genderPickedInTheDialogIsSavedAsItsOneBasedCode() {
        val pet = petPage()
        pet.viewBinding.viewSex.performClick()
        val picker = pet.childFragmentManager.findFragmentByTag("PetCategoryDialog") as PetCategoryDialog
        // Item 1 of the wheel is stored as gender 2.
        picker.viewBinding.wheelView.currentItem = 1
        picker.viewBinding.btnSave.performClick()
        assertTrue(AppRun.waitFor { AppRun.start().items("pets").first().get("gender").asInt == 2 })
    }

    @Test fun aCatIsShownWithTheCatIcon() {
        val backend = AppRun.start()
        // The pet is changed under the backend's lock before the page opens, and type 31 is the
        // one shown as a cat.
        synchronized(backend) { backend.items("pets").first().addProperty("type", 31) }
        val pet = petPage()
        assertEquals(pet.getString(R.string.pet_type_cat), pet.viewBinding.tvType.text.toString())
        // createdFromResId tells which drawable resource the icon was made from.
        assertEquals(R.drawable.cat_icon, shadowOf(pet.viewBinding.tvTypeInfo.compoundDrawablesRelative[0]).createdFromResId)
    }

    @Test fun weightWithAZeroAfterThePointIsShownAsStored() {
        val backend = AppRun.start()
        synchronized(backend) { backend.items("pets").first().addProperty("weight", 10.05) }
        val pet = petPage()
        // 10.05 is shown without being rounded to one decimal place.
        assertEquals("10.05", pet.viewBinding.tvWeight.text.toString().take(5))
    }

    /** Opens the pet page from the home card's profile edit and waits for the pet to load. */
    private fun petPage(): PetFragment {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        profile.viewBinding.tvEdit.performClick()
        val detail = AppRun.open<PetInfoDetailActivity>(AppRun.next(profile)!!)
        val pet = detail.supportFragmentManager.fragments.filterIsInstance<PetFragment>().single()
        // A non-null petInfo shows that the pet has loaded.
        assertTrue(AppRun.waitFor { pet.petInfo != null })
        return pet
    }
}
