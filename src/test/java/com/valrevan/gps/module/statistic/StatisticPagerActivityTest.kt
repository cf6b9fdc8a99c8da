package com.valrevan.gps.module.statistic

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.pet.HomeNav
import com.valrevan.gps.module.statistic.fragment.DataOverviewFragment
import com.valrevan.gps.module.statistic.fragment.MilesStatisticFragment
import com.valrevan.gps.util.CommandSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticPagerActivityTest {
    private fun text(fragment: Fragment, name: String) = (AppRun.view(fragment, name) as TextView).text.toString()

    @Test fun dataStatisticsShowFiguresComputedFromTheSeededTrips() = paid { showStatistics(open()) }

    @Test fun confirmingTheTripFilterWithItsDefaultRangeListsTheTripsOnce() = paid {
        val stats = open()
        tab(stats, 2)
        val trips = stats.fragments[2]
        val list = AppRun.view(trips, "rvStaying") as RecyclerView
        assertTrue(AppRun.waitFor { list.adapter!!.itemCount == 2 })
        // The drawer (swiped in from the edge) confirmed as it opens: the last 7 days again.
        (AppRun.view(trips, "drawerLayout") as androidx.drawerlayout.widget.DrawerLayout).openDrawer(android.view.Gravity.END)
        AppRun.idle(300)
        trips.requireView().findViewById<android.view.View>(com.valrevan.gps.R.id.btn_sure).performClick()
        // Page 1 is asked for once: its two trips, not each twice.
        assertTrue(AppRun.waitFor { list.adapter!!.itemCount > 0 })
        AppRun.idle(2000)
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** Runs [check] with the tracker's service paid by the test's own order, so the function opens. */
    private fun paid(check: () -> Unit) {
        val backend = AppRun.start()
        backend.items("orders").add(JsonObject().apply {
            addProperty("busTradeNo", "T-STAT"); addProperty("imei", "860000000000001")
        })
        backend.markPaid("T-STAT")
        try {
            check()
        } finally {
            // Unpaid again for the tests that follow in this JVM, as seeded.
            backend.items("orders").removeIf { it.get("busTradeNo").asString == "T-STAT" }
            backend.items("devices").forEach { it.addProperty("serviceStatus", 2); it.addProperty("expired", 1) }
            backend.items("pets").forEach { it.addProperty("expired", 1) }
        }
    }

    private fun open(): StatisticPagerActivity {
        val main = HomeNav.main()
        CommandSender.sendCommand(main, 5)
        return AppRun.open(AppRun.next(main) ?: AppRun.next()!!)
    }

    private fun showStatistics(stats: StatisticPagerActivity) {
        val overview = stats.fragments[0] as DataOverviewFragment
        // Today's trip of 2700 m; two alarms of two types.
        assertTrue(AppRun.waitFor { text(overview, "tvDrivingCarMileage").startsWith("2.7km") })
        assertTrue(text(overview, "tvDrivingCarTimes").startsWith("1"))
        assertTrue(AppRun.waitFor { text(overview, "tvAlarmCount").startsWith("2") })
        // The last 7 days add the 4300 m of 2 drives two days ago; the last 30 the 2500 m of 20 days ago.
        AppRun.view(overview, "tvThisWeek").performClick()
        assertTrue(AppRun.waitFor { text(overview, "tvDrivingCarMileage").startsWith("7.0km") && text(overview, "tvDrivingCarTimes").startsWith("3") })
        AppRun.view(overview, "tvThisMonth").performClick()
        assertTrue(AppRun.waitFor { text(overview, "tvDrivingCarMileage").startsWith("9.5km") && text(overview, "tvDrivingCarTimes").startsWith("4") })

        // The mileage of the last 7 days, from the trips in them.
        tab(stats, 1)
        val miles = stats.fragments[1] as MilesStatisticFragment
        assertTrue(AppRun.waitFor { text(miles, "tvTotalMileageNumber") == "7.0km" })

        // Trips, overspeeds and stops of the last 7 days: two of each (not the third, 20 days ago), as the tabs show them.
        tab(stats, 2)
        val trips = AppRun.view(stats.fragments[2], "rvStaying") as RecyclerView
        assertTrue(AppRun.waitFor { trips.adapter!!.itemCount == 2 })
        tab(stats, 3)
        assertTrue(AppRun.waitFor { text(stats.fragments[3], "tvAccumulatedNumberOfSpeeding").contains(":  2") })
        tab(stats, 4)
        assertTrue(AppRun.waitFor { text(stats.fragments[4], "tvStayTime").startsWith("2") })
    }

    /** Taps the tab strip's title [index], as a user picks a page. */
    private fun tab(stats: StatisticPagerActivity, index: Int) {
        val strip = ((AppRun.view(stats, "magicIndicator") as ViewGroup).getChildAt(0) as ViewGroup)
        val titles = ((strip.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)
        titles.getChildAt(index).performClick()
        assertEquals(index, (AppRun.view(stats, "viewPager") as ViewPager).currentItem)
    }
}
