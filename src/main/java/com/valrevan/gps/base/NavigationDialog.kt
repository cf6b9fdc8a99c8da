/*
 * Offers navigation to the tracked device: the Google Maps button reads the latest device status
 * from AppSession and, if one exists, starts navigation to its latc/lonc coordinates, then
 * dismisses; cancel only dismisses.
 */
package com.valrevan.gps.base

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogNavigationBinding
import com.valrevan.gps.persistence.AppSession

class NavigationDialog : BaseCommandDialog<DialogNavigationBinding>(BindingInflater),
    View.OnClickListener {
    private fun initView(){
        viewBinding.apply {
            btnCancel.setOnClickListener(this@NavigationDialog)
            btnGoogleMap.setOnClickListener(this@NavigationDialog)
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when(v?.id){
                btnGoogleMap.id->{
                    // A null status skips navigation silently, but the dialog is still dismissed.
                    val deviceStatus = AppSession.getDeviceStatus()
                    if (deviceStatus != null) {
                        openGoogleMap(LatLng(deviceStatus.latc, deviceStatus.lonc))
                    }
                    // dismissAllowingStateLoss avoids an exception if the click arrives after the
                    // host has saved its state.
                    dismissAllowingStateLoss()
                }
                btnCancel.id->dismissAllowingStateLoss()
                else->{}
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun openGoogleMap(sourceLatLng: LatLng) {
        // Without the Google Maps package installed, only a toast is shown.
        if (AppUtils.isAppInstalled("com.google.android.apps.maps")) {
            // For example, latitude 22.5 and longitude 114.1 give google.navigation:q=22.5,114.1.
            val path = "google.navigation:q=${sourceLatLng.latitude},${sourceLatLng.longitude}"
            LogUtils.e(path)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
            // Pinning the package keeps the intent from resolving to another map app; NEW_TASK
            // lets it start from a non-Activity context.
            intent.setPackage("com.google.android.apps.maps")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        } else {
            ToastUtils.showLong(R.string.google_map_not_installed)
        }
    }
}
