/*
 * Checks session state for a virtual pet or device and, if one is found, mounts a ComposeView
 * hosting the binding dialog directly on the activity's content view. The view is tagged so a
 * repeated call finds it and returns. The dialog first composes with a null redirect URL. A
 * lifecycle coroutine then fetches a link and writes it into a state holder, which recomposes the
 * dialog. Dismissing disposes the composition and detaches the view.
 */
package com.valrevan.gps.module.main.screen

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import kotlinx.coroutines.launch

/**
 * 虚拟设备绑定弹窗
 *
 * 通过直接操作 ViewGroup 将弹窗挂载。
 *
 * 触发条件：当前选中的 PET 未绑定，或当前设备 ID / 当前使用的设备 ID 为虚拟 ID（< 0）。
 * 满足任一条件即显示弹窗。
 */
object VirtualDeviceBindingDialogLauncher {

    private const val TAG = "VirtualDeviceBindingDialogLauncher"

    /**
     * 虚拟设备检测
     * 统一检测：虚拟 PET、虚拟设备 ID、虚拟设备
     */
    @JvmStatic
    fun needsBinding(): Boolean {
        // A null pet or a non-numeric id counts as not virtual, because toLongOrNull gives null;
        // for example "-3" yields true and "abc" yields false.
        val isVirtualPet = AppSession.selectedPet?.let { !it.deviceBound } ?: false
        val isVirtualDeviceId =
            AppSession.preferenceDeviceId.toLongOrNull()?.let { it < 0 } ?: false
        val isVirtualDevice = AppSession.currentDevice?.deviceId?.toLongOrNull()?.let { it < 0 } ?: false
        return isVirtualPet || isVirtualDeviceId || isVirtualDevice
    }

    /**
     * 检测需要绑定 GPS 宠物时弹出引导弹窗。
     * @return true 表示已展示，false 表示不需要展示
     */
    @JvmStatic
    fun showIfNeeded(activity: FragmentActivity): Boolean {
        if (!needsBinding()) return false
        show(activity)
        return true
    }

    @JvmStatic
    fun show(activity: FragmentActivity) {
        // Skips attaching to an activity that is already finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return

        val contentView = activity.findViewById<android.view.View>(android.R.id.content)
        // Returns silently when the content view is not a ViewGroup.
        val rootViewGroup = contentView as? ViewGroup ?: return

        // 防止重复添加
        val existing = rootViewGroup.findViewWithTag<android.view.View>(TAG)
        if (existing != null) return

        val composeView = ComposeView(activity).apply {
            tag = TAG
        }

        // The state is created outside setContent so the coroutine below can change it after
        // mounting; reading value inside the content subscribes the dialog to that change.
        val taobaoLink = mutableStateOf<String?>(null)

        composeView.setContent {
            val url = taobaoLink.value
            VirtualDeviceBindingDialog(
                redirectUrl = url,
                onDismiss = { disposeAndRemove(composeView, rootViewGroup) },
            )
        }

        rootViewGroup.addView(composeView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))

        // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before the request returns.
        activity.lifecycleScope.launch {
            val r = NetworkApi.getTaobaoLink()
            // A failed request or a null url falls back to the ConstantUrl link.
            taobaoLink.value = r.getOrNull()?.url ?: ConstantUrl.TaobaoLink()
        }
    }

    private fun disposeAndRemove(composeView: ComposeView, parent: ViewGroup) {
        composeView.disposeComposition()
        parent.removeView(composeView)
    }

}
