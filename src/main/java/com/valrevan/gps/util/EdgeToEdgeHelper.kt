package com.valrevan.gps.util

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object EdgeToEdgeHelper {

    /**
     * API 35 is Android 15, the level at which edge-to-edge applies.
     */
    const val EDGE_TO_EDGE_SDK = 35

    @JvmField
    val isEdgeToEdge: Boolean = Build.VERSION.SDK_INT >= EDGE_TO_EDGE_SDK

    /**
     * 对 view 应用 edge-to-edge 底部 inset 偏移。
     * 返回的 insets 不消费，继续向子视图传递。
     */
    fun applyBottomInsets(view: View) {
        // The original padding is read once, so repeated inset dispatches add to it instead of
        // stacking.
        val basePadding = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, basePadding + bottom)
            insets
        }
    }

    /**
     * 在 Activity 中应用 edge-to-edge 设置。
     * 对 R.id.content 施加底部 inset，在 Android 15+ 生效。
     */
    fun applyEdgeToEdge(activity: Activity) {
        if (!isEdgeToEdge) return
        
        // Returns without change if the content view cannot be found.
        val content = activity.window.decorView.findViewById<View>(android.R.id.content) ?: return
        applyBottomInsets(content)
    }
}
