/*
 * Builds a home-map marker for a Device: it inflates its layout, shows or hides the address
 * bubble, sets the locate-type label and the time-row icon from locateType, then loads the device
 * image. The image URL comes from the device, or else from AppSession's selected pet. In every
 * path, callBack is told once the icon is settled, including when loading fails, so callers get
 * one notification per view.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewMarkerDeviceHomeBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.squareup.picasso.Picasso

class DeviceMarkerHomeView @JvmOverloads constructor(
    context: Context, fromHome: Boolean = true,
    device: Device,
    address: String? = null, updateTime: String? = null,
    locateType:Int? = 0,
    callBack: OnIconCallBack? = null,
    showLocationIcon: Boolean? = true
) : ConstraintLayout(context, null) {

    private val viewBinding: ViewMarkerDeviceHomeBinding = ViewMarkerDeviceHomeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {

        // The bubble and its pointer are hidden off the home screen or when StringUtils.isEmpty reports the
        // address empty. The time is shown only together with the address.
        if (!fromHome || StringUtils.isEmpty(address)) {
            viewBinding.viewAddress.visibility = View.GONE
            viewBinding.ivTriangle.visibility = View.GONE
        } else {
            viewBinding.viewAddress.visibility = View.VISIBLE
            viewBinding.ivTriangle.visibility = View.VISIBLE
            viewBinding.tvAddress.text = address
            viewBinding.tvTime.text = updateTime
        }
        // Only 3 and 4 show a label, so null, 0 and any other value hide it.
        val showLocateType = locateType == 3 || locateType == 4
        viewBinding.tvLocateType.visibility = if (showLocateType) View.VISIBLE else View.GONE
        val locateTypeStr = when (locateType) {
            3 -> {
                StringUtils.getString(R.string.locateType3)
            }
            4 -> {
                StringUtils.getString(R.string.locateType4)
            }
            else -> {
                ""
            }
        }
        // Every value other than 3 and 4, null included, uses the third drawable.
        val locateTypeBg = when (locateType) {
            3 -> {
                R.drawable.drawable2131231668
            }
            4 -> {
                R.drawable.drawable2131231670
            }
            else -> {
                R.drawable.drawable2131231669
            }
        }
        // The comparison with true treats null as false. The icon goes to the right of tvTime and
        // is set even when the bubble is hidden.
        if(showLocationIcon == true){
            viewBinding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, locateTypeBg,0)
        }
        if(showLocateType){
            viewBinding.tvLocateType.text = locateTypeStr
        }

        // Empty or null device.imageURL falls back to the selected pet's URL. If there is no pet,
        // the URL stays null and the default icon is used.
        var imageURL : String? = null
        if (!StringUtils.isEmpty(device.imageURL)) {
            imageURL = device.imageURL
        } else {
            val pet = AppSession.selectedPet
            if (pet != null) {
                imageURL = pet.imageUrl
            }
        }


        if (!StringUtils.isEmpty(imageURL)) {
            // No placeholder is set here, so ivIcon keeps whatever it showed until the load ends.
            // On failure it gets AppUtils.getDeviceIcon(device).
            Picasso.with(context).load(imageURL)
                .error(
                    AppUtils.getDeviceIcon(device)
                )
                .into(viewBinding.ivIcon, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        callBack?.onSuccess(this@DeviceMarkerHomeView)
                    }

                    // Failure is reported through onSuccess as well, so the marker is still
                    // delivered with the error icon.
                    override fun onError() {
                        callBack?.onSuccess(this@DeviceMarkerHomeView)
                    }
                })
        } else {
            viewBinding.ivIcon.setImageResource(
                AppUtils.getDeviceIcon(device)
            )
            // Without a URL, the callback runs synchronously, before the constructor returns.
            callBack?.onSuccess(this@DeviceMarkerHomeView)
        }


    }
    interface OnIconCallBack {
        fun onSuccess(deviceView: DeviceMarkerHomeView)
    }
}
