/*
 * Lets the user pick a value on a wheel with a choice of two units and sends it back to the
 * caller. init reads pageType, the starting value and the unit type from the intent and sets up
 * the wheel. initView then picks one of three title, text and image sets by pageType and wires the
 * save button. Saving rejects a value that parses as zero; otherwise it finishes with the wheel's
 * current item as JSON, a pipe and the selected unit type.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPetHeightBinding
import com.valrevan.gps.util.AppUtils

class PetHeightActivity : BaseActivity<ActivityPetHeightBinding>(ActivityPetHeightBinding::inflate) {

    private var pageType: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initView()
    }

    private fun init() {
        // A missing extra defaults to 1, the first page layout.
        pageType = intent.getIntExtra("pageType", 1)
        val value = intent.getStringExtra("value")
        val unitType = intent.getIntExtra("unitType", 0)
        val views = viewBinding
        views.wheelView.setCurrentItem(value)
        views.wheelView.setUnit(
            arrayOf(getString(R.string.Qi), getString(R.string.Ri)),
            if (unitType == 1) R.string.Qi else R.string.Ri
        )
        views.wheelView.init(116)
    }

    private fun initView() {
        val views = viewBinding
        // A pageType outside 1 to 3 sets none of these views, so they keep the texts and image
        // from the inflated layout.
        when (pageType) {
            1 -> {
                views.viewNavigation.setTitle(getString(R.string.Cb))
                views.tvInfo.text = getString(R.string.Qb)
                views.ivInfo.setImageResource(R.drawable.O3)
                views.tvText1.text = getString(R.string.Nb)
                views.tvInfo1.text = getString(R.string.l3)
            }

            2 -> {
                views.viewNavigation.setTitle(getString(R.string.Xb))
                views.tvInfo.text = getString(R.string.Rb)
                views.ivInfo.setImageResource(R.drawable.P3)
                views.tvText1.text = getString(R.string.Ob)
                views.tvInfo1.text = getString(R.string.m3)
            }

            3 -> {
                views.viewNavigation.setTitle(getString(R.string.Cc))
                views.tvInfo.text = getString(R.string.Sb)
                views.ivInfo.setImageResource(R.drawable.Q3)
                views.tvText1.text = getString(R.string.Pb)
                views.tvInfo1.text = getString(R.string.n3)
            }
        }
        views.btnSave.setOnClickListener {
            val currentItem = views.wheelView.getCurrentItem()
            // The two parts are joined with a dot and parsed, so first 0 and second 0 give 0.0 and
            // are rejected, while first 3 and second 5 give 3.5 and pass.
            if ("${currentItem.first}.${currentItem.second}".toDouble() == 0.0) {
                AppUtils.showErrorToastRes(R.string.xk)
                return@setOnClickListener
            }
            val value = views.wheelView.getCurrentUnitType()
            // The caller receives the pair's JSON, then a pipe, then the unit type; a pair 3 and 5
            // with unit 1 arrives as that JSON followed by "|1".
            okAndFinish("${GsonUtils.toJson(currentItem)}|$value")
        }
    }

}
