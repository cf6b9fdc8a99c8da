/*
 * Shows an about screen with the app name and version. Tapping the update row opens an app market.
 * onCreate fills the title first and then wires the one click listener, and onClick routes taps by
 * view id.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View

import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityAboutBinding
import com.valrevan.gps.util.MarketTools

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate),
    View.OnClickListener {

    override fun getPageName(): String {
        return "login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindClickListeners()
    }

    private fun initView() {
        viewBinding.tvName.setText(getString(R.string.z0))
        // Appending keeps the name set on the line above, so the title reads as the name followed
        // by " v" and the version name.
        viewBinding.tvName.append(" v${com.blankj.utilcode.util.AppUtils.getAppVersionName()}")
    }

    private fun bindClickListeners() {
        viewBinding.rlUpdate.setOnClickListener(this)
    }

    fun checkForUpdate() {
        MarketTools.getInstance().openAppMarket(this)
    }

    override fun onClick(v: View?) {
        // v is nullable, so a null view never matches and nothing happens.
        if (v?.id == viewBinding.rlUpdate.id) {
            checkForUpdate()
        }
    }


}
