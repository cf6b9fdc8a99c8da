/*
 * Base activity whose screen comes from the ViewBinding class given as its type argument. onCreate
 * inflates that binding by reflection, sets it as content, styles the system bars, applies the
 * swipe-back switch, and builds the dialog manager and a cancelable progress dialog. The dialog
 * helpers assert dialogHelper with !!, so they work only after onCreate has run. onDestroy calls
 * hideProgress and releases the manager. Each onResume passes the root view to
 * AppUtils.scheduleInviteDetection.
 */
package com.valrevan.gps.core.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cyriro.utils.ui.TipDialogManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.valrevan.gps.R
import com.valrevan.gps.util.AppUtils
import java.lang.reflect.ParameterizedType
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

open class BaseActivity<T : ViewBinding> : SwipeBackActivity() {

    /**
     * Public so BaseFragment.showLoading can show it on its host activity.
     */
    var progressDialog: QMUITipDialog? = null
    var dialogHelper: TipDialogManager? = null
    lateinit var mBinding: T
    val binding: T get() = mBinding

    fun showCustomDialog(layoutId: Int) {
        dialogHelper!!.show(QMUITipDialog.CustomBuilder(this).setContent(layoutId).create())
    }

    fun showTipDialog(msg: String) {
        dialogHelper!!.show(
            QMUITipDialog.Builder(this).setIconType(3)
                .setTipWord(msg).create()
        )
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    fun hideProgress() {
        // A null dialog or one not showing makes this a no-op, and nothing is dismissed once the
        // activity is finishing.
        if (!isFinishing && progressDialog?.isShowing == true) {
            progressDialog!!.dismiss()
        }
    }

    fun initSystemBar(isDark: Boolean = true) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(isDark)
        immersionBar.navigationBarColor(R.color.system_bar)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过泛型参数反射调用 ViewBinding 的 inflate 方法
        val type = javaClass.genericSuperclass as ParameterizedType
        // Works only when the concrete class extends BaseActivity<SomeBinding> directly. A further
        // subclass has a plain Class as its superclass, and the ParameterizedType cast throws.
        val clazz = type.actualTypeArguments[0] as Class<T>
        // inflate(LayoutInflater) is the generated static factory, so it is invoked with a null
        // receiver.
        mBinding = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
        setContentView(mBinding.root)
        initSystemBar()
        // swipeBackEnable is read during onCreate, so an override must not depend on fields set
        // later.
        setSwipeBackEnable(swipeBackEnable())
        dialogHelper = TipDialogManager()
        progressDialog =
            QMUITipDialog.Builder(this).setIconType(1)
                .setTipWord(getString(R.string.progress_tip)).create()
        progressDialog!!.setCancelable(true)
    }


    override fun onDestroy() {
        super.onDestroy()
        hideProgress()
        dialogHelper!!.release()
    }

    open fun swipeBackEnable(): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        AppUtils.scheduleInviteDetection(mBinding.root)
    }
}
