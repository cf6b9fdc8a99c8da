/*
 * Hosts the voice settings screens in fragment_container, starting with a VoiceSettingFragment and
 * acting on the state codes it reports. The quality read from the launching intent goes to the
 * first fragment, the control dialog and each state query. Successful voice state results are kept
 * in voiceState and passed to a settings or sensitivity fragment if one is on top, while failed
 * results change nothing.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityVoiceSettingBinding
import com.valrevan.gps.module.command.dialog.VoiceControlDialog

/**
 * 音频设置页面
 */
class VoiceSettingActivity: BaseActivity<ActivityVoiceSettingBinding>(ActivityVoiceSettingBinding::inflate) {

    private val viewModel: RecordViewModel by viewModels()

    private var voiceQuality : Int = 0

    /**
     * Starts at 1, and VoiceControlDialog receives this value until a successful state result
     * replaces it.
     */
    var voiceState : Int = 1

    private fun showSettingFragment() {
        // The fragment takes voiceQuality when it is built, so loadQuality must run before this in
        // onCreate.
        val settingFragment = VoiceSettingFragment(voiceQuality)
        settingFragment.setListener { state ->
            viewBinding.apply {
                // 1: voice control dialog, 3: manual recording page, otherwise refresh the state
                when (state) {
                    1 -> {
                        VoiceControlDialog.newInstance(voiceState, voiceQuality).showNow(supportFragmentManager, "VoiceControlDialog")
                    }
                    3 -> {
                        viewNavigation.setTitle(getString(R.string.manual_recording_time))
                        // Added without hiding the current fragment and put on the back stack, so
                        // the back action can pop it.
                        FragmentUtils.add(supportFragmentManager, VoiceManualFragment(), R.id.fragment_container, false, true)
                    }
                    else -> viewModel.queryVoiceState(voiceQuality)
                }
            }
        }
        FragmentUtils.add(supportFragmentManager, settingFragment, R.id.fragment_container)
    }

    private fun loadQuality() {
        // If the extra is missing, the quality is 0.
        voiceQuality = intent.getIntExtra("action_voice_quality", 0)
        viewModel.queryVoiceState(voiceQuality)
    }

    private fun setupNavigation() {
        viewBinding.viewNavigation.setOnNaviReturnListener {
            // dispatchBackPress returns false when no fragment handled the back press, and then
            // the activity closes.
            if (!FragmentUtils.dispatchBackPress(supportFragmentManager)) {
                finish()
            } else {
                // If a VoiceManualFragment is still on top after the back press, a new instance
                // replaces it and the title returns to voice_setting.
                when (FragmentUtils.getTop(supportFragmentManager)) {
                    is VoiceManualFragment -> {
                        FragmentUtils.replace(supportFragmentManager, VoiceManualFragment(), R.id.fragment_container)
                        viewBinding.viewNavigation.setTitle(getString(R.string.voice_setting))
                    }
                }
            }
        }
    }

    override fun getPageName(): String = "login"

    private fun observeVoiceState() {
        viewModel.voiceStateLiveData().observe(this) {
            if (it.isSuccess) {
                it.getOrNull()?.let { state ->
                    voiceState = state.vioceState
                    val fragment = FragmentUtils.getTop(supportFragmentManager)
                    if (fragment is VoiceSettingFragment) {
                        fragment.setVoiceState(voiceState)
                    } else if (fragment is VoiceSensitivityFragment) {
                        fragment.setVoiceState(voiceState)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadQuality()
        showSettingFragment()
        setupNavigation()
        observeVoiceState()
    }
}
