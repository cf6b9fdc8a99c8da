/*
 * Builds the bottom control panel of a track replay screen from a view binding and turns its taps,
 * seek-bar moves and speed choices into calls on a MapCallBack supplied by the host. Data flows
 * both ways: the host pushes maximum, progress, play state, display mode, mileage, time and
 * address in through the setters, while the view keeps its own play flag and line/point flag so
 * that its toggles can report the new value. Both seek bars share one listener and are always
 * given the same max and progress, and setModeVisibility picks which of the two play layouts
 * shows. setMapCallBack must be called before any user input, because every handler calls the
 * lateinit listener.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.AbstractSpinerAdapter
import com.valrevan.gps.adapter.NormalSpinerAdapter
import com.valrevan.gps.databinding.ViewBottomReplayDetailBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils

class ReplayDetailBottomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private lateinit var viewBinding: ViewBottomReplayDetailBinding
    private var isPlayStatus = false
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, and forwarded with each user
     * progress change so the callback can tell a finger drag from other user input.
     */
    private var isDrag = false;
    /**
     * Starts false, so the panel opens in point mode; the mode button flips it and setDisplayMode
     * sets it.
     */
    private var isLineMode: Boolean = false
    private lateinit var listener: MapCallBack
    /**
     * Speed labels in spinner order; the callback receives the selected position, not a
     * multiplier, so position 2 means the 2X entry.
     */
    private var strList: List<String> = listOf("0.5X", "1X", "2X", "4X")

    /** The speed picker and the two seek bars (line mode, point mode), for the replay screen. */
    // Named apart on the JVM from the getSeekBar()-style functions below, which return the same views.
    @get:JvmName("speedSpinnerView") val speedSpinner get() = viewBinding.spinnerSpeed
    @get:JvmName("seekBarView") val seekBar get() = viewBinding.sbReplay
    @get:JvmName("pointSeekBarView") val pointSeekBar get() = viewBinding.sbPlayPoint

    init {
        viewBinding = ViewBottomReplayDetailBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.run {
            ivPlay.setOnClickListener(this@ReplayDetailBottomView)
            ivBack.setOnClickListener(this@ReplayDetailBottomView)
            ivNext.setOnClickListener(this@ReplayDetailBottomView)
            tvChangeMode.setOnClickListener(this@ReplayDetailBottomView)

            // One listener serves both bars, so the callback learns only max and progress, not
            // which bar moved; progress set through setProgress arrives with fromUser false and is
            // not forwarded.
            val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        listener.onProgressChanged(seekBar.max, progress, isDrag)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    isDrag = true
                    listener.onStartTrackingTouch()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    isDrag = false
                    // isDrag is already cleared here, and the argument passed to the callback is
                    // always false.
                    listener.onStopTrackingTouch(false)
                }
            }

            sbReplay.setOnSeekBarChangeListener(seekBarListener)
            sbPlayPoint.setOnSeekBarChangeListener(seekBarListener)

            tvName.text = AppSession.pushToken

            // The address line starts as a highlighted, underlined clickable label whose tap goes
            // to onAddressClick; setAddress later replaces this text.
            SpanUtils.with(tvAddress).append(StringUtils.getString(R.string.replay_view_address)).setForegroundColor(ColorUtils.getColor(R.color.replay_highlight))
                    .setClickSpan(ColorUtils.getColor(R.color.replay_highlight), true) {
                        listener.onAddressClick()
                    }.create()

            val adapter: AbstractSpinerAdapter<String> = NormalSpinerAdapter(context)
            // Index 1 is the 1X entry, the same default that setSelection applies below.
            adapter.setItems(strList, 1)
            spinnerSpeed.adapter = adapter
            spinnerSpeed.setSelection(1)

            spinnerSpeed.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    listener.onClickMultipleChoose(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            setModeVisibility()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivPlay.id -> {
                // The flag and icon change before the callback, so it receives the new state; a
                // tap while paused reports true.
                setPlayStatus(!isPlayStatus)
                listener.onPlayClick(isPlayStatus)
            }

            viewBinding.ivBack.id -> listener.onBackPoint()
            viewBinding.ivNext.id -> listener.onNextPoint()
            viewBinding.tvChangeMode.id -> {
                isLineMode = !isLineMode
                setModeVisibility()
                listener.onChangeModeClick(isLineMode)
            }
        }
    }

    /**
     * On success the address always replaces the text. On failure the text is replaced only when
     * StringUtils.isEmpty holds for the current text.
     */
    fun setAddress(isSuccess: Boolean, address: String) {
        viewBinding.apply {
            if (isSuccess) {
                tvAddress.text = address
            } else {
                if (StringUtils.isEmpty(tvAddress.text.toString())) {
                    tvAddress.text = address
                }
            }
        }
    }

    /**
     * Unlike the mode button, this redraws the layout without calling onChangeModeClick.
     */
    fun setDisplayMode(isLine: Boolean) {
        isLineMode = isLine
        setModeVisibility()
    }

    fun setMapCallBack(listener: MapCallBack) {
        this.listener = listener
    }

    fun setMax(max: Int) {
        viewBinding.apply {
            sbReplay.max = max
            sbPlayPoint.max = max
        }
    }

    /**
     * Changes only the flag and the icon and sends no callback; onClick relies on it to flip the
     * state before reporting it.
     */
    fun setPlayStatus(isPlay: Boolean) {
        isPlayStatus = isPlay
        viewBinding.ivPlay.setImageResource(if (isPlay) R.drawable.ic_replay_playing else R.drawable.ic_replay_paused)
    }

    fun setProgress(progress: Int) {
        viewBinding.apply {
            sbReplay.progress = progress
            sbPlayPoint.progress = progress
        }
    }

    /**
     * Both distances are divided by 1000 before formatting, so 12345 and 40000 become 12.345 and
     * 40.0, which km mode passes to roundDouble with 2 places and mile mode to kmToMileString. The
     * current value has no unit and is drawn highlighted at 18 dp; the total follows after a
     * slash, with the unit word.
     */
    fun setSpeed(mileage: Double, totalMileage: Double, pointDt: String) {
        val mileageKm = mileage / 1000
        val allMileageKm = totalMileage / 1000

        //根据用户设置，设置单位
        var mileageText: String = if (AppUtils.isKmUnit()) {
            "${AppUtils.roundDouble(mileageKm, 2)}"
        } else {
            "${AppUtils.kmToMileString(mileageKm)}"
        }

        var allMileageText: String = if (AppUtils.isKmUnit()) {
            "/${AppUtils.roundDouble(allMileageKm, 2)} km"
        } else {
            "/${AppUtils.kmToMileString(allMileageKm)} miles"
        }

        SpanUtils.with(viewBinding.tvMileage).apply { append(mileageText).setForegroundColor(ColorUtils.getColor(R.color.replay_highlight)).setFontSize(18, true).append(allMileageText).create() }
        viewBinding.tvTime.text = DateUtils.utcToLocalDisplay(pointDt)
    }

    fun getSeekBar() = viewBinding.sbReplay

    fun getPointSeekBar() = viewBinding.sbPlayPoint

    fun getSpeedSpinner() = viewBinding.spinnerSpeed

    /**
     * Mode 9 shows the mileage text and hides tvLocationMode; any other mode does the reverse and
     * puts an icon at its right edge, with its own icon for 1 and for 4 and a shared default for
     * the rest.
     */
    fun updateLocationMode(locationMode: Int) {
        viewBinding.apply {
            // 模式 9 显示里程，其他模式显示定位方式图标
            if (locationMode == 9) {
                tvMileage.visibility = View.VISIBLE
                tvLocationMode.visibility = View.GONE
            } else {
                tvMileage.visibility = View.GONE
                tvLocationMode.visibility = View.VISIBLE
                tvLocationMode.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        when (locationMode) {
                            1 -> R.drawable.ic_location_mode_1
                            4 -> R.drawable.ic_location_mode_4
                            else -> R.drawable.ic_location_mode_default
                        },
                        0
                )
            }
        }
    }

    fun updatePlayButton(isPlaying: Boolean) = setPlayStatus(isPlaying)

    /**
     * Exactly one of btnPlay and btnPlayPoint is visible, and the toggle label names the current
     * mode.
     */
    private fun setModeVisibility() {
        viewBinding.apply {
            if (isLineMode) {
                btnPlay.visibility = View.VISIBLE
                btnPlayPoint.visibility = View.GONE
                tvChangeMode.setText(R.string.replay_mode_line)
            } else {
                btnPlay.visibility = View.GONE
                btnPlayPoint.visibility = View.VISIBLE
                tvChangeMode.setText(R.string.replay_mode_point)
            }
        }
    }

    /**
     * Implemented by the host; each handled event on the panel ends in exactly one of these calls.
     */
    interface MapCallBack {
        fun onClickMultipleChoose(speed: Int)

        fun onPlayClick(isPlay: Boolean)

        fun onBackPoint()

        fun onNextPoint()

        fun onChangeModeClick(isLineMode: Boolean)

        fun onAddressClick()

        fun onProgressChanged(max: Int, progress: Int, isDrag: Boolean)

        fun onStartTrackingTouch()

        fun onStopTrackingTouch(isDrag: Boolean)
    }
}
