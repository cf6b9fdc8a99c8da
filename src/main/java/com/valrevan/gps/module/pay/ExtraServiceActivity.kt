/*
 * Hosts CommonServiceFragment: on creation it reads the pack type, device id and page type from
 * the launching intent and adds the fragment to the w3 container, but only when a pack type is
 * present.
 */
package com.valrevan.gps.module.pay

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityExtraServiceBinding

class ExtraServiceActivity :
    BaseActivity<ActivityExtraServiceBinding>(ActivityExtraServiceBinding::inflate) {

    private fun initView() {
        initSystemBar(true)
        val packType = intent.getStringExtra("action_pack_type")
        val carId = intent.getStringExtra("action_device")
        val pageType = intent.getIntExtra("pageType", -1)
        packType?.let {
            FragmentUtils.add(
                supportFragmentManager,
                CommonServiceFragment.newInstance(it, carId, pageType), R.id.w3
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // initView is not run again here, so a new intent only affects later reads of intent.
        intent = newIntent
    }
}
