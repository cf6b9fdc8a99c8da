/*
 * Base fragment that inflates a view binding from a constructor-supplied factory, styles the
 * system bars, clears Rx subscriptions when the view is destroyed, and centralises
 * runtime-permission flows. Camera and storage requests go through EasyPermissions under codes 2,
 * 3 and 5, relying on @AfterPermissionGranted to re-run the requesting method after a grant.
 * Location, notification and bluetooth requests go through Activity Result launchers whose
 * callbacks record each outcome in PermissionTracker. Granted flows end in hasPermissions with a
 * type code (1 location, 2 camera, 3 camera plus storage, 4 notifications, 5 storage, 6
 * bluetooth), and permanent denials end in a dialog leading to the app settings.
 */
package com.valrevan.gps.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.valrevan.gps.R
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.PermissionHelper
import com.valrevan.gps.util.PermissionTracker
import com.valrevan.gps.util.AppSettingsOpener
import io.reactivex.disposables.CompositeDisposable
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment<T : ViewBinding>(val inflater: (LayoutInflater
                                                            , ViewGroup?, Boolean) -> T
) : Fragment() {
    lateinit var viewBinding: T
    lateinit var activity: Activity
    val binding: T get() = viewBinding
    val hostActivity: Activity get() = activity

    /**
     * Run after a fully granted bluetooth result; handleBluetoothPermissionResult clears it before
     * inspecting the result.
     */
    private var permissionCallback: (() -> Unit)? = null
    val disposables = CompositeDisposable()

    /**
     * Launchers are field initializers because registerForActivityResult must be called before the
     * fragment is created. This one delivers requestLocationPermissions' results to
     * processPermissionResults.
     */
    private val multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        processPermissionResults(permissions)
    }

    /**
     * A grant is recorded and reported as type 4; a denial is only recorded.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            PermissionTracker.markGranted(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            hasPermissions(4)
        } else {
            PermissionTracker.markDenied(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Its results go to handleBluetoothPermissionResult, which also consumes permissionCallback.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private val bluetoothPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handleBluetoothPermissionResult(permissions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity()
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation comes first, so initSystemBar and subclasses can rely on viewBinding being
        // set.
        viewBinding = this.inflater(inflater, container, false)
        initSystemBar()
        return viewBinding.root
    }

    @CallSuper
    override fun onDestroyView() {
        // clear disposes current subscriptions but leaves the container usable when the view is
        // recreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarding to EasyPermissions is what re-invokes the @AfterPermissionGranted methods for
        // codes 2, 3 and 5 once all their permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 是否是权限被永久拒绝
     *
     * @param permissionName 权限名
     */
    fun isPermissionPermanentlyDenied(permissionName: String): Boolean {
        // The rationale flag alone is false both before a first request and after a permanent
        // denial. It is therefore passed with the permission to PermissionHelper, which makes the
        // decision.
        val hasShown = shouldShowPermissionRationale(permissionName)
        return PermissionHelper.shouldRedirectToSettings(requireContext(), permissionName, hasShown)
    }

    /**
     * Called from onCreateView with dark status-bar text; subclasses can override it or call it
     * again with false.
     */
    open fun initSystemBar(isDarkFont: Boolean = true) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(isDarkFont)
            navigationBarColor(R.color.S)
            navigationBarDarkIcon(true)
            init()
        }
    }

    /** The activity this fragment is attached to; throws when detached, like requireActivity. */
    fun requireHostActivity(): FragmentActivity = requireActivity()

    /**
     * 显示加载框
     */
    fun showLoading() {
        // Does nothing when the host is not a BaseActivity.
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).showProgress()
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).hideProgress()
        }
    }

    /**
     * Each read builds a new array, so callers never share one instance.
     */
    @get:RequiresApi(Build.VERSION_CODES.S)
    val bluetoothPermissions: Array<String>
        get() = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    )

    val locationPermissions: Array<String>
        get() = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * 权限获取成功回调，默认仅打印日志。
     */
    open fun hasPermissions(permissionType: Int) {
        // The default only logs the type code; subclasses override it to continue after a grant.
        LogUtils.e(permissionType)
    }

    /**
     * 摄像头和存储权限请求权限。
     */
    @AfterPermissionGranted(3)
    fun requiresCameraAndStoragePermission() {
        // Camera is combined with the storage set. When something is missing, the rationale
        // dialog's confirm button requests code 3, and a full grant re-enters this method and
        // reports type 3.
        val perms = arrayOf(Manifest.permission.CAMERA) + AppUtils.getStoragePermissions()
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            hasPermissions(3)
        } else {
            showCameraStorageRationale(perms)
        }
    }

    /**
     * 摄像头权限请求权限。
     */
    @AfterPermissionGranted(2)
    fun requiresCameraPermission() {
        val perms = AppUtils.getCameraPermissions()
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            hasPermissions(2)
        } else {
            // No custom dialog here. EasyPermissions shows the given rationale if needed, and a
            // full grant re-runs this method.
            EasyPermissions.requestPermissions(
                this,
                StringUtils.getString(R.string.M1),
                2,
                *perms
            )
        }
    }

    /**
     * 存储权限请求。
     */
    @AfterPermissionGranted(5)
    fun requiresStoragePermission() {
        val perms = AppUtils.getStoragePermissions()
        // An empty storage set counts as granted, so type 5 is reported without any request.
        if (perms.isEmpty() || EasyPermissions.hasPermissions(requireContext(), *perms)) {
            hasPermissions(5)
        } else {
            showStorageRationale(perms)
        }
    }

    /**
     * The confirm button requests under code 3 through requestPermissionsWithRationale.
     */
    fun showCameraStorageRationale(perms: Array<String>) {
        MessageDialog(requireContext())
            .setDialogTitle(StringUtils.getString(R.string.h, StringUtils.getString(R.string.z0)))
            .setMessage(StringUtils.getString(R.string.K1))
            .setCancelText(StringUtils.getString(R.string.ca))
            .setConfirmButton(
                StringUtils.getString(R.string.Bk)
            ) { dialog, which -> requestPermissionsWithRationale(perms, dialog, which) }
            .show()
    }

    /**
     * The confirm button requests under code 5 through requestPermissionsWithSecondRationale.
     */
    fun showStorageRationale(perms: Array<String>) {
        MessageDialog(requireContext())
            .setDialogTitle(StringUtils.getString(R.string.j, StringUtils.getString(R.string.z0)))
            .setMessage(StringUtils.getString(R.string.Rc))
            .setCancelText(StringUtils.getString(R.string.ca))
            .setConfirmButton(
                StringUtils.getString(R.string.Bk)
            ) { dialog, which -> requestPermissionsWithSecondRationale(perms, dialog, which) }
            .show()
    }

    fun shouldShowPermissionRationale(permission: String?): Boolean {
        return try {
            // An IllegalArgumentException is treated as no rationale.
            shouldShowRequestPermissionRationale(permission!!)
        } catch (ignored: IllegalArgumentException) {
            false
        }
    }

    fun requestPermissionsWithRationale(perms: Array<String>, dialog: Dialog?, which: Int) {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.L1),
            3,
            *perms
        )
    }

    fun requestPermissionsWithSecondRationale(perms: Array<String>, dialog: Dialog?, which: Int) {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.e6),
            5,
            *perms
        )
    }

    private fun onDialogButtonClick(dialogBase: Dialog?, which: Int) {
        AppSettingsOpener.open(requireContext())
    }

    fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(requireContext(), *locationPermissions)
    }

    /**
     * Records each entry in PermissionTracker, then reports type 1 when nothing was denied.
     * Example: {ACCESS_FINE_LOCATION=false} puts it in denied, and the settings dialog appears
     * only if it is judged permanently denied.
     */
    fun processPermissionResults(permissions: Map<String, Boolean>) {
        val denied = mutableListOf<String>()

        permissions.forEach { (permission, isGranted) ->
            when {
                isGranted -> {
                    PermissionTracker.markGranted(requireContext(), permission)
                }
                else -> {
                    denied.add(permission)
                    PermissionTracker.markDenied(requireContext(), permission)
                }
            }
        }

        if (denied.isEmpty()) {
            hasPermissions(1)
            return
        }

        if (denied.isEmpty()) return

        if (denied.any { isPermissionPermanentlyDenied(it) }) {
            showMessageDialog(R.string.i, R.string.Q7)
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun handleBluetoothPermissionResult(permissions: Map<String, Boolean>) {
        // Taken and cleared first, so the callback runs once at most and is dropped on any denial.
        val onGrantedCallback = permissionCallback
        permissionCallback = null

        val denied = mutableListOf<String>()

        permissions.forEach { (permission, isGranted) ->
            when {
                isGranted -> {
                    PermissionTracker.markGranted(requireContext(), permission)
                }
                else -> {
                    denied.add(permission)
                    PermissionTracker.markDenied(requireContext(), permission)
                }
            }
        }

        if (denied.isEmpty()) {
            hasPermissions(6)
            onGrantedCallback?.invoke()
            return
        }

        // Check which permissions were denied with "Don't ask again"
        val deniedBluetooth = denied.filter { it in bluetoothPermissions }
        val deniedLocation = denied.filter { it in locationPermissions }

        if (deniedBluetooth.any { isPermissionPermanentlyDenied(it) }) {
            showMessageDialog(R.string.g, R.string.z1)
            return
        }

        if (deniedLocation.any { isPermissionPermanentlyDenied(it) }) {
            showMessageDialog(R.string.i, R.string.Q7)
            return
        }
    }

    /**
     * 获取定位权限。
     */
    fun requestLocationPermissions() {
        val permissions = locationPermissions
        // Only permissions for which checkAndMarkGranted returns false remain to request.
        val toRequest = permissions.filter { !PermissionHelper.checkAndMarkGranted(requireContext(), it) }

        if (toRequest.isEmpty()) {
            hasPermissions(1)
            return
        }

        when {
            // Either helper condition shows the same dialog instead of a request. Only when both
            // are false are the permissions marked requested and launched, with results arriving
            // in processPermissionResults.
            PermissionHelper.isAnyGranted(requireContext(), permissions, toRequest) -> {
                showMessageDialog(R.string.i, R.string.X7)
            }
            PermissionHelper.isAnyDeniedAfterRequest(requireContext(), permissions, toRequest) -> {
                showMessageDialog(R.string.i, R.string.X7)
            }
            else -> {
                toRequest.forEach { PermissionTracker.markRequested(requireContext(), it) }
                multiplePermissionsLauncher.launch(toRequest.toTypedArray())
            }
        }
    }

    /**
     * Uses requireActivity, so it throws when called while detached; confirm goes to
     * onDialogButtonClick and the app settings.
     */
    private fun showMessageDialog(title: Int, message: Int) {
        MessageDialog(requireActivity())
            .setDialogTitle(StringUtils.getString(title, StringUtils.getString(R.string.z0)))
            .setMessage(StringUtils.getString(message))
            .setCancelButton(StringUtils.getString(R.string.S1), null)
            .setConfirmButton(
                StringUtils.getString(R.string.G5),
                ::onDialogButtonClick
            )
            .show()
    }
}
