package com.valrevan.gps.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.UtilsFileProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.StandInBackend
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Starts the app as its host does: Robolectric creates MyApplication, then the manifest's launcher
 * activity, and follows each activity the app starts. Each screen (and each dialog it shows) is
 * printed and drawn to a PNG. The backend stand-in runs on this machine for the whole run.
 *   mvn -q test-compile exec:exec@start [-Dstart.agree=true] [-Dstart.login=account:password]
 *       [-Dstart.shots=target/screens] [-Dstart.screens=8]
 * start.agree: agree to the privacy dialog when it shows; start.login: log in on the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // a device creates the manifest's providers before the app; Robolectric only on demand (utilcode starts in its provider)
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val max = (System.getProperty("start.screens") ?: "8").toInt()
        var n = 0
        while (intent != null && n < max) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            n++
            Screens.show(activity, "%02d-%s".format(n, cls.simpleName))
            act(activity)
            intent = next(activity)
        }
    }

    /** The screen the app starts next, waited for (up to 10 s) while the stand-in's answers arrive. */
    private fun next(activity: Activity): Intent? {
        repeat(100) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            idle(100)
        }
        return null
    }

    /** What a user was told to do first on this screen. */
    private fun act(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach { d ->
            Screens.showDialog(d, "%s-%s".format(activity.javaClass.simpleName, d.javaClass.simpleName))
            if (d.javaClass.simpleName == "DialogPrivacyAuthor" && System.getProperty("start.agree") == "true") {
                println("action: agree to the privacy dialog")
                Screens.field(d, "viewBinding", "tvPrivacyConfirm").performClick()
            }
        }
        val login = System.getProperty("start.login")
        if (activity.javaClass.simpleName == "LoginActivity" && !login.isNullOrEmpty()) {
            val (account, password) = login.split(":", limit = 2)
            println("action: log in as $account")
            (Screens.field(activity, "viewBinding", "edtEmail") as EditText).setText(account)
            (Screens.field(activity, "viewBinding", "edtPsw") as EditText).setText(password)
            Screens.field(activity, "viewBinding", "btnLogin").performClick()
            idle(3000)
            Screens.show(activity, "${activity.javaClass.simpleName}-after-login")
        }
    }

    companion object {
        fun idle(ms: Long) {
            repeat((ms / 100).toInt()) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
        }

        @JvmStatic fun main(args: Array<String>) {
            val backend = StandInBackend.start(0)
            System.setProperty("app.backend.url", backend.url())
            println("backend stand-in: ${backend.url()}")
            val r = JUnitCore.runClasses(StartApp::class.java)
            r.failures.forEach { println(it.trace) }
            backend.stop()
            System.exit(if (r.wasSuccessful()) 0 else 1)
        }
    }
}

/** Draws activities and dialogs into PNGs (NATIVE graphics) under start.shots. */
object Screens {
    fun show(activity: Activity, name: String) {
        StartApp.idle(1500)
        println("screen: ${activity.javaClass.name} -> ${draw(activity.window.decorView, name)}")
    }

    fun showDialog(d: DialogFragment, name: String) {
        val window = d.dialog?.window ?: return
        println("dialog: ${d.javaClass.name} -> ${draw(window.decorView, name)}")
    }

    fun draw(root: View, name: String): File {
        val dm = root.resources.displayMetrics
        val w = dm.widthPixels
        val h = dm.heightPixels
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val dir = File(System.getProperty("start.shots") ?: "target/screens").apply { mkdirs() }
        val f = File(dir, "$name.png")
        FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }

    /** A view of a screen's binding, by the names the app's code gives them. */
    fun field(owner: Any, bindingName: String, viewName: String): View {
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            val f = c.declaredFields.firstOrNull { it.name == bindingName || it.name == "_$bindingName" }
            if (f != null) {
                f.isAccessible = true
                val binding = f.get(owner)
                return binding.javaClass.getField(viewName).get(binding) as View
            }
            c = c.superclass
        }
        error("no $bindingName in ${owner.javaClass}")
    }
}
