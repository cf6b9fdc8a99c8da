/*
 * Lets the user pick one of six ring options, numbered 0 to 5, and hear each one when it is
 * picked. It then sends the pick through the view model. onCreate builds the SoundPool before
 * initView because initView may replay the incoming "ring" extra with performClick, and every
 * click loads a sample. Clicks move the visible checkmark and set selectedRing. The navigation
 * right button submits that value, and the observer then finishes the screen on success.
 */
package com.valrevan.gps.module.msg

import android.media.SoundPool
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityRingSettingBinding
import com.valrevan.gps.listener.NaviRightListener

class RingSettingActivity : BaseActivity<ActivityRingSettingBinding>(ActivityRingSettingBinding::inflate), View.OnClickListener,NaviRightListener{

    private val viewModel by viewModels<MsgSettingViewModel>()
    private var soundPool: SoundPool ?= null
    /**
     * Holds the last clicked option, with 0 meaning the default row. The right button submits this
     * value, so it stays 0 if nothing is clicked.
     */
    private var selectedRing = 0
    private fun initObserve() {
        // hideProgress runs before either outcome is checked, so the progress shown by setRing is
        // cleared on success and on failure alike. Only success shows the toast and closes the
        // screen.
        viewModel.setModeType.observe(this) {
            hideProgress()
            it.onSuccess {
                ToastUtils.showLong(getString(R.string.H6))
                finish()
            }.onFailure {
                it.message
            }
        }
    }


    private fun initView() {
        viewBinding.musicDefaultRv.setOnClickListener(this)
        viewBinding.musicRv1.setOnClickListener(this)
        viewBinding.musicRv2.setOnClickListener(this)
        viewBinding.musicRv3.setOnClickListener(this)
        viewBinding.musicRv4.setOnClickListener(this)
        viewBinding.musicRv5.setOnClickListener(this)

        // Restores a previous choice only when the extra is present. A value of 1 to 5 clicks the
        // matching row, so the checkmark moves and that sound plays just as it does for a user
        // click.
        if (intent != null && intent.hasExtra("ring")){
            when(intent.getIntExtra("ring", 0)){
                1 -> { viewBinding.musicRv1.performClick() }
                2 -> { viewBinding.musicRv2.performClick() }
                3 -> { viewBinding.musicRv3.performClick() }
                4 -> { viewBinding.musicRv4.performClick() }
                5 -> { viewBinding.musicRv5.performClick() }
                else -> { viewBinding.musicDefaultIv.performClick() }
            }
        }

        viewBinding.viewNavigation.setOnNaviRight1Listener(this)
    }

    /**
     * Shows progress first; the setModeType observer hides it when the result arrives. The call
     * passes 2 as the first argument and the ring number as the second.
     */
    fun setRing(ring: Int) {
        showProgress()
        viewModel.setMode(2, ring)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createSoundPool()
        initView()
        initObserve()
    }

    override fun onClick(v: View?) {
        // Hides all six checkmarks so that after each branch below exactly one stays visible.
        fun reset(){
            viewBinding.musicDefaultIv.visibility = View.GONE
            viewBinding.musicIv1.visibility = View.GONE
            viewBinding.musicIv2.visibility = View.GONE
            viewBinding.musicIv3.visibility = View.GONE
            viewBinding.musicIv4.visibility = View.GONE
            viewBinding.musicIv5.visibility = View.GONE
        }

        val id = v?.id
        when(id){
            viewBinding.musicDefaultRv.id -> {
                reset()
                viewBinding.musicDefaultIv.visibility = View.VISIBLE
                selectedRing = 0
                loadRawSound(selectedRing)
            }
            viewBinding.musicRv1.id -> {
                reset()
                viewBinding.musicIv1.visibility = View.VISIBLE
                selectedRing = 1
                loadRawSound(selectedRing)
            }
            viewBinding.musicRv2.id -> {
                reset()
                viewBinding.musicIv2.visibility = View.VISIBLE
                selectedRing = 2
                loadRawSound(selectedRing)
            }
            viewBinding.musicRv3.id -> {
                reset()
                viewBinding.musicIv3.visibility = View.VISIBLE
                selectedRing = 3
                loadRawSound(selectedRing)
            }
            viewBinding.musicRv4.id -> {
                reset()
                viewBinding.musicIv4.visibility = View.VISIBLE
                selectedRing = 4
                loadRawSound(selectedRing)
            }
            viewBinding.musicRv5.id -> {
                reset()
                viewBinding.musicIv5.visibility = View.VISIBLE
                selectedRing = 5
                loadRawSound(selectedRing)
            }
        }
    }

    /**
     * Each load call adds a new sample to the pool, and the load-complete listener plays it once
     * it is ready. Values outside 0 to 5 load nothing, and a null pool does nothing.
     */
    fun loadRawSound(ring: Int) {
        when(ring){
            0 -> { soundPool?.load(this, R.raw.j, 1) }
            1 -> { soundPool?.load(this, R.raw.k, 1) }
            2 -> { soundPool?.load(this, R.raw.l, 1) }
            3 -> { soundPool?.load(this, R.raw.m, 1) }
            4 -> { soundPool?.load(this, R.raw.n, 1) }
            5 -> { soundPool?.load(this, R.raw.o, 1) }
        }
    }

    fun createSoundPool(){
        // The arguments are maximum simultaneous streams, stream type and sample-rate quality.
        soundPool = SoundPool(100, 3, 5)
        // play each sample as soon as it has finished loading
        soundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
            soundPool.play(sampleId, 1F, 1F, 10, 0, 1F)
        }
    }

    /**
     * Submits whatever selectedRing holds at the moment the right navigation button is pressed.
     */
    override fun onNaviRight1Click() {
        setRing(selectedRing)
    }

    override fun getPageName(): String = "login"

}
