/*
 * Inflates ActivityAlarmBinding from a LayoutInflater; AlarmActivity passes it to BaseActivity as
 * a function object.
 */
package com.valrevan.gps.module.pet

import android.view.LayoutInflater
import com.valrevan.gps.databinding.ActivityAlarmBinding

object AlarmBindingInflater : (LayoutInflater) -> ActivityAlarmBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAlarmBinding = ActivityAlarmBinding.inflate(inflater)
}
