package com.valrevan.gps

import android.view.View
import com.google.gson.JsonObject
import com.valrevan.gps.module.main.HomeTabFragment
import com.valrevan.gps.module.main.LocationActivity
import com.valrevan.gps.module.main.MainActivity

/** The way to the map screens: the seeded tracker paid for (the test's own markPaid), logged in. */
object MapJobs {
    fun main(vararg imeis: String = arrayOf("860000000000001")): MainActivity {
        val backend = AppRun.start()
        for (imei in imeis) {
            if (backend.items("orders").none { it.get("busTradeNo")?.asString == "MAP-$imei" }) {
                backend.items("orders").add(JsonObject().apply {
                    addProperty("busTradeNo", "MAP-$imei")
                    addProperty("imei", imei)
                })
            }
            backend.markPaid("MAP-$imei")
        }
        // Login.kt publishes the user before it saves the token, so the first requests after a
        // login can go out without it (-1004, then the scan screen): log in once more then.
        val next = AppRun.login().let { if (it.component!!.className == MainActivity::class.java.name) it else AppRun.login() }
        return AppRun.open<MainActivity>(next).also { AppRun.idle(500) }
    }

    /** The home tab's location card opens LocationActivity. */
    fun location(main: MainActivity = main()): LocationActivity {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first()
        home.requireView().findViewById<View>(R.id.llPetLocation).performClick()
        return AppRun.open<LocationActivity>(AppRun.next(main)!!).also { AppRun.idle(500) }
    }

    /** An included layout's root (a binding field that is itself a binding). */
    fun included(owner: Any, name: String): View {
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            for (f in c.declaredFields) {
                if (!androidx.viewbinding.ViewBinding::class.java.isAssignableFrom(f.type)) continue
                f.isAccessible = true
                val binding = f.get(owner) ?: continue
                runCatching { return (binding.javaClass.getField(name).get(binding) as androidx.viewbinding.ViewBinding).root }
            }
            c = c.superclass
        }
        error("no part $name in ${owner.javaClass}")
    }

    /** Taps a button of a screen that takes no second tap within a second (ThrottleGate). */
    fun tap(owner: Any, field: String) {
        Thread.sleep(1100)
        AppRun.view(owner, field).performClick()
    }

    /** A button of a screen that opens the next one (by the activity, or through ActivityUtils). */
    fun <T : android.app.Activity> click(from: android.app.Activity, field: String): T {
        tap(from, field)
        AppRun.idle(300)
        val next = AppRun.next(from) ?: AppRun.next() ?: error("$field opened nothing")
        return AppRun.open(next)
    }
}
