/*
 * Shows a single message-push switch and keeps it in step with the server. Each onResume queries
 * the current setting, and a successful reply sets the switch. A tap sends the switch's new
 * checked state with code 0. The reply then either confirms with a toast and an analytics event or
 * turns the switch back.
 */
package com.valrevan.gps.module.msg

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityAlarmSettingBinding
import com.valrevan.gps.util.AnalyticsTracker

class MsgSettingActivity : BaseActivity<ActivityAlarmSettingBinding>(ActivityAlarmSettingBinding::inflate), View.OnClickListener {

    private val viewModel by viewModels<MsgSettingViewModel>()

    var pushRequestState = -1

    override fun getPageName(): String {
        return "login"
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            val viewId = viewBinding.scMessagePush.id
            when (v?.id) {
                viewId -> {
                    showProgress()
                    pushRequestState = 0
                    // The switch has already toggled when the click arrives, so isChecked is the
                    // state being requested.
                    viewModel.updatePushInfo(code = 0, isOpen = scMessagePush.isChecked)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Querying in onResume rather than onCreate fetches the setting again each time the screen
        // returns to the foreground.
        requestPushSettings()
    }

    private fun requestPushSettings() {
        viewModel.queryPushInfo()
    }

    private fun initObserve() {
        viewModel.updatePushInfoResult().observe(this) { it ->
            hideProgress()
            if (it.isSuccess) {
                ToastUtils.showLong(getString(R.string.modify_success))
                AnalyticsTracker.trackClick("Modify_message_settings")
            } else {
                // On failure the tap's toggle is undone by inverting isChecked. For example, a
                // switch turned on that the server refused shows off again before the error toast
                // appears.
                viewBinding.scMessagePush.isChecked = !viewBinding.scMessagePush.isChecked
                ToastUtils.showLong(it.exceptionOrNull()?.message)
            }
        }
        viewModel.pushInfoResult().observe(this) { it ->
            hideProgress()
            if (it.isSuccess) {
                it.getOrNull()?.let {
                    // Only a successful query with a non-null body changes the switch; a failed
                    // query leaves it as it was and shows no message.
                    viewBinding.scMessagePush.isChecked = it.isOpen
                }
            }
        }
    }

    private fun initView() {
        viewBinding.scMessagePush.setOnClickListener(this)
    }
}
