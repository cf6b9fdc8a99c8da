/*
 * Base dialog fragment that inflates a view binding through the factory passed to its constructor,
 * removes the title bar, and stretches the window to full width with a transparent background each
 * time it starts. It clears Rx subscriptions when its view goes away. The host activity is
 * captured on attach and used to route loading indicators to a BaseActivity and to build dialogs
 * that lead to the app settings. Bluetooth requests store the caller's callback and request under
 * code 6; onRequestPermissionsResult runs it only if every returned permission is then held.
 */
package com.valrevan.gps.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.AppSettingsOpener
import io.reactivex.disposables.CompositeDisposable
import pub.devrel.easypermissions.EasyPermissions

/**
 * Subclasses pass a binding inflate function; it is always called with attachToParent false,
 * because the fragment returns the root itself.
 */
abstract class BaseDialogFragment<T : ViewBinding>(val inflater: (LayoutInflater
                                                                , ViewGroup?, Boolean) -> T
) : DialogFragment() {

    lateinit var viewBinding: T
    /**
     * Shadows Fragment's activity getter and is assigned in onAttach, so reading it before attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    val binding: T get() = viewBinding
    val hostActivity: Activity get() = activity
    val disposables = CompositeDisposable()
    /**
     * Holds the callback between requestBluetoothPermissions and the code-6 result; it is cleared
     * on every code-6 result, so it runs at most once.
     */
    private var pendingPermissionCallback: (() -> Unit)? = null

    open fun onDialogShown() {}

    /** Sets up the dialog window (cancel rules); runs before the binding is inflated. */
    open fun initDialog() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The feature must be requested before the dialog's content is set, which DialogFragment
        // does after onCreateView returns the root.
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true) // 希望点击外部后不关闭dialog.设置false
        }
        initDialog()
        viewBinding = this.inflater(inflater, container, false)
        return viewBinding.root
    }

    @CallSuper
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    // 在onStart方法中统一处理宽高，因为该方法会在Fragment显示时被调用
    override fun onStart() {
        super.onStart()
        // The dialog window exists by this point, so sizing is done here. Reassigning attributes
        // is what pushes the edited width and height to the window.
        dialog?.window?.apply {
            // 使用透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
        // Runs after sizing on every start, so it fires again when the fragment comes back from
        // the background.
        onDialogShown()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing after state is saved would throw IllegalStateException, and isAdded stops a
        // second show of the same instance.
        if (manager.isStateSaved() || manager.isDestroyed() || isAdded) return
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved() || manager.isDestroyed() || isAdded) return
        super.showNow(manager, tag)
    }

    fun showLoading2(msg: String? = "") {
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).showProgress(msg)
        }
    }

    fun hideLoading() {
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).hideProgress()
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun requestBluetoothPermissions(callback: () -> Unit) {
        val bluetoothPermissions = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        )
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        val permissionArray = bluetoothPermissions + locationPermissions

        // Check if permissions are already granted
        if (EasyPermissions.hasPermissions(requireContext(), *permissionArray)) {
            // Permissions are granted, proceed with the action
            callback()
            return
        }

        // Show rationale if needed
        if (EasyPermissions.somePermissionDenied(this, *permissionArray)) {
            // Custom message based on which permissions are needed
            if (EasyPermissions.somePermissionDenied(this, *bluetoothPermissions)) {
                showMessageDialog(R.string.g, R.string.z1)
                return
            } else if (EasyPermissions.somePermissionDenied(this, *locationPermissions)) {
                showMessageDialog(R.string.i, R.string.Q7)
                return
            }
        }

        // Request permissions
        pendingPermissionCallback = callback
        // Code 6 ties this request to the filter in onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, "", 6, *permissionArray)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 6) return
        val callback = pendingPermissionCallback
        pendingPermissionCallback = null
        // Grant state is re-read instead of taken from grantResults, and an empty permissions
        // array drops the callback. Example: SCAN and CONNECT granted but FINE_LOCATION denied
        // means the callback never runs.
        if (callback != null && permissions.isNotEmpty() &&
            EasyPermissions.hasPermissions(requireContext(), *permissions)
        ) {
            callback()
        }
    }

    fun showMessageDialog(title: Int, message: Int) {
        MessageDialog(activity)
            .setDialogTitle(StringUtils.getString(title, StringUtils.getString(R.string.z0)))
            .setMessage(StringUtils.getString(message))
            .setCancelButton(StringUtils.getString(R.string.S1), null)
            .setConfirmButton(StringUtils.getString(R.string.G5), this::onDialogButtonClick)
            .show()
    }

    /**
     * Confirm-button handler: ignores both arguments and hands the host activity to
     * AppSettingsOpener.
     */
    private fun onDialogButtonClick(dialogBase: Dialog?, which: Int) {
        AppSettingsOpener.open(activity)
    }
}
