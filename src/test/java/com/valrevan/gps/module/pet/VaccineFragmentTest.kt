/*
 * Exercises the profile's vaccine and deworming records, each listed by a fragment in a
 * ContainerActivity opened from a profile card. Adding goes through VaccineDialog, whose type and
 * dose rows each open a PetCategoryDialog that is saved with its default choice. Deleting needs a
 * row chosen first and is confirmed in a MessageDialog. Row counts before and after, and the
 * stored "vaccines" record, show the outcome.
 */
package com.valrevan.gps.module.pet

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.AppRun
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.module.main.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VaccineFragmentTest {
    private fun profile(): PetProfileActivity = HomeNav.card<PetProfileActivity> { it.llPetProfile }.also {
        AppRun.waitFor { it.viewBinding.tvName.text.contains("Buddy") }
    }

    @Test fun vaccineAddedInTheDialogIsListed() {
        val profile = profile()
        profile.viewBinding.cardVaccine.performClick()
        val container = AppRun.open<ContainerActivity>(AppRun.next(profile)!!)
        val list = container.supportFragmentManager.fragments.filterIsInstance<VaccineFragment>().single()
        val rows = list.viewBinding.rlCoupons
        assertTrue(AppRun.waitFor { rows.adapter!!.itemCount >= 2 })
        // The count is taken before the change, so the check below does not depend on how many
        // records are seeded.
        val before = rows.adapter!!.itemCount

        list.viewBinding.btnAdd.performClick()
        AppRun.idle(300)
        val dialog = list.childFragmentManager.findFragmentByTag("VaccineDialog") as VaccineDialog
        for (row in listOf(dialog.viewBinding.clVaccineType, dialog.viewBinding.clVaccineDose)) {
            row.performClick()
            AppRun.idle(300)
            (dialog.childFragmentManager.fragments.last() as PetCategoryDialog).viewBinding.btnSave.performClick()
            AppRun.idle(200)
        }
        assertEquals("Rabies vaccine", dialog.viewBinding.tvVaccineType.text.toString())
        dialog.viewBinding.btnSave.performClick()

        assertTrue(AppRun.waitFor { rows.adapter!!.itemCount == before + 1 })
        val backend = AppRun.start()
        // The default dose is stored as stitchesNumber 1.
        assertEquals(1, backend.items("vaccines").last().get("stitchesNumber").asInt)
    }

    @Test fun dewormingDeleteNeedsASelectionThenRemovesTheRecord() {
        val profile = profile()
        profile.viewBinding.cardDeworming.performClick()
        val container = AppRun.open<ContainerActivity>(AppRun.next(profile)!!)
        val list = container.supportFragmentManager.fragments.filterIsInstance<DewormingFragment>().single()
        val rows = list.viewBinding.rlCoupons
        assertTrue(AppRun.waitFor { rows.adapter!!.itemCount >= 2 })
        val before = rows.adapter!!.itemCount
        // The navigation bar's highlighted view is tapped before any row is chosen or deleted.
        list.viewBinding.viewNavigation.highLightView.performClick()

        list.viewBinding.btnDelete.performClick()
        // With no row chosen, delete shows no confirmation.
        assertFalse(ShadowDialog.getLatestDialog() is MessageDialog)
        // The list is laid out by hand so that its first child exists to tap.
        rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        list.viewBinding.btnDelete.performClick()
        AppRun.view(ShadowDialog.getLatestDialog() as MessageDialog, "tvConfirm").performClick()
        assertTrue(AppRun.waitFor { rows.adapter!!.itemCount == before - 1 })
    }
}
