/*
 * The dialog shows three buttons: one cancels, and the other two open an external map app with the
 * device's position from AppSession as the route destination. The Amap button shifts the point
 * with wgs84ToGcj02, which adds latitude and longitude offsets computed from transformLat and
 * transformLng, then builds an amapuri route URL. The Baidu button converts the point with the
 * Baidu SDK's CoordinateConverter and builds a baidumap direction URL. If the target app is not
 * installed, a toast is shown instead, and every button closes the dialog.
 */
package com.valrevan.gps.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.databinding.DialogDomesticNavigationBinding
import com.valrevan.gps.persistence.AppSession
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Domestic navigation dialog
 */
class DomesticNavigationDialog : BaseCommandDialog<DialogDomesticNavigationBinding>(DialogDomesticNavigationBinding::inflate),
    View.OnClickListener {



    /**
     * This is read once, when the dialog is constructed; if it is null, the map buttons only
     * dismiss the dialog.
     */
    val deviceStatus: DeviceStatus? = AppSession.deviceStatus

    companion object {

        /**
         * This returns a latitude offset built from polynomial and sine terms; as called from
         * wgs84ToGcj02, x is longitude minus 105 and y is latitude minus 35.
         */
        private fun transformLat(pi: Double, x: Double, y: Double): Double {
            val ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) +
                (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0 +
                (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0 +
                (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0
            return ret
        }

        /**
         * This has the same shape as transformLat, but its periodic terms use x where transformLat
         * uses y, giving the longitude offset.
         */
        private fun transformLng(pi: Double, x: Double, y: Double): Double {
            val ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) +
                (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0 +
                (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0 +
                (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0
            return ret
        }
    }

    /**
     * GPS->高德
     */
    fun wgs84ToGcj02(wgsPoint: LatLng): LatLng {
        val ee = 0.00669342162296594323
        val a = 6378245.0
        // Both offsets take the same shifted arguments, so an input of latitude 35 and longitude
        // 105 passes x = 0 and y = 0.
        val dLat = transformLat(Math.PI, wgsPoint.longitude - 105.0, wgsPoint.latitude - 35.0)
        val dLon = transformLng(Math.PI, wgsPoint.longitude - 105.0, wgsPoint.latitude - 35.0)
        // The latitude is converted from degrees to radians, and its sine and cosine scale the
        // offsets below.
        val rlat = wgsPoint.latitude / 180 * Math.PI
        val magicVar = sin(rlat)
        val rmagic =
            1 - ee * magicVar * magicVar
        val sqrtMagic = sqrt(rmagic)
        // The raw latitude offset becomes degrees by dividing it by a length term that depends on
        // latitude through rmagic.
        val rdLat = dLat * 180 / ((a * (1 - ee)) / (rmagic * sqrtMagic) * Math.PI)
        // The longitude offset is also divided by cos(rlat), so the same raw offset gives a larger
        // degree shift at higher latitudes.
        val rdLon =
            dLon * 180 / (a / sqrtMagic * cos(rlat) * Math.PI)
        // The result is the input plus both offsets, and no input is returned unshifted.
        val mgLat = wgsPoint.latitude + rdLat
        val mgLon = wgsPoint.longitude + rdLon
        return LatLng(mgLat, mgLon)
    }

    private fun initView() {
        viewBinding.apply {
            btnCancel.setOnClickListener(this@DomesticNavigationDialog)
            btnBaiduMap.setOnClickListener(this@DomesticNavigationDialog)
            btnGaodeMap.setOnClickListener(this@DomesticNavigationDialog)
        }
    }

    /**
     * The clicked view's id is compared with each button's id; a null view gives a null id, which
     * matches no button.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewBinding.run { viewId == btnCancel.id }) {
            dismissAllowingStateLoss()
        }else if(viewBinding.run { viewId == btnBaiduMap.id }){
            deviceStatus?.run {
                launchBaiduMap(LatLng(lat, lon))
            }
            dismissAllowingStateLoss()
        }else if(viewBinding.run { viewId == btnGaodeMap.id }){
            deviceStatus?.run {
                launchAmap(LatLng(lat, lon))
            }
            dismissAllowingStateLoss()
        }
    }


    /**
     * On view created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 高德导航
     *
     * @param sourceLatLng 终点
     */
    fun launchAmap(sourceLatLng: LatLng) {
        // An installed-package check runs first, so the intent is only sent when the app exists.
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            val latLng = wgs84ToGcj02(sourceLatLng)
            val endPoint = latLng
            val dlat = endPoint.latitude
            val dlon = endPoint.longitude
            // Only the converted point goes into the URL; the original input is not used.
            val url = "amapuri://route/plan/?dlat=$dlat&dlon=$dlon&dev=0&t=2"
            LogUtils.e("高德导航URL: $url")
            val amapUri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, amapUri)
            // Setting the package means only the checked app can handle this view intent.
            intent.setPackage("com.autonavi.minimap")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivity(intent)
        } else {
            ToastUtils.showLong("未安装高德地图客户端")
        }
    }

    /**
     * 百度导航
     *
     * @param sourceLatLng 终点
     */
    fun launchBaiduMap(sourceLatLng: LatLng) {
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            // The SDK converts from GPS coordinates, and the URL below labels the result as
            // bd09ll.
            val endPoint = CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(sourceLatLng).convert()
            val dlat = endPoint.latitude
            val dlon = endPoint.longitude
            val url = "baidumap://map/direction?destination=$dlat,$dlon&mode=walking&coord_type=bd09ll&src=CoolPet"
            LogUtils.e("百度导航URL: $url")
            // No package is set here, so the baidumap scheme in the data alone decides which app
            // handles it.
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(url)
            ActivityUtils.startActivity(intent)
        } else {
            ToastUtils.showLong("未安装百度地图客户端")
        }
    }

}
