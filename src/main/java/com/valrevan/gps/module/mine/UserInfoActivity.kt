/*
 * Hosts the user info page and the logout page in one fragment container, switching the navigation
 * bar title between them. onCreate sets the title and back listener, then adds UserInfoFragment,
 * whose callback adds LogoutFragment with a logout title. Both the navigation bar's back action
 * and LogoutFragment's callback go through onNavigateBack. It pops the top fragment and restores
 * the user info title, or closes the activity when no fragments remain.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityContainerFragmentBinding

@StabilityInferred(parameters = 0)
class UserInfoActivity :
    BaseActivity<ActivityContainerFragmentBinding>(ActivityContainerFragmentBinding::inflate) {

    override fun getPageName(): String {
        return "login"
    }

    private fun initView() {
        //修改顶部title
        viewBinding.viewNavigation.setTitle(getString(R.string.user_info_title))
        viewBinding.viewNavigation.setOnNaviReturnListener { onNavigateBack() }
    }

    private fun showUserInfoFragment() {
        // The lambda is the fragment's way to ask the activity to open the logout page.
        val userInfoFragment = UserInfoFragment { showLogoutPage() }
        FragmentUtils.add(supportFragmentManager, userInfoFragment, R.id.fragment_container)
    }

    private fun showLogoutPage() {

        //修改顶部title
        viewBinding.viewNavigation.setTitle(getString(R.string.logout_title))

        // Its callback reuses onNavigateBack, so leaving the logout page also restores the title.
        val fragment = LogoutFragment { onNavigateBack() }
        FragmentUtils.add(supportFragmentManager, fragment, R.id.fragment_container, false, true)
    }

    fun onNavigateBack() {
        val fragments = FragmentUtils.getFragments(supportFragmentManager)
        // The logout page changed the title, so it is restored before FragmentUtils.pop. With no fragments from
        // FragmentUtils.getFragments, the activity closes.
        if (fragments.isNotEmpty()) {
            viewBinding.viewNavigation.setTitle(getString(R.string.user_info_title))
            FragmentUtils.pop(supportFragmentManager)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        showUserInfoFragment()
    }
}
