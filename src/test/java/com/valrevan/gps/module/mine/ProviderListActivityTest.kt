/*
 * Opens the provider list after logging in, waits up to 15000 ms for at least two rows, taps the
 * second row and checks that the detail screen shows that provider's name and contact.
 */
package com.valrevan.gps.module.mine

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProviderListActivityTest {
    @Test fun providersAreListedAndOneOpensWithItsContact() {
        AppRun.login()
        val providers = AppRun.open(ProviderListActivity::class.java)
        // The list to read is the one named loadMoreRecyclerView, nested inside viewRecycler.
        val list = AppRun.view(providers.viewBinding.viewRecycler, "loadMoreRecyclerView") as RecyclerView
        assertTrue(AppRun.waitFor(15000) { (list.adapter?.itemCount ?: 0) >= 2 })
        AppRun.clickItem(list, 1)
        val detail = AppRun.open<ProviderDetailActivity>(AppRun.started(providers))
        assertEquals("Park Tracker Shop", detail.viewBinding.tvProviderName.text.toString())
        assertEquals("Ben Ray", detail.viewBinding.tvContract.text.toString())
    }
}
