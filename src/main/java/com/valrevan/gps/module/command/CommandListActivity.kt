package com.valrevan.gps.module.command

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityCommandListBinding
import com.valrevan.gps.listener.NaviRightListener
import com.valrevan.gps.persistence.AppStore

/**
 * Shows the command panel that matches the current device's type code. The type is read once, at
 * creation.
 */
class CommandListActivity :
    BaseActivity<ActivityCommandListBinding>(ActivityCommandListBinding::inflate),
    NaviRightListener {

    private fun showCommandFragment() {
        viewBinding.viewNavigation.setOnNaviRight1Listener(this)

        // Codes listed in one branch share a single command set. Any code not listed gets
        // EmptyCommandFragment, so adding a model means adding its code here.
        when (AppStore.device.getDeviceType()) {
            194, 340 -> FragmentUtils.a(supportFragmentManager, P1CommandFragment(), R.id.fragment_container)
            133 -> FragmentUtils.a(supportFragmentManager, R16LCommandFragment(), R.id.fragment_container)
            140, 141 -> FragmentUtils.a(supportFragmentManager, G510CommandFragment(), R.id.fragment_container)
            147, 148, 96, 97, 98, 143, 144, 145 -> FragmentUtils.a(
                supportFragmentManager,
                S16LCommandFragment(),
                R.id.fragment_container
            )
            195 -> FragmentUtils.a(supportFragmentManager, I1CommandFragment(), R.id.fragment_container)
            168, 169, 170, 171, 172 -> FragmentUtils.a(supportFragmentManager, G480CommandFragment(), R.id.fragment_container)
            182 -> FragmentUtils.a(supportFragmentManager, G612CommandFragment(), R.id.fragment_container)
            183, 184, 185, 186, 187 -> FragmentUtils.a(supportFragmentManager, G431CommandFragment(), R.id.fragment_container)
            188 -> FragmentUtils.a(supportFragmentManager, G710CommandFragment(), R.id.fragment_container)
            189 -> FragmentUtils.a(supportFragmentManager, G440CommandFragment(), R.id.fragment_container)
            190 -> FragmentUtils.a(supportFragmentManager, G430CommandFragment(), R.id.fragment_container)
            191, 192 -> FragmentUtils.a(supportFragmentManager, G511CommandFragment(), R.id.fragment_container)
            101 -> FragmentUtils.a(supportFragmentManager, R12LCommandFragment(), R.id.fragment_container)
            121 -> FragmentUtils.a(supportFragmentManager, R56LCommandFragment(), R.id.fragment_container)
            137 -> FragmentUtils.a(supportFragmentManager, S21LCommandFragment(), R.id.fragment_container)
            else -> FragmentUtils.a(supportFragmentManager, EmptyCommandFragment(), R.id.fragment_container)
        }

    }

    /**
     * The right navigation button opens the history of sent commands.
     */
    override fun onNaviRight1Click() {
        startActivity(Intent(this@CommandListActivity, CommandRecordActivity::class.java))
    }

    override fun getPageName(): String {
        return "login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation from saved state, so a fragment is placed
        // each time.
        showCommandFragment()
    }

}
