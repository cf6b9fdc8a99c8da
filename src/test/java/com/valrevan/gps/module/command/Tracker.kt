package com.valrevan.gps.module.command

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.valrevan.gps.AppRun
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.module.main.HomeTabFragment
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.AppSession
import standin.backend.StandInBackend

/**
 * The seeded tracker as one device model with its service paid (through the stand-in's markPaid on
 * an order of its own), reached as a user does: login, main screen, home tab. [reset] puts the
 * seeded tracker back, so other tests see it as seeded.
 */
object Tracker {
    private var saved: JsonObject? = null
    private var kept: Map<String, List<JsonObject>> = emptyMap()
    lateinit var backend: StandInBackend
    lateinit var main: MainActivity

    fun home(machineType: Int): HomeTabFragment {
        backend = AppRun.start()
        val device = backend.items("devices")[0]
        saved = device.deepCopy()
        kept = listOf("alarms", "systemMsgs", "commands", "wifis", "voices", "alarmSwitches", "pushSettings").associateWith { k -> backend.items(k).map { it.deepCopy() } }
        device.addProperty("machineType", machineType)
        backend.items("orders").add(JsonObject().apply {
            addProperty("busTradeNo", "T13"); addProperty("imei", device.get("imei").asString)
        })
        backend.markPaid("T13")
        AppSession.currentDevice = null
        // Statics the app keeps between tests in one JVM: the click throttle's last time.
        com.valrevan.gps.util.ThrottleGate.lastTime = 0
        var next = AppRun.login()
        // A late reply to an earlier test's screen (which had no token) may reset the session mid-login.
        repeat(2) {
            if (next.component?.className != MainActivity::class.java.name) {
                AppRun.idle(1000)
                next = AppRun.login()
            }
        }
        check(next.component?.className == MainActivity::class.java.name) {
            "login opened ${next.component?.className}; pets ${backend.items("pets").size}"
        }
        main = AppRun.open(next)
        AppRun.waitFor { AppSession.currentDevice?.machineType == machineType }
        return main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first()
    }

    fun reset() {
        saved?.let { backend.items("devices")[0] = it }
        saved = null
        kept.forEach { (k, items) -> backend.items(k).apply { clear(); addAll(items) } }
        backend.items("orders").removeIf { it.get("busTradeNo")?.asString == "T13" }
    }

    /** The screen the app opened last (from the activity or through utilcode's ActivityUtils). */
    inline fun <reified T : android.app.Activity> opened(from: android.app.Activity = main): T {
        var next: android.content.Intent? = null
        AppRun.waitFor {
            listOfNotNull(AppRun.next(from), AppRun.next()).firstOrNull { it.component?.className == T::class.java.name }
                ?.also { next = it } != null
        }
        return AppRun.open(next ?: error("no ${T::class.java.simpleName} opened"))
    }

    /** Confirms the message dialog showing last. */
    fun confirm() {
        AppRun.view(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "tvConfirm").performClick()
        AppRun.idle(300)
    }

    /** The commands the stand-in recorded, by their parameter name. */
    fun sent(): List<String> = backend.items("commands").map { it.get("paramName")?.asString.orEmpty() }

    /** The rows of a list, laid out. */
    fun rows(list: View): RecyclerView {
        val rv = (list as? XRecyclerView)?.let { find(it) { v -> v is RecyclerView } as RecyclerView } ?: list as RecyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv
    }

    fun clickRow(list: View, position: Int) {
        rows(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.idle(300)
    }

    fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The texts shown (visible) under root. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            ?: activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().first()
}
