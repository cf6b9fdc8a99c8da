/*
 * Shows the logout layout with no setup of its own beyond the base activity, and reports "login"
 * as its page name.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityLogoutBinding

class LogoutActivity :
    BaseActivity<ActivityLogoutBinding>(ActivityLogoutBinding::inflate) {

    override fun getPageName(): String = "login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
