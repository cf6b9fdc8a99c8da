/*
 * Shows a voice screen with a ViewPager that holds one page or two, depending on whether the
 * cached device version supports high voice. The tab radios and the pager drive each other. A tab
 * click sets the pager item, and the page-change listener then calls updateTabState, which
 * restyles the tabs and stores voiceQuality. voiceQuality is passed to the settings screen when
 * the setting view is clicked. A "play_event" boolean from EventBus switches the playback
 * animation, and an OK result for request 1001 is rebroadcast as "record_success".
 */
package com.valrevan.gps.module.record

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.ViewPageFragmentAdapter
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.databinding.ActivityVoiceBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.loadDrawable

class VoiceActivity : BaseActivity<ActivityVoiceBinding>(ActivityVoiceBinding::inflate), View.OnClickListener {

    // 0 = common voice tab, 1 = high voice tab
    var voiceQuality = 0

    override fun getPageName(): String {
        return "login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        setupListeners()
    }

    private fun initView() {
        initSystemBar(isDark = false)

        // With high voice, both tabs are shown and the title is hidden. Otherwise only the common
        // page exists, and the plain title replaces the tab group.
        val fragments: List<Fragment> = if (DeviceType.hasHighVoice(AppSession.cacheVersion)) {
            viewBinding.viewGroup.visibility = View.VISIBLE
            viewBinding.tvTitle.visibility = View.GONE
            listOf(VoiceFragment(), HdVoiceFragment())
        } else {
            val list = listOf(VoiceFragment())
            viewBinding.viewGroup.visibility = View.GONE
            viewBinding.tvTitle.visibility = View.VISIBLE
            list
        }

        val viewPageFragmentAdapter = ViewPageFragmentAdapter(supportFragmentManager, fragments)

        viewBinding.viewPager.adapter = viewPageFragmentAdapter
        viewBinding.viewPager.currentItem = 0
    }

    private fun setupListeners() {
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Any position other than 1 maps to the common tab. For example, position 0
                // restyles the common tab and sets voiceQuality to 0.
                updateTabState(if (position == 1) viewBinding.radioHighVoice.id else viewBinding.radioCommonVoice.id)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.radioCommonVoice.setOnClickListener(this)
        viewBinding.radioHighVoice.setOnClickListener(this)
        viewBinding.tvSetting.setOnClickListener(this)
        // Passes this activity to EventBus as the owner of the observer, and forwards each boolean
        // to updatePlayAnimation.
        EventBus.observe<Boolean>(this, "play_event") {
            updatePlayAnimation(it)
        }
    }

    fun getSettingView(): View = viewBinding.tvSetting

    /**
     * true loads the animated drawable and stretches it with FIT_XY. false restores the static
     * icon and centres it with FIT_CENTER.
     */
    fun updatePlayAnimation(playing: Boolean) {
        if (playing) {
            viewBinding.ivAnimation.loadDrawable(R.drawable.voice_playing_anim)
            viewBinding.ivAnimation.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            viewBinding.ivAnimation.setImageResource(R.drawable.ic_voice_play)
            viewBinding.ivAnimation.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Both branches mirror each other. The chosen tab becomes 18sp bold with its underline
     * visible, and the other becomes 16sp normal with its underline hidden. Any id that is not the
     * high voice radio's is treated as the common tab.
     */
    fun updateTabState(checkId: Int) {
        if (checkId == viewBinding.radioHighVoice.id) {
            viewBinding.radioHighVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            viewBinding.radioHighVoice.setTypeface(null, Typeface.BOLD)

            viewBinding.radioCommonVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewBinding.radioCommonVoice.setTypeface(null, Typeface.NORMAL)


            viewBinding.radioCommonVoiceLine.visibility = View.GONE
            viewBinding.radioHighVoiceLine.visibility = View.VISIBLE

            voiceQuality = 1
        } else {
            viewBinding.radioCommonVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            viewBinding.radioCommonVoice.setTypeface(null, Typeface.BOLD)

            viewBinding.radioHighVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewBinding.radioHighVoice.setTypeface(null, Typeface.NORMAL)


            viewBinding.radioHighVoiceLine.visibility = View.GONE
            viewBinding.radioCommonVoiceLine.visibility = View.VISIBLE
            voiceQuality = 0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 together with RESULT_OK posts the event, and the returned data is
        // not read. Other codes and cancelled results are ignored.
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            EventBus.postEmpty("record_success")
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            viewBinding.ivBack.id -> {
                finish()
            }
            viewBinding.radioCommonVoice.id -> {
                viewBinding.viewPager.currentItem = 0
            }
            viewBinding.radioHighVoice.id -> {
                viewBinding.viewPager.currentItem = 1
            }
            viewBinding.tvSetting.id -> {
                // The settings screen receives the last selected quality under
                // "action_voice_quality". For example, after swiping to page 1 it gets 1.
                val params = Bundle().apply {
                    putInt("action_voice_quality", voiceQuality)
                }
                startActivity(Intent(this, VoiceSettingActivity::class.java).putExtras(params))
            }
        }
    }
}
