package com.valrevan.gps

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.UtilsFileProvider
import com.valrevan.gps.persistence.PreferenceStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.StandInBackend
import standin.backend.TestBackend
import java.util.concurrent.TimeUnit

/**
 * The app as a user reaches it in the tests: the host's start (utilcode's provider, the backend
 * stand-in, the privacy agreement given), the real login screen, then the screens the app opens.
 */
object AppRun {
    val app: android.app.Application get() = ApplicationProvider.getApplicationContext()

    private var startedApp: Any? = null

    /**
     * Starts as the host does; the privacy dialog counts as agreed. Returns the backend stand-in,
     * whose store is back to its seed at the first call of each test (each test has its own app).
     */
    fun start(): StandInBackend {
        val backend = TestBackend.ensureStarted()
        if (startedApp !== app) {
            // the last test's screens may still have requests on the way: their answers arrive now,
            // before this test logs in (a request sent without this test's token would end its login)
            if (startedApp != null) idle(1000)
            startedApp = app
            backend.reset()
            Robolectric.setupContentProvider(UtilsFileProvider::class.java)
            shadowOf(app).clearNextStartedActivities()
        }
        PreferenceStore.putBoolean("user_agree", true)
        return backend
    }

    /** Logs in on LoginActivity as a user does and returns the screen the app opens next. */
    fun login(account: String = TestBackend.ACCOUNT, password: String = TestBackend.PASSWORD): Intent {
        start()
        val login = Robolectric.buildActivity(com.valrevan.gps.module.login.LoginActivity::class.java).setup().get()
        (view(login, "edtEmail") as EditText).setText(account)
        (view(login, "edtPsw") as EditText).setText(password)
        view(login, "btnLogin").performClick()
        var next: Intent? = null
        waitFor { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        return next ?: error("login opened no screen")
    }

    /** Opens a screen from the intent the app built (or for the class), created, started and resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(300) }
    }

    fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
        open(Intent(app, cls).apply(extras))

    /** A view of a screen's (or fragment's, dialog's) view binding, by the field name the app's code uses. */
    fun view(owner: Any, name: String): View {
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            for (f in c.declaredFields) {
                if (!ViewBinding::class.java.isAssignableFrom(f.type) && f.name != "viewBinding" && f.name != "_viewBinding") continue
                f.isAccessible = true
                val binding = f.get(owner) ?: continue
                runCatching { return binding.javaClass.getField(name).get(binding) as View }
            }
            c = c.superclass
        }
        error("no view $name in ${owner.javaClass}")
    }

    /** A copy of the stand-in's items of one kind, taken under its lock (its server thread changes them). */
    fun items(kind: String): List<com.google.gson.JsonObject> =
        TestBackend.ensureStarted().let { b -> synchronized(b) { b.items(kind).map { it.deepCopy() } } }

    /** Taps row [position] of a list as a user does (the list laid out first, so the row exists). */
    fun clickItem(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(position) ?: error("no row $position")).itemView.performClick()
        idle(100)
    }

    /** The text of the last toast (utilcode's ToastUtils writes it into the toast's own view). */
    fun toast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.let { t ->
        t.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()?.takeIf { it.isNotEmpty() }
            ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    }

    /** The screen the activity started, whether through its own context or the app's (ActivityUtils). */
    fun started(activity: Activity): Intent = next(activity) ?: next() ?: error("no screen started")

    /** The next screen the activity (or the app) started, if any. */
    fun next(activity: Activity? = null): Intent? =
        if (activity != null) shadowOf(activity).nextStartedActivity else shadowOf(app).nextStartedActivity

    /** Runs the main looper in small steps, letting the stand-in's answers arrive. */
    fun idle(ms: Long) {
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Idles until the condition holds (or the time is up); returns whether it held. */
    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            idle(50)
        }
        return condition()
    }
}
