/*
 * Serves as a generic base for screens: it inflates a ViewBinding from the constructor lambda,
 * styles the system bars, and keeps RxJava subscriptions and a loading dialog tied to the
 * activity's lifecycle. Its main work is runtime permissions. Location, Bluetooth and notification
 * requests go through Activity Result launchers whose results are recorded in PermissionTracker.
 * Camera and storage requests go through EasyPermissions, fed from onRequestPermissionsResult.
 * Success is reported through callbacks stored in pending fields, and for every kind through the
 * overridable hasPermissions hook with one of the companion codes. Location callbacks are written
 * before a launch and read back, then cleared, when the result arrives.
 */
package com.valrevan.gps.base

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.valrevan.gps.R
import com.valrevan.gps.util.AppSettingsOpener
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.LocationServiceManager
import com.valrevan.gps.util.PermissionHelper
import com.valrevan.gps.util.PermissionTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.imid.swipebacklayout.lib.app.SwipeBackActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Subclasses pass a binding factory such as a generated Binding::inflate; it runs once in onCreate
 * against this activity's layoutInflater.
 */
abstract class BaseActivity<T : ViewBinding>(val inflater: (LayoutInflater) -> T) :
    SwipeBackActivity(), EasyPermissions.PermissionCallbacks,
    LocationServiceManager.LocationServiceListener {

    companion object {
        const val permissionLocation = 1
        const val permissionCamera = 2
        const val permissionCameraAndStorage = 3
        const val permissionNotification = 4
        const val permissionPicture = 5
        const val permissionBluetooth = 6
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Assigned only in onCreate; reading viewBinding or binding before super.onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: T
    val binding: T get() = viewBinding
    /**
     * Created lazily by showProgress and reused for every later call.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Built in onCreate; its receiver is registered in onResume and unregistered in onPause and
     * again in onDestroy.
     */
    private var locationServiceManager: LocationServiceManager? = null
    
    // 存储待处理的定位权限回调
    private var pendingLocationPermissionCallback: (() -> Unit)? = null
    /**
     * Read and cleared at the start of handleLocationPermissionResult, so a cancel callback fires
     * for at most one result.
     */
    private var pendingLocationCancelCallback: (() -> Unit)? = null
    
    // 存储待处理的蓝牙权限回调
    private var pendingBluetoothPermissionCallback: (() -> Unit)? = null
    
    // 权限请求启动器
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        handleLocationPermissionResult(result)
    }

    /**
     * Launchers are registered while the fields initialise during construction, because the
     * Activity Result API rejects registration once the activity is STARTED. A grant here reports
     * permissionNotification through hasPermissions; a denial is only recorded.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            PermissionTracker.markGranted(this, android.Manifest.permission.POST_NOTIFICATIONS)
            hasPermissions(permissionNotification)
        } else {
            PermissionTracker.markDenied(this, android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    
    /**
     * Launching this is gated to API 31 and up because BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist
     * only from that level.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private val bluetoothPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        handleBluetoothPermissionResult(result)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initSystemBar, which subclasses
        // may override to touch views.
        viewBinding = inflater.invoke(layoutInflater)
        setContentView(viewBinding.root)
        // Subclasses turn on swipe-to-go-back by overriding swipeBackEnable; it is off by default.
        setSwipeBackEnable(swipeBackEnable())
        initSystemBar()
        locationServiceManager = LocationServiceManager(this, this)
    }

    private fun handleWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, ::applyInsetsPadding)
    }

    /**
     * Pads the root by the status and navigation bar insets and returns CONSUMED, so child views
     * receive no further insets.
     */
    private fun applyInsetsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            systemInsets.left,
            systemInsets.top,
            systemInsets.right,
            systemInsets.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    @CallSuper
    override fun onDestroy() {
        // clear() disposes every added subscription but leaves the container usable, so
        // addDisposable after this still works and disposes the new item at once.
        compositeDisposable.clear()
        locationServiceManager?.unregisterReceiver()
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context through LanguageUtils before any resources load, so the
        // activity's strings follow the locale that utility applies.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    open fun getPageName(): String = "home"

    /**
     * A call of initSystemBar() with no arguments resolves to this overload; the other needs
     * barColor.
     */
    open fun initSystemBar(isDark: Boolean = true) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(isDark)
            navigationBarColor(R.color.S)
            navigationBarDarkIcon(true)
            init()
        }
    }

    open fun initSystemBar(isDark: Boolean = true, barColor: Int) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(isDark)
            navigationBarColor(barColor)
            navigationBarDarkIcon(true)
            init()
        }
    }

    open fun swipeBackEnable(): Boolean = false

    /**
     * Shows a long toast only for a failed Result whose exception has a non-null message; null,
     * successful or message-less results show nothing.
     */
    fun onErrorResponse(result: Result<*>?) {
        result?.exceptionOrNull()?.message?.let {
            ToastUtils.showLong(it)
        }
    }

    /**
     * When the dialog is already showing, the call does nothing, so a new message passed here is
     * not displayed until the dialog is hidden and shown again.
     */
    fun showProgress(message: String? = "") {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.let {
            if (!it.isShowing) {
                it.setMessage(message)
                it.show()
            }
        }
    }

    fun hideProgress() {
        // Skipped while finishing or destroyed, because touching a dialog whose window is going
        // away can fail.
        if (isFinishing || isDestroyed) return
        loadingDialog?.cancel()
    }

    fun okAndFinish(text: String) {
        val intent = Intent()
        // Callers reading this result look up the "text" extra.
        intent.putExtra("text", text)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun okAndFinish() {
        setResult(RESULT_OK)
        finish()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Runs every time the screen comes to the foreground, with the root view passed to
        // AppUtils.
        AppUtils.scheduleInviteDetection(viewBinding.root)
        locationServiceManager?.registerReceiver()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        locationServiceManager?.unregisterReceiver()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
    }

    /**
     * Any IllegalArgumentException from the platform check counts as "no rationale", so the
     * permanent-denial logic still gets a boolean.
     */
    private fun shouldShowRationaleSafely(permission: String): Boolean {
        return try {
            shouldShowRequestPermissionRationale(permission)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * The decision belongs to PermissionHelper.shouldRedirectToSettings, which receives the
     * current rationale flag as one of its inputs.
     */
    private fun isPermissionPermanentlyDenied(permission: String): Boolean {
        return PermissionHelper.shouldRedirectToSettings(
            this,
            permission,
            shouldShowRationaleSafely(permission)
        )
    }

    private fun locationPermissions(): Array<String> {
        return arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun bluetoothPermissions(): Array<String> {
        return arrayOf(
            android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    /**
     * The title resource is formatted with R.string.z0 as its argument. Confirm opens the app's
     * system settings page; cancel runs onCancel when one is given.
     */
    private fun showPermissionDeniedDialog(
        titleResId: Int,
        messageResId: Int,
        onCancel: (() -> Unit)? = null
    ) {
        val title = StringUtils.getString(titleResId, StringUtils.getString(R.string.z0))
        val message = StringUtils.getString(messageResId)
        val cancelText = StringUtils.getString(R.string.S1)
        val confirmText = StringUtils.getString(R.string.G5)
        MessageDialog(this)
            .setDialogTitle(title)
            .setMessage(message)
            .setCancel(cancelText) { _, _ -> onCancel?.invoke() }
            .setConfirm(confirmText) { _, _ ->
                AppSettingsOpener.open(this)
            }
            .show()
    }

    /**
     * Example: result {ACCESS_FINE_LOCATION=false} puts that permission in the denied list. If
     * isPermissionPermanentlyDenied reports true, the settings dialog appears and its cancel
     * button runs the saved cancel callback; otherwise that callback runs at once. The success
     * callback is dropped either way.
     */
    private fun handleLocationPermissionResult(result: Map<String, Boolean>) {
        val deniedPermissions = mutableListOf<String>()
        // The cancel callback is taken and cleared before anything else, so it is delivered on the
        // denial path and discarded on the grant path.
        val cancelCallback = pendingLocationCancelCallback
        pendingLocationCancelCallback = null
        result.forEach { (permission, granted) ->
            if (granted) {
                PermissionTracker.markGranted(this, permission)
            } else {
                PermissionTracker.markDenied(this, permission)
                deniedPermissions.add(permission)
            }
        }
        
        if (deniedPermissions.isEmpty()) {
            // 权限被授予
            val callback = pendingLocationPermissionCallback
            pendingLocationPermissionCallback = null
            // The hasPermissions hook runs before the caller's callback, so a subclass override
            // sees the grant first.
            hasPermissions(permissionLocation)
            callback?.invoke()
        } else {
            // 权限被拒绝，永久拒绝时显示弹窗
            pendingLocationPermissionCallback = null
            if (deniedPermissions.any(::isPermissionPermanentlyDenied)) {
                showPermissionDeniedDialog(R.string.i, R.string.Q7, cancelCallback)
            } else {
                cancelCallback?.invoke()
            }
        }
    }

    /**
     * The success callback is cleared before the results are checked, so a denial drops it without
     * calling it.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun handleBluetoothPermissionResult(result: Map<String, Boolean>) {
        val callback = pendingBluetoothPermissionCallback
        pendingBluetoothPermissionCallback = null
        
        val deniedPermissions = mutableListOf<String>()
        result.forEach { (permission, granted) ->
            if (granted) {
                PermissionTracker.markGranted(this, permission)
            } else {
                PermissionTracker.markDenied(this, permission)
                deniedPermissions.add(permission)
            }
        }
        
        if (deniedPermissions.isEmpty()) {
            // 所有权限被授予
            hasPermissions(permissionBluetooth)
            callback?.invoke()
        } else {
            // 根据被拒绝的权限类型显示相应的弹窗
            val bluetoothDeniedPermissions = deniedPermissions.filter { it in bluetoothPermissions() }

            val locationDeniedPermissions = deniedPermissions.filter { it in locationPermissions() }
            
            if (bluetoothDeniedPermissions.any { isPermissionPermanentlyDenied(it) }) {
                showPermissionDeniedDialog(R.string.g, R.string.z1)
            } else if (locationDeniedPermissions.any { isPermissionPermanentlyDenied(it) }) {
                showPermissionDeniedDialog(R.string.i, R.string.Q7)
            }
        }
    }

    /**
     * 请求定位权限的对外方法
     */
    fun requestLocationPermission(callback: () -> Unit, onCancel: (() -> Unit)? = null) {
        // Both callbacks are saved before any launch, because handleLocationPermissionResult reads
        // them when the system answer arrives.
        pendingLocationPermissionCallback = callback
        pendingLocationCancelCallback = onCancel
        
        val permissions = locationPermissions()
        val permissionsToRequest = mutableListOf<String>()

        // A permission joins the request list only when PermissionHelper.checkAndMarkGranted
        // returns false for it.
        permissions.forEach { permission ->
            if (!PermissionHelper.checkAndMarkGranted(this, permission)) {
                permissionsToRequest.add(permission)
            }
        }

        when {
            permissionsToRequest.isEmpty() -> {
                hasPermissions(permissionLocation)
                callback.invoke()
            }

            // When PermissionHelper.isAnyGranted reports true for this pending set, the settings
            // dialog appears instead of a system prompt, with onCancel wired to its cancel button.
            PermissionHelper.isAnyGranted(this, permissions, permissionsToRequest) -> {
                showPermissionDeniedDialog(R.string.i, R.string.Q7, onCancel)
            }

            else -> {
                pendingLocationPermissionCallback = callback
                // Each permission is marked as requested before the launch, so later tracker
                // checks know the system prompt has been shown.
                permissionsToRequest.forEach { PermissionTracker.markRequested(this, it) }
                locationPermissionLauncher.launch(permissionsToRequest.toTypedArray())
            }
        }
    }
    
    /**
     * 请求蓝牙权限的对外方法
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun requestBluetoothPermission(callback: () -> Unit) {
        val bluetoothPermissions = bluetoothPermissions()
        val locationPermissions = locationPermissions()
        // Location is requested together with the Bluetooth pair, giving three entries:
        // BLUETOOTH_SCAN, BLUETOOTH_CONNECT and ACCESS_FINE_LOCATION. If all three pass
        // checkAndMarkGranted, the list is empty and the callback runs at once.
        val allPermissions = bluetoothPermissions + locationPermissions
        val permissionsToRequest = mutableListOf<String>()

        allPermissions.forEach { permission ->
            if (!PermissionHelper.checkAndMarkGranted(this, permission)) {
                permissionsToRequest.add(permission)
            }
        }

        when {
            permissionsToRequest.isEmpty() -> {
                hasPermissions(permissionBluetooth)
                callback.invoke()
            }

            // The Bluetooth check comes first, so when both the Bluetooth and the location test
            // hold, only the Bluetooth dialog is shown. Neither dialog branch stores the callback.
            PermissionHelper.isAnyGranted(this, bluetoothPermissions, permissionsToRequest) -> {
                showPermissionDeniedDialog(R.string.g, R.string.z1)
            }
            PermissionHelper.isAnyGranted(this, locationPermissions, permissionsToRequest) -> {
                showPermissionDeniedDialog(R.string.i, R.string.Q7)
            }

            else -> {
                pendingBluetoothPermissionCallback = callback
                permissionsToRequest.forEach { PermissionTracker.markRequested(this, it) }
                bluetoothPermissionLauncher.launch(permissionsToRequest.toTypedArray())
            }
        }
    }

    /**
     * 检查是否已授予定位权限
     */
    fun hasLocationPermission(): Boolean {
        // Checks only ACCESS_FINE_LOCATION through EasyPermissions and records nothing in
        // PermissionTracker.
        return EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
    }
    
    /**
     * 检查定位服务是否开启
     */
    fun isLocationServiceEnabled(): Boolean {
        return PermissionHelper.isLocationEnabled(this)
    }
    
    /**
     * 打开系统定位设置页面
     */
    fun jumpToLocationSettings() {
        locationServiceManager?.openLocationSettings()
    }

    fun isNotificationPermissionEnabled(): Boolean {
        // areNotificationsEnabled reflects the app-level notification switch, so it can be false
        // even on versions without a runtime notification permission.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.areNotificationsEnabled()
    }

    /**
     * 跳转到系统通知设置页
     */
    fun jumpToNotificationSettings(jumpSuccess: (success: Boolean) -> Unit) {
        // From API 26 the per-app notification settings screen is opened with the package passed
        // as an extra. Older versions open the app details page, addressed by a package: URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
            }
        } else {
            Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:${packageName}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        // When the first screen cannot be started, jumpSuccess(false) is reported before the app
        // details page is tried.
        try {
            startActivity(intent)
            jumpSuccess(true)
        } catch (e: Exception) {
            Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.parse("package:${packageName}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also {
                jumpSuccess(false)
                startActivity(it)
            }
        }
    }

    // 定位服务监听器实现
    override fun onLocationServiceDisabled() {}

    override fun onLocationServiceEnabled() {}

    /**
     * 权限请求完成后用于权限请求成功的回调
     */
    open fun hasPermissions(permission: Int) {}

    /**
     * Flow: with CAMERA missing, a dialog is shown whose confirm button asks EasyPermissions with
     * code 2. Once it is granted, EasyPermissions calls this method again because of the
     * annotation, and the second pass reaches hasPermissions(permissionCamera).
     */
    @AfterPermissionGranted(permissionCamera)  //  监听权限请求结果
    fun requiresCameraPermission() {
        val perms = arrayOf(android.Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(
                this,
                *perms
            )
        ) {
            hasPermissions(permissionCamera)
        } else {
            //  未申请权限，去申请权限
            showPermissionDialog(perms)
        }
    }

    /**
     * 再次请求相机权限
     */
    private fun showPermissionDialog(perms: Array<String>) {
        // Confirm starts the system request with R.string.M1 as the EasyPermissions rationale.
        MessageDialog(this).setDialogTitle(StringUtils.getString(R.string.yb))
            .setMessage(StringUtils.getString(R.string.L1) + "\n" + StringUtils.getString(R.string.N1))
            .setConfirmText(StringUtils.getString(R.string.S1))
            .setConfirm(StringUtils.getString(R.string.Zh)) { _, _ ->
                EasyPermissions.requestPermissions(
                    this,
                    StringUtils.getString(R.string.M1),
                    permissionCamera,
                    *perms
                )
            }.show()
    }

    @AfterPermissionGranted(permissionCameraAndStorage)  //  监听权限请求结果
    fun requiresCameraAndStoragePermission() {
        // From API 33 only CAMERA is checked; below that the two external-storage permissions are
        // required as well, and all three must be held for the grant branch.
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(android.Manifest.permission.CAMERA)
        } else {
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            )
        }
        if (EasyPermissions.hasPermissions(
                this,
                *perms
            )
        ) {
            //  已经申请过权限，做想做的事
            hasPermissions(permissionCameraAndStorage)
        } else {
            //  未申请,去权限申请
            showCameraAndStorageDialog(perms)
        }
    }

    /**
     * 再次请求存储权限
     */
    private fun showCameraAndStorageDialog(perms: Array<String>) {
        // Request code 3 ties the grant back to requiresCameraAndStoragePermission through its
        // @AfterPermissionGranted annotation.
        MessageDialog(this).setDialogTitle(StringUtils.getString(R.string.yb))
            .setMessage(StringUtils.getString(R.string.L1) + "\n" + StringUtils.getString(R.string.O1))
            .setConfirmText(StringUtils.getString(R.string.S1))
            .setConfirm(StringUtils.getString(R.string.Zh)) { _, _ ->
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.M1),
                    permissionCameraAndStorage,
                    *perms
                )
            }.show()
    }

    /**
     * Unlike requestLocationPermission, no success callback is stored; a grant is reported only
     * through hasPermissions(permissionLocation).
     */
    fun requiresLocationPermission(onCancel: (() -> Unit)? = null) {
        pendingLocationCancelCallback = onCancel
        val permissions = locationPermissions()
        val permissionsToRequest = mutableListOf<String>()

        permissions.forEach { permission ->
            if (!PermissionHelper.checkAndMarkGranted(this, permission)) {
                permissionsToRequest.add(permission)
            }
        }

        when {
            permissionsToRequest.isEmpty() -> hasPermissions(permissionLocation)

            PermissionHelper.isAnyGranted(this, permissions, permissionsToRequest) -> {
                showPermissionDeniedDialog(R.string.i, R.string.X7, onCancel)
            }

            // This extra branch, based on PermissionHelper.isAnyDeniedAfterRequest, also routes to
            // the settings dialog instead of the system prompt.
            PermissionHelper.isAnyDeniedAfterRequest(this, permissions, permissionsToRequest) -> {
                showPermissionDeniedDialog(R.string.i, R.string.X7, onCancel)
            }

            else -> {
                permissionsToRequest.forEach { PermissionTracker.markRequested(this, it) }
                locationPermissionLauncher.launch(permissionsToRequest.toTypedArray())
            }
        }
    }

    fun requiresNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions return
        // without calling hasPermissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        val permission = android.Manifest.permission.POST_NOTIFICATIONS
        when {
            PermissionHelper.checkAndMarkGranted(this, permission) -> {
                hasPermissions(permissionNotification)
            }

            // The prompt is launched only when the tracker has no record of a request; after one
            // request, a still-missing permission leads to no action at all.
            !PermissionTracker.isRequested(this, permission) -> {
                PermissionTracker.markRequested(this, permission)
                notificationPermissionLauncher.launch(permission)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarding lets EasyPermissions dispatch onPermissionsGranted or onPermissionsDenied and
        // re-run @AfterPermissionGranted methods. Results from the Activity Result launchers go to
        // their own lambdas instead.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 权限请求成功回调
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only logs; grant handling for EasyPermissions requests happens in the annotated methods.
        LogUtils.d("onPermissionsGranted")
    }

    /**
     * 权限请求失败回调
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogUtils.d("requestCode:$requestCode perms:$perms")
    }

}
