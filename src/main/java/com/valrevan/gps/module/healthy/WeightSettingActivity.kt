/*
 * Shows a pet info settings form and can then move on to a chosen health screen. onCreate reads
 * JUMP_TYPE and queries pet info for the stored device id. If target, weight and birth are all
 * present, the result triggers refreshData; otherwise the result fills the viewSetting form and
 * wires up its button. Tapping the button sends viewSetting.update() to updatePetInfo, and a
 * successful update re-runs the query. A result from a screen started with request code 1001 feeds
 * parsed values back into the form.
 */
package com.valrevan.gps.module.healthy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.ActivityWeightSettingBinding
import com.valrevan.gps.module.data.HealthyMotionActivity
import com.valrevan.gps.module.data.HealthySleepActivity
import com.valrevan.gps.module.data.MotionStatisticsActivity
import com.valrevan.gps.module.main.JumpTarget
import com.valrevan.gps.persistence.AppSession

class WeightSettingActivity : BaseActivity<ActivityWeightSettingBinding>(
    ActivityWeightSettingBinding::inflate
), View.OnClickListener {

    private val viewModel : BaseApiViewModel by viewModels()
    private var jumpType = JumpTarget.RECORD
    private var pickerReturned = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // JUMP_TYPE holds an enum ordinal, defaulting to RECORD's. An out-of-range value, such as
        // 7 when the enum has fewer entries, makes getOrNull return null, so RECORD is used.
        val intExtra = intent.getIntExtra("JUMP_TYPE", JumpTarget.RECORD.ordinal)
        jumpType = JumpTarget.values().getOrNull(intExtra) ?: JumpTarget.RECORD
        initView()
        observeViewModel()
    }

    private fun initView() {
        viewBinding.apply {
            // The progress shown here is hidden by the pet info observer when the query result
            // arrives.
            showProgress()
            val id: String = AppSession.getPreferenceDeviceId()
            viewModel.queryPetInfo(id)
        }
    }

    fun observeViewModel() {
        // Progress is hidden for every result. On failure, or when data is null, nothing else
        // happens.
        viewModel.getPetInfoLiveData().observe(this) { result ->
            hideProgress()
            result.onSuccess { data ->
                data?.let { info ->
                    if (info.hasTarget() && info.hasWeight() && info.hasBirth()) {
                        viewModel.refreshData()
                    } else {
                        viewBinding.viewSetting.setChildFragmentManager(supportFragmentManager)
                        viewBinding.viewSetting.getButton().setOnClickListener(this)
                        viewBinding.viewSetting.setData(info, this)
                    }
                }
            }
        }

        // A successful update re-queries pet info so the observer above sees the saved values;
        // this re-query does not show progress again.
        viewModel.getUpdatePetInfoLiveData().observe(this) { result ->
            hideProgress()
            result.onSuccess {
                viewModel.queryPetInfo(AppSession.getPreferenceDeviceId())
            }.onFailure {
                it.message?.let { message -> ToastUtils.showShort(message) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            pickerReturned = true
            data?.let {
                val text = it.getStringExtra("text")
                text?.let {
                    // The text is split on "|". For example, "{json}|3" parses the part before "|"
                    // as a WheelValue with age 3, while text with no "|" gets age 0. A non-numeric
                    // second part makes toInt throw NumberFormatException.
                    val values = text.split("|")
                    val year = values[0]
                    val age = if (values.size > 1) values[1].toInt() else 0
                    viewBinding.viewSetting.setResultData(
                        GsonUtils.fromJson(year, WheelValue::class.java),
                        age
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pickerReturned) {
            pickerReturned = false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Matches the tapped view by comparing its id with the form button's id.
            viewBinding.viewSetting.getButton().id -> {
                showProgress()
                // The update is sent first, and if getCanJump() is true the activity starts the
                // target screen and finishes right away, without waiting for the update result.
                viewModel.updatePetInfo(viewBinding.viewSetting.update())
                viewBinding.apply {
                    if (viewSetting.getCanJump()) {
                        val intent = when(jumpType) {
                            JumpTarget.ACTIVE -> Intent(this@WeightSettingActivity, HealthyMotionActivity::class.java)
                            JumpTarget.SLEEP -> Intent(this@WeightSettingActivity, HealthySleepActivity::class.java)
                            JumpTarget.RECORD -> Intent(this@WeightSettingActivity, MotionStatisticsActivity::class.java)
                            JumpTarget.Data -> Intent(this@WeightSettingActivity, HealthyDataActivity::class.java)
                        }
                        // CLEAR_TOP with SINGLE_TOP means that if the target is already in the
                        // task, the activities above it are removed and the existing instance gets
                        // the intent instead of a new one being created.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }
}
