/*
 * Abstract host that shows a single fragment in a window styled as a bottom sheet: 80% of screen
 * height, a transparent window background and a custom animation pair on open and close.
 * Subclasses supply only the background drawable and the fragment. onCreate fixes orientation
 * before super, styles the window, wires the back button to finish and places the fragment once.
 */
package com.valrevan.gps.module.pet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPetDetailSingleBinding
import com.valrevan.gps.util.fixOrientation

abstract class BasePetDetailHostActivity :
    BaseActivity<ActivityPetDetailSingleBinding>(ActivityPetDetailSingleBinding::inflate) {

    @get:DrawableRes
    protected abstract val backgroundRes: Int

    protected abstract fun createFragment(): Fragment

    override fun swipeBackEnable() = false

    /**
     * Only carId is forwarded, and only when the launching intent carries it; otherwise the bundle
     * is empty.
     */
    protected fun buildArgs(): Bundle = Bundle().apply {
        intent.getStringExtra("carId")?.let { putString("carId", it) }
    }

    private fun applyWindowStyle() {
        overridePendingTransition(R.anim.animId1, R.anim.animId2)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.also { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The sheet takes 80% of ScreenUtils.getScreenHeight(), truncated. For example, 2000 gives 1600.
                params.height = (ScreenUtils.getScreenHeight() * 0.8f).toInt()
            }
        }
    }

    /**
     * The transition is overridden after super.finish() so closing plays the same animation pair
     * used when opening.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.animId1, R.anim.animId2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fixOrientation()
        super.onCreate(savedInstanceState)
        applyWindowStyle()
        viewBinding.root.setBackgroundResource(backgroundRes)
        viewBinding.ivBack.setOnClickListener { finish() }
        // On recreation the fragment manager restores the existing fragment, so replacing it here
        // again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, createFragment()).commit()
        }
    }
}
