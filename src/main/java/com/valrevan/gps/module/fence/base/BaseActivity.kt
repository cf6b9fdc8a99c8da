/*
 * Provides a shared activity base that creates a toast helper, dialog queue, loading dialog, tip
 * dialog manager, permission launcher and permission-change receiver in onCreate, then ties them
 * to the lifecycle. onResume adds the "permission_change" action to the filter and registers the
 * receiver, and onPause unregisters it, so the receiver listens only while the activity is
 * resumed. The receiver calls back into this activity's onDone through ActionCallback. The
 * show/hide helpers dereference their fields with !!, so they must not be called before onCreate
 * has run.
 */
package com.valrevan.gps.module.fence.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.cyriro.utils.WindowUtil
import com.cyriro.utils.ui.TipDialogManager
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.valrevan.gps.R
import com.valrevan.gps.core.callback.ActionCallback
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.network.java.PosUrl
import com.valrevan.gps.util.DialogQueue
import com.valrevan.gps.util.SimpleToast
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.lang.reflect.Field

open class BaseActivity : RxAppCompatActivity(), ActionCallback {
    var toast: SimpleToast? = null
    var progressDialog: QMUITipDialog? = null
    var fragmentHelper: DialogQueue? = null
    /**
     * True from onResume until the next onPause.
     */
    var resumed = false
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var posUrl: PosUrl? = null
    var tipDialogManager: TipDialogManager? = null
    /**
     * Assigned in onCreate; onResume and onPause would throw if they ran before it was set.
     */
    lateinit var receiver: PermissionChangeReceiver
    var receiverFilter = IntentFilter()

    /**
     * Reacts only to the "permission_change" action; any other action falls through the when and
     * is ignored.
     */
    class PermissionChangeReceiver(val listener: ActionCallback) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "permission_change" -> {
                    listener.onDone()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toast = SimpleToast(this)
        fragmentHelper = DialogQueue(supportFragmentManager)
        // The Activity Result API needs the launcher registered before the activity is started, so
        // this happens in onCreate. The callback sorts each permission name into granted or denied
        // by its boolean result.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permission ->
            val permissionGranted = mutableListOf<String>()
            val permissionDenied = mutableListOf<String>()
            permission.entries.forEach {
                if (it.value)
                    permissionGranted.add(it.key)
                else
                    permissionDenied.add(it.key)
            }
        }
        tipDialogManager = TipDialogManager()
        posUrl = PosClient.getPosUrl()
        progressDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.loading))
            .create()
        // The loading dialog can be dismissed by the user, so hideProgress checks isShowing before
        // dismissing.
        progressDialog!!.setCancelable(true)
        receiver = PermissionChangeReceiver(this)
        initImmersionBar()
    }

    fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.barColor)
            .navigationBarDarkIcon(true)
            .init()
    }

    fun initStatusBar() {
        WindowUtil.setStatusBar(this, null)
        setStatusBarDark(true)
    }

    /**
     * Runs four steps in order: an OPPO step, a MIUI reflection step, a Meizu reflection step,
     * then a general step. Each reflection step is in its own try/catch, so on a device without
     * those classes or fields the exception is printed and the next step still runs. On any
     * device, when dark is true the last step replaces the whole systemUiVisibility value with
     * LAYOUT_FULLSCREEN or LIGHT_STATUS_BAR, which drops any other flags the earlier steps left.
     * When dark is false that last step changes nothing.
     */
    open fun setStatusBarDark(dark: Boolean) {
        // OPPO
        val manufacturer: String? = Build.MANUFACTURER
        if (!manufacturer.isNullOrEmpty()) {
            if (manufacturer.lowercase() == "oppo") {
                val window: Window = this.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                var systemUiVisibility: Int = window.decorView.systemUiVisibility
                // 文字颜色  默认黑色: View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  false 白色 true 黑色
                systemUiVisibility = if (dark) {
                    // The or sets only the light-status-bar bit, and the and with its inverse
                    // clears only that bit; every other visibility bit is kept.
                    systemUiVisibility or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                } else {
                    systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                }
                window.decorView.systemUiVisibility = systemUiVisibility
            }
        }
        // 小米
        try {
            val window: Window = window
            val clazz: Class<*> = window.javaClass
            @SuppressLint("PrivateApi") val layoutParams =
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field: Field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag: Int = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod(
                "setExtraFlags",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag) //黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag) //清除黑色字体
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 魅族
        try {
            val window = this.window
            val wl = window.attributes
            val Meizu_FLAG_DARK_STATUS_BAR_ICON = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            Meizu_FLAG_DARK_STATUS_BAR_ICON.isAccessible = true
            meizuFlags.isAccessible = true
            // getInt(null) reads the value as a static field.
            val darkFlag = Meizu_FLAG_DARK_STATUS_BAR_ICON.getInt(null)
            // Reads the current flags from the window's own attributes object, sets or clears the
            // dark-icon bit, and writes the value back.
            var value = meizuFlags.getInt(wl)
            value = if (dark) {
                value or darkFlag
            } else {
                value and darkFlag.inv()
            }
            meizuFlags.setInt(wl, value)
            // Editing wl alone does not affect the window; it has to be assigned back to
            // window.attributes to take effect.
            window.attributes = wl
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val window: Window = this.window
        if (dark) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Fail and info tips go through tipDialogManager rather than being shown directly, so
     * onDestroy can release them.
     */
    fun showFailTip(msg: String) {
        val tip = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
            .setTipWord(msg)
            .create()
        tipDialogManager!!.show(tip)
    }

    fun showInfoTip(msg: String) {
        val tip = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(msg)
            .create()
        tipDialogManager!!.show(tip)
    }

    fun showProgress() {
        progressDialog!!.show()
    }

    fun showToast(msg: String) {
        toast!!.show(msg)
    }

    /**
     * Returns early once the activity is finishing. Because onDestroy calls this, the loading
     * dialog is not dismissed from here when the activity is finishing.
     */
    fun hideProgress() {
        if (isFinishing) {
            return
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Called by PermissionChangeReceiver when a "permission_change" broadcast arrives; it returns
     * early once the activity is finishing.
     */
    override fun onDone() {
        if (isFinishing) {
            return
        }
        val router = PosClient.router
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgress()
        // These !! calls throw if onCreate never assigned the fields.
        fragmentHelper!!.clear()
        tipDialogManager!!.release()
    }

    override fun onPause() {
        super.onPause()
        fragmentHelper!!.pause()
        resumed = false
        // Pairs with the registerReceiver in onResume; each pause undoes the registration made on
        // the previous resume.
        unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Runs on every resume, so the same action is added to the shared filter again each time.
        receiverFilter.addAction("permission_change")
        // From API 26 the overload that takes flags is used, passing RECEIVER_NOT_EXPORTED so
        // other apps' broadcasts are not delivered; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                receiver, receiverFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                receiver, receiverFilter
            )
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The dialog queue resumes here, after the fragments have resumed, rather than in
        // onResume.
        fragmentHelper!!.resume()
    }
}
