/*
 * Shows one provider's address, contact, name, phone and email. The data comes from JSON passed in
 * the "data" extra or, when that extra is absent, from the first entry that the ProviderViewModel
 * query delivers. Empty fields show a placeholder, and tapping the address row copies a real
 * address to the clipboard.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.ProviderInfo
import com.valrevan.gps.databinding.ActivityProviderDetailBinding
import com.valrevan.gps.util.ClipboardUtils

class ProviderDetailActivity : BaseActivity<ActivityProviderDetailBinding>(ProviderDetailBindingInflater) {

    private val viewModel: ProviderViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        viewBinding.rlAddress.setOnClickListener {
            val add = viewBinding.tvAddress.text.toString()
            // The "-" placeholder set by bindProviderInfo is not copied, and neither is empty
            // text.
            if (add.isNotEmpty() && add != "-") {
                ClipboardUtils.copyText(this, add)
            }

        }
    }

    private fun initObserve() {
        if (intent.hasExtra("data")) {
            val json = intent.getStringExtra("data")
            val data = GsonUtils.fromJson(json, ProviderInfo::class.java)
            bindProviderInfo(data)
        } else {
            viewModel.queryProviders()
        }
        // Observed in both branches. A failed result or an empty list leaves the current fields
        // unchanged; otherwise only the first provider is shown.
        viewModel.getProviderLiveData().observe(this) {
            val data = it.getOrNull()
            if (!data.isNullOrEmpty()) {
                bindProviderInfo(data[0])
            }
        }


    }

    private fun bindProviderInfo(data: ProviderInfo) {
        viewBinding.apply {
            // Missing values show "-", except email, which falls back to a string resource.
            tvAddress.text = if (data.address.isNullOrEmpty()) "-" else data.address
            tvContract.text = if (data.linkMan.isNullOrEmpty()) "-" else data.linkMan
            tvProviderName.text = if (data.name.isNullOrEmpty()) "-" else data.name
            tvPhone.text = if (data.linkPhone.isNullOrEmpty()) "-" else data.linkPhone
            tvEmail.text = if (data.email.isNullOrEmpty()) getString(R.string.B9) else data.email
        }
    }

    override fun getPageName() = "login"
}
