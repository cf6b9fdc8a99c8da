/*
 * Builds a home-screen device card whose layout is inflated on the first non-null `setDeviceView`
 * call, not in the constructor. `setDeviceView` adds the card, fills in battery, image and state
 * through `bindDeviceData`, and toggles the service label and the share or buy controls. A null
 * device removes the card but keeps the binding for reuse. `setWorkMode` stores the mode on its
 * own, so it can be called before or after the device is set.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ViewHomeItem1Binding
import com.valrevan.gps.module.pet.PetDeviceDetailActivity
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.findFragmentActivity
import kotlin.jvm.JvmOverloads

@SuppressLint("SetTextI18n")
class DeviceStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var viewBinding: ViewHomeItem1Binding
    /**
     * The default of 2 keeps the work-mode button hidden until a mode of 6 is set.
     */
    private var currentMode: Int = 2

    /**
     * Being `lateinit`, this throws if read before the first non-null `setDeviceView`.
     */
    val headerView: View get() = viewBinding.ivHeader

    private fun checkInitializedThen(stuffToDo: () -> Unit) {
        if (this::viewBinding.isInitialized) {
            stuffToDo()
        }
    }

    private fun ViewHomeItem1Binding.bindDeviceData(device: Device) {
        val sceneType = device.sceneType
        // Battery is shown only for scene types 7 and 10. Other types show "-" and leave the icon
        // and bar as they were.
        if (sceneType == 7 || sceneType == 10) {
            val power = ExDataUtils.getExValue(device.carStatusVo?.exData, "power")
            // The same parsed key picks both the icon and the colour; a missing key leaves that
            // part unchanged.
            IconManger.powerIcon[AppUtils.parseSignalStrength(power)]?.let {
                ivCoulomb.setImageResource(it)
            }
            IconManger.powerColor[AppUtils.parseSignalStrength(power)]?.let {
                vCoulomb.setBackgroundColor(ColorUtils.getColor(it))
            }
            // Bar width scales with the battery percentage, full width being 12dp
            val progress = if (TextUtils.isEmpty(power)) 0 else power.toInt()
            // For example, 12dp at density 3 is 36px, so a power of 50 gives 36 / 100.0 * 50 =
            // 18px.
            val width = SizeUtils.dp2px(12f) / 100.0 * progress
            val params = vCoulomb.layoutParams
            params.width = width.toInt()
            vCoulomb.layoutParams = params

            tvCoulomb.text = AppUtils.getBatteryPercent(device)
        } else {
            tvCoulomb.text = "-"
        }
        AppUtils.loadDeviceImageGlide(device, ivHeader)
        val deviceName = TextManger.getDeviceStateName(device)
        // The literal string "null" is also shown as "-".
        tvItem5.text =
            if (TextUtils.isEmpty(deviceName) || "null" == deviceName) "-" else deviceName
        tvItem5.setTextColor(TextManger.getDeviceStateColor(device))
    }

    /**
     * Passes -10 to `showFunctionTip` for the host activity.
     */
    private fun onWorkModeClick() {
        DeviceFunctionDispatcher.showFunctionTip(
            context.findFragmentActivity(),
            -10
        )
    }

    private fun setExData(device: Device) {
        checkInitializedThen {
            viewBinding.bindDeviceData(device)
        }
    }

    private fun updateWorkMode() {
        // This returns early while the card has never been inflated; the stored mode is applied on
        // the next `setDeviceView`.
        if (!this::viewBinding.isInitialized) return
        if (currentMode == 6) {
            viewBinding.tvWorkMode.visibility = VISIBLE
            viewBinding.tvWorkMode.setOnClickListener { onWorkModeClick() }
        } else {
            viewBinding.tvWorkMode.visibility = GONE
        }
    }

    fun setDeviceView(device: Device?) {
        if (device == null) {
            removeAllViews()
        }
        if (device != null) {
            // The first time, the layout is inflated without a parent and added with match_parent
            // width and wrap_content height. A click opens `PetDeviceDetailActivity` with no
            // extras.
            if (!this::viewBinding.isInitialized) {
                viewBinding = ViewHomeItem1Binding.inflate(LayoutInflater.from(context))
                addView(viewBinding.root, LayoutParams(-1, -2))
                viewBinding.root.setOnClickListener {
                    ActivityUtils.startActivity(PetDeviceDetailActivity::class.java)
                }
            } else if (viewBinding.root.parent == null) {
                addView(viewBinding.root, LayoutParams(-1, -2))
            }
        }
        if (device != null) {
            setExData(device)

            // The label opens the extra service and is shown only when the service check fails.
            if (!AppUtils.checkServiceValid(false)) {
                viewBinding.tvLabel.visibility = VISIBLE
                viewBinding.tvLabel.setOnClickListener { DeviceFunctionDispatcher.openExtraService() }
            } else {
                viewBinding.tvLabel.visibility = GONE
                viewBinding.tvLabel.setOnClickListener(null)
            }
            // This runs after the service check on purpose, so that shared devices always end with
            // the label hidden and its listener cleared.
            if (device.isShare()) {
                viewBinding.ivBuy.visibility = GONE
                viewBinding.tvShare.visibility = VISIBLE
                viewBinding.tvLabel.visibility = GONE
                viewBinding.tvLabel.setOnClickListener(null)
            } else {
                viewBinding.ivBuy.visibility = VISIBLE
                viewBinding.tvShare.visibility = GONE
                // A new listener replaces the previous one on every call.
                viewBinding.ivBuy.setOnClickListener {
                    DeviceFunctionDispatcher.showFunctionTip(
                        context.findFragmentActivity(),
                        -5
                    )
                }
            }
        }
        // This runs even for a null device; if the card was removed, the hidden binding is still
        // updated.
        updateWorkMode()
    }

    /**
     * The mode is stored even before inflation, so a later `setDeviceView` shows it.
     */
    fun setWorkMode(mode: Int) {
        currentMode = mode
        if (this::viewBinding.isInitialized) {
            updateWorkMode()
        }
    }
}
