/*
 * Builds a map marker for a Device from a background image and an icon. The background comes from
 * markerBackgroundRes when one is given. Otherwise it comes from IconManger's normal or big set at
 * key 1, rotated to carStatusVo.dir, with visibility decided by isTracker. The icon starts as the
 * default device icon and is replaced by a Picasso load when a URL exists. callBack receives
 * onSuccess once in each path, including a failed load.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.databinding.ViewMarkerDeviceBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class DeviceMarkerView @JvmOverloads constructor(
    context: Context,
    device: Device,
    callBack: OnIconCallBack? = null,
    isReplay: Boolean = false,
    showSmall: Boolean = false,
    isTracker: Boolean = false,
    markerBackgroundRes: Int? = null
) : ConstraintLayout(context, null) {

    private val viewBinding: ViewMarkerDeviceBinding = ViewMarkerDeviceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // An explicit background always shows and gets no rotation. The tracker, replay and small
        // flags are ignored for it.
        if (markerBackgroundRes != null) {
            viewBinding.ivBg.visibility = View.VISIBLE
            viewBinding.ivBg.setImageResource(markerBackgroundRes)
        }else{
            if (isTracker) {
                viewBinding.ivBg.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the background's space in the layout. Its image and rotation are
                // still set below, ready if it is shown later.
                viewBinding.ivBg.visibility = View.INVISIBLE
            }
            // Large replay markers use the big background set and resize the icon to SizeUtils.dp2px(26f)
            // square. The new LayoutParams carry no constraints, so the icon is constrained to the
            // parent again.
            if (isReplay && !showSmall) {
                val indexKey = 1
                // A missing key skips both the image and the rotation, so the background keeps its
                // layout image.
                IconManger.carBgBigIcon[indexKey]?.let {
                    device.carStatusVo?.let { carStatusVo ->
                        viewBinding.ivBg.rotation = carStatusVo.dir.toFloat()

                    }
                    viewBinding.ivBg.setImageResource(it)
                }
                val params = ConstraintLayout.LayoutParams(SizeUtils.dp2px(26f), SizeUtils.dp2px(26f))
                viewBinding.ivIcon.layoutParams = params
                AppUtils.constrainViewToParent(viewBinding.ivIcon)
            } else {
                val indexKey = 1
                IconManger.carBgIcon[indexKey]?.let {
                    device.carStatusVo?.let { carStatusVo ->
                        viewBinding.ivBg.rotation = carStatusVo.dir.toFloat()
                    }
                    viewBinding.ivBg.setImageResource(it)
                }
            }
        }


        // Same source order as the home marker: device URL first, then the selected pet's URL.
        var imageURL : String? = null
        if (!StringUtils.isEmpty(device.imageURL)) {
            imageURL = device.imageURL
        } else {
            val pet = AppSession.selectedPet
            if (pet != null) {
                imageURL = pet.imageUrl
            }
        }
        // Set before loading, so the marker has an icon even if callers use it before Picasso
        // finishes.
        viewBinding.ivIcon.setImageResource(
            AppUtils.getDeviceIcon(device)
        )

        if (!StringUtils.isEmpty(imageURL)) {
            Picasso.with(context).load(imageURL)
                .placeholder(
                    AppUtils.getDeviceIcon(device)
                ).error(
                    AppUtils.getDeviceIcon(device)
                )
                .into(viewBinding.ivIcon, object : Callback {
                    override fun onSuccess() {
                        callBack?.onSuccess(this@DeviceMarkerView)
                    }

                    // Errors are reported as success too, leaving the error icon in place.
                    override fun onError() {
                        callBack?.onSuccess(this@DeviceMarkerView)
                    }
                })
        } else {
            // With no URL, the callback fires synchronously inside the constructor.
            callBack?.onSuccess(this@DeviceMarkerView)
        }
    }

    interface OnIconCallBack {
        fun onSuccess(deviceView: DeviceMarkerView)
    }
}
