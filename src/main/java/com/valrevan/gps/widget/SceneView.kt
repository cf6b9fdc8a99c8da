/*
 * A constraint layout holding an optional child scene view and a scene type; setWifiInfo passes
 * the device on only when that child is a PetSceneView and does nothing otherwise.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.bean.Device

/**
 * 描述: SceneView 场景
 */
class SceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    private var sceneView: View? = null
    private var mSceneType: Int = 0

    private fun setWifiInfo(device: Device?) {
        if (sceneView is PetSceneView) {
            (sceneView as PetSceneView).setWifiInfo(device)
        }
    }
}
