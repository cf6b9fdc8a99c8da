/*
 * Hosts the alarm list screen. It sets the navigation title, then adds one fragment into
 * container_layout, chosen by AppSession.cacheVersion. Each listed value maps to a model-specific
 * fragment, and any other value falls back to AlarmListFragment.
 */
package com.valrevan.gps.module.alarm

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityContainerBinding
import com.valrevan.gps.persistence.AppSession

/**
 * 报警弹屏列表
 */
open class AlarmListActivity : BaseActivity<ActivityContainerBinding>(ActivityContainerBinding::inflate){

    override fun getPageName(): String = "login"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        // Runs after initView, and the fragment is added, not replaced, into container_layout.
        showFragmentForModel()
    }

    /**
     * 根据设备选择报警弹屏列表
     */
    fun showFragmentForModel() {
        // For example, cacheVersion 185 selects G431AlarmFragment, 192 selects G511AlarmFragment,
        // and an unlisted value such as 100 reaches the else branch.
        when (AppSession.cacheVersion) {
            // 97 and 98 use S16LaAlarmFragment, which is a different class from the
            // S16LAlarmFragment used for 96, 143 to 145, 147 and 148.
            97, 98 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    S16LaAlarmFragment(),
                    R.id.container_layout
                )
            }

            101 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    R12LAlarmFragment(),
                    R.id.container_layout
                )
            }

            133 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    R16LAlarmFragment(),
                    R.id.container_layout
                )
            }
            121 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    R56LAlarmFragment(),
                    R.id.container_layout
                )
            }

            // This branch and the one for 96, 147 and 148 add the same class, so they behave
            // identically.
            143, 144, 145 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    S16LAlarmFragment(),
                    R.id.container_layout
                )
            }

            96, 147, 148 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    S16LAlarmFragment(),
                    R.id.container_layout
                )
            }
            191,192 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    G511AlarmFragment(),
                    R.id.container_layout
                )
            }
            183,184,185,186,187 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    G431AlarmFragment(),
                    R.id.container_layout
                )
            }
            else -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    AlarmListFragment(),
                    R.id.container_layout
                )
            }
        }
    }

    private fun initView() {
        // Only the navigation title is set here; all content comes from the added fragment.
        viewBinding.viewNavigation.setTitle(
            getString(R.string.P)
        )
    }
}
