/*
 * Gives BaseActivity a function that inflates ActivitySplashBinding from a LayoutInflater.
 */
package com.valrevan.gps.module.splash

import android.view.LayoutInflater
import com.valrevan.gps.databinding.ActivitySplashBinding

object SplashActivityInflater : (LayoutInflater) -> ActivitySplashBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }
}
