/*
 * Tests the guardian screen, where an account shares its trackers with other accounts, under
 * Robolectric. Each test logs in, opens the main screen, taps the side bar's account entry and
 * takes the MasterFragment from the screen that starts. Assertions read the fragment's adapter
 * data through the accounts extension and read the backend's records through AppRun.items, so each
 * check waits with AppRun.waitFor for both the list and the backend to catch up. A test that sets
 * the "is_domestic" preference puts it back to 0 in a finally block, so later tests start from the
 * default.
 */
package com.valrevan.gps.module.mine

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.AppRun
import com.valrevan.gps.bean.AccountData
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountManageActivityTest {
    /**
     * afterLogin runs once the main screen is open but before the side bar tap, so a preference it
     * sets is already in place when the account screen is built. first throws if the screen holds
     * no MasterFragment.
     */
    private fun guardiansFromSideBar(afterLogin: () -> Unit = {}): MasterFragment {
        val main = AppRun.open<MainActivity>(AppRun.login())
        afterLogin()
        main.viewBinding.sideBarView.viewAccount.performClick()
        val screen = AppRun.open<AccountManageActivity>(AppRun.started(main))
        return screen.supportFragmentManager.fragments.first { it is MasterFragment } as MasterFragment
    }

    /**
     * The cast is unchecked because the adapter's type arguments are erased at runtime. An adapter
     * that is not a BaseQuickAdapter fails here with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MasterFragment.accounts(): List<AccountData> =
        (viewBinding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<AccountData, *>).data

    @Test fun guardiansAreListedAndOneIsRemoved() {
        AppRun.start()
        val guardians = guardiansFromSideBar()
        // At least two accounts are needed so that, after one is removed, a list is still left to
        // check.
        assertTrue(AppRun.waitFor { guardians.accounts().size >= 2 })
        assertTrue(guardians.accounts().any { it.userName == "guardian.two@example.com" })
        val list = guardians.viewBinding.recyclerView
        // Header rows come before the data in the adapter, so a data index becomes an adapter
        // position by adding headerLayoutCount. For example, data index 1 with one header gives
        // row 2. The assertion above guarantees indexOfFirst does not return -1.
        val row = guardians.accounts().indexOfFirst { it.userName == "guardian.two@example.com" } +
            (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).headerLayoutCount
        AppRun.clickItem(list, row) // a row tap alone does nothing
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the !! fails the test at this point rather than later.
        list.findViewHolderForAdapterPosition(row)!!.itemView
            .findViewById<View>(com.valrevan.gps.R.id.tv_remove).performClick()
        AppRun.view(ShadowDialog.getLatestDialog(), "tvConfirm").performClick()
        // Both the backend and the list are checked. The backend record for userId "102" must
        // disappear first, and only then is the refreshed list expected to drop the account.
        assertTrue(AppRun.waitFor { AppRun.items("accountsShared").none { it["userId"].asString == "102" } })
        assertTrue(AppRun.waitFor { guardians.accounts().none { it.userName == "guardian.two@example.com" } })
    }

    @Test fun aMemberSharesATrackerAndTheInviteIsSent() {
        AppRun.start().markPaid("8001") // the test's own payment: the order of tracker 1001
        val guardians = guardiansFromSideBar()
        guardians.viewBinding.btnInvite.performClick()
        // The dialog is found by its tag, so a different fragment under that tag would fail the
        // cast.
        val dialog = guardians.requireActivity().supportFragmentManager.findFragmentByTag("DeviceShareDialog") as DeviceShareDialog
        // Only the order of tracker 1001 is marked paid, so exactly one tracker can be offered.
        assertTrue(AppRun.waitFor { dialog.viewBinding.viewRecycler.adapter?.itemCount == 1 })
        assertTrue(dialog.isSingleDeviceChosen())
        dialog.viewBinding.btnAdd.performClick()
        // carIds is compared as its JSON text, so the invite must name exactly that one tracker.
        assertTrue(AppRun.waitFor { AppRun.items("invites").any { it["carIds"]?.toString() == "[\"1001\"]" } })
        assertTrue(AppRun.waitFor { !dialog.isAdded })
        // The share goes out as a chooser. The intent that actually carries the text sits inside
        // it under EXTRA_INTENT.
        val chooser = AppRun.started(guardians.requireActivity())
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        // The shared text carries the invite's link, as the stand-in answered it.
        val sent = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("invite_share_text http://127.0.0.1/invite", sent.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test fun aMemberInvitesAnAccountByPhoneAndTheInviteIsKept() {
        AppRun.start().markPaid("8001")
        try {
            // The finally block below resets "is_domestic" even when an assertion fails, so the
            // phone-invite setting does not leak into other tests.
            val guardians = guardiansFromSideBar { PreferenceStore.putInt("is_domestic", 1) } // the mainland app's invite
            guardians.viewBinding.btnInvitePhone.performClick()
            val dialog = guardians.requireActivity().supportFragmentManager.findFragmentByTag("AccountInviteDialog") as AccountInviteDialog
            // The dialog's views are looked up by name through AppRun.view rather than through a
            // typed binding.
            assertTrue(AppRun.waitFor { (AppRun.view(dialog, "viewRecycler") as RecyclerView).adapter?.itemCount == 1 })
            (AppRun.view(dialog, "etPhone") as EditText).setText("13800000000")
            AppRun.view(dialog, "btnInvite").performClick()
            assertTrue(AppRun.waitFor { AppRun.items("invites").any { it["phone"]?.asString == "13800000000" && it["carIds"].toString() == "[\"1001\"]" } })
            assertTrue(AppRun.waitFor { !dialog.isAdded })
        } finally {
            PreferenceStore.putInt("is_domestic", 0)
        }
    }

    @Test fun sharingOffersNoTrackerWithoutMembership() {
        AppRun.start()
        val guardians = guardiansFromSideBar()
        guardians.viewBinding.btnInvite.performClick()
        val dialog = guardians.requireActivity().supportFragmentManager.findFragmentByTag("DeviceShareDialog") as DeviceShareDialog
        assertTrue(AppRun.waitFor { dialog.viewBinding.viewEmpty.visibility == View.VISIBLE })
        // This passes when the add button is disabled or when the list has no rows. It fails only
        // when a tracker could actually be chosen and added.
        assertFalse(dialog.viewBinding.btnAdd.isEnabled && (dialog.viewBinding.viewRecycler.adapter?.itemCount ?: 0) > 0)
    }
}
