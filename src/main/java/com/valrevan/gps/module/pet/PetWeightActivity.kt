/*
 * Lets the user pick a weight on a wheel and choose between two unit labels, then hands the choice
 * back to the caller. init applies the starting value and unit from the intent extras, and
 * initView wires the save button, which checks the value and returns it through okAndFinish.
 */
package com.valrevan.gps.module.pet

import android.annotation.SuppressLint
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPetWeightBinding
import com.valrevan.gps.util.AppUtils

@SuppressLint("CheckResult")
class PetWeightActivity : BaseActivity<ActivityPetWeightBinding>(ActivityPetWeightBinding::inflate) {

    private var value: String? = null
    private var unitType: Int? = null

    private fun init() {
        value = intent.getStringExtra("value")
        unitType = intent.getIntExtra("unitType", 0)

        value?.let {
            viewBinding.wheelView.setCurrentItem(it)
        }
        viewBinding.wheelView.setUnit(arrayOf(getString(R.string.Si), getString(R.string.Ui)), if (unitType == 1) R.string.Si else R.string.Ui)
    }

    private fun initView() {
        viewBinding.btnSave.setOnClickListener {
            try {
                val value = viewBinding.wheelView.getCurrentItem()
                // The wheel's two parts are joined with a dot and parsed, so 12 and 5 give 12.5; a
                // parse failure lands in the catch, which only logs it and keeps the screen open.
                val value1 = "${value.first}.${value.second}".toDouble()
                if (value1 == 0.0) {
                    AppUtils.showErrorToastRes(R.string.xk)
                    return@setOnClickListener
                }
                val type = viewBinding.wheelView.getCurrentUnitType()
                // The result is the JSON of the wheel pair, a pipe, then the unit type.
                okAndFinish("${GsonUtils.toJson(value)}|$type")
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        viewBinding.wheelView.init(499)
    }

    private fun onCreateHook() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initView()
        onCreateHook()
    }
}
