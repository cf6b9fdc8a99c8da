/*
 * Shows the command screen for the current device by choosing one command fragment from the stored
 * device's type code and adding it to the fragment container when the activity is created. The
 * navigation bar's right button opens the command record screen.
 */
package com.valrevan.gps.module.command

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityCommandListBinding
import com.valrevan.gps.listener.NaviRightListener
import com.valrevan.gps.persistence.AppStore

class CommandListActivity :
    BaseActivity<ActivityCommandListBinding>(ActivityCommandListBinding::inflate),
    NaviRightListener {

    /**
     * Registers this activity for the right navigation button, then maps the type code from
     * AppStore.device to a fragment. For example, a code of 141 adds G510CommandFragment, while a
     * code in no branch, such as 100, falls through to EmptyCommandFragment.
     */
    private fun showCommandFragment() {
        viewBinding.viewNavigation.setOnNaviRight1Listener(this)

        when (AppStore.device.getDeviceType()) {
            194, 340 -> FragmentUtils.add(supportFragmentManager, P1CommandFragment(), R.id.fragment_container)
            133 -> FragmentUtils.add(supportFragmentManager, R16LCommandFragment(), R.id.fragment_container)
            140, 141 -> FragmentUtils.add(supportFragmentManager, G510CommandFragment(), R.id.fragment_container)
            // These eight codes share S16LCommandFragment. Because `when` takes the first matching
            // branch, a code listed twice would only ever reach its first branch, so each code
            // must stay in one branch.
            147, 148, 96, 97, 98, 143, 144, 145 -> FragmentUtils.add(
                supportFragmentManager,
                S16LCommandFragment(),
                R.id.fragment_container
            )
            195 -> FragmentUtils.add(supportFragmentManager, I1CommandFragment(), R.id.fragment_container)
            168, 169, 170, 171, 172 -> FragmentUtils.add(supportFragmentManager, G480CommandFragment(), R.id.fragment_container)
            182 -> FragmentUtils.add(supportFragmentManager, G612CommandFragment(), R.id.fragment_container)
            183, 184, 185, 186, 187 -> FragmentUtils.add(supportFragmentManager, G431CommandFragment(), R.id.fragment_container)
            188 -> FragmentUtils.add(supportFragmentManager, G710CommandFragment(), R.id.fragment_container)
            189 -> FragmentUtils.add(supportFragmentManager, G440CommandFragment(), R.id.fragment_container)
            190 -> FragmentUtils.add(supportFragmentManager, G430CommandFragment(), R.id.fragment_container)
            191, 192 -> FragmentUtils.add(supportFragmentManager, G511CommandFragment(), R.id.fragment_container)
            101 -> FragmentUtils.add(supportFragmentManager, R12LCommandFragment(), R.id.fragment_container)
            121 -> FragmentUtils.add(supportFragmentManager, R56LCommandFragment(), R.id.fragment_container)
            137 -> FragmentUtils.add(supportFragmentManager, S21LCommandFragment(), R.id.fragment_container)
            else -> FragmentUtils.add(supportFragmentManager, EmptyCommandFragment(), R.id.fragment_container)
        }

    }

    /**
     * Starts CommandRecordActivity without finishing this one, so pressing back returns here.
     */
    override fun onNaviRight1Click() {
        startActivity(Intent(this@CommandListActivity, CommandRecordActivity::class.java))
    }

    override fun getPageName(): String {
        return "login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, because the fragment manager must be set up before a fragment
        // transaction.
        showCommandFragment()
    }

}
