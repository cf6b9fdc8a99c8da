package com.valrevan.gps.module.statistic

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.pet.HomeNav
import com.valrevan.gps.module.statistic.fragment.DataOverviewFragment
import com.valrevan.gps.module.statistic.fragment.MilesStatisticFragment
import com.valrevan.gps.util.CommandSender
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticPagerActivityTest {
    private fun text(fragment: Fragment, name: String) = (AppRun.view(fragment, name) as TextView).text.toString()

    @Test fun dataStatisticsShowFiguresComputedFromTheSeededTrips() {
        // The tracker's service is paid by the test's own order, so the function opens.
        val backend = AppRun.start()
        backend.items("orders").add(JsonObject().apply {
            addProperty("busTradeNo", "T-STAT"); addProperty("imei", "860000000000001")
        })
        backend.markPaid("T-STAT")
        try {
            showStatistics()
        } finally {
            // Unpaid again for the tests that follow in this JVM, as seeded.
            backend.items("orders").removeIf { it.get("busTradeNo").asString == "T-STAT" }
            backend.items("devices").forEach { it.addProperty("serviceStatus", 2); it.addProperty("expired", 1) }
            backend.items("pets").forEach { it.addProperty("expired", 1) }
        }
    }

    private fun showStatistics() {
        val main = HomeNav.main()
        CommandSender.sendCommand(main, 5)
        val stats = AppRun.open<StatisticPagerActivity>(AppRun.next(main) ?: AppRun.next()!!)

        val overview = stats.fragments[0] as DataOverviewFragment
        // 3200 m + 4300 m in 1 + 2 drives; two alarms of two types.
        assertTrue(AppRun.waitFor { text(overview, "tvDrivingCarMileage").startsWith("7.5km") })
        assertTrue(text(overview, "tvDrivingCarTimes").startsWith("3"))
        assertTrue(AppRun.waitFor { text(overview, "tvAlarmCount").startsWith("2") })

        AppRun.view(stats, "viewPager").let { (it as androidx.viewpager.widget.ViewPager).currentItem = 1 }
        val miles = stats.fragments[1] as MilesStatisticFragment
        assertTrue(AppRun.waitFor { text(miles, "tvTotalMileageNumber") == "7.5km" })
    }
}
