/*
 * Hosts the work-mode screen: after super.onCreate, it adds a new WorkModeFragment into the
 * R.id.w3 container of the inflated layout.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityWorkModeBinding

class WorkModeActivity : BaseActivity<ActivityWorkModeBinding>(ActivityWorkModeBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentUtils.add(supportFragmentManager, WorkModeFragment(), R.id.w3)
    }
}
