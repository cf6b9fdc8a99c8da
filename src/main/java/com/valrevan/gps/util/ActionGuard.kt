package com.valrevan.gps.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.valrevan.gps.bean.Device

/**
 * Checks and small helpers that screens run before an action: service and network guards, unit
 * and device queries, toasts. Each hands on to the AppUtils member that does the work.
 */
object ActionGuard {

    /**
     * Service check before an action; a lapsed service shows the renew dialog when showDialog is
     * true.
     */
    @JvmStatic
    fun isAllowed(showDialog: Boolean): Boolean = AppUtils.checkServiceValid(showDialog)

    fun canOperate(showDialog: Boolean): Boolean = AppUtils.checkServiceValid(showDialog)

    /**
     * False without a network; the no-network toast is shown when showToast is true.
     */
    fun checkNetwork(showToast: Boolean): Boolean {
        val available = AppUtils.isNetworkAvailable()
        if (!available && showToast) AppUtils.checkNetwork()
        return available
    }

    fun hasPermission(): Boolean = AppUtils.isFeatureEnabled()

    fun supportsLightSound(): Boolean = AppUtils.isFeatureEnabled()

    fun isTimedTrackingEnabled(): Boolean = AppUtils.isSpecialModel()

    fun isAutoStopTracking(): Boolean = AppUtils.isSpecialModelExt()

    fun isDogDevice(): Boolean = AppUtils.isKingKongDevice()

    fun isDeviceExpired(device: Device): Boolean = device.expired == 1

    fun isMetricUnit(): Boolean = AppUtils.isKmUnit()

    fun kmToMile(km: Double): String = AppUtils.kmToMileString(km)

    fun roundTo(value: Double, decimalPlaces: Int): Double = AppUtils.roundDouble(value, decimalPlaces)

    /**
     * 1 is the domestic mode, which shows no subscription labels.
     */
    fun getDisplayMode(): Int = AppUtils.getDomesticFlag()

    /**
     * The bare power value, without "%"; empty when unknown.
     */
    fun getBatteryPercent(device: Device?): String = AppUtils.getPowerValue(device)

    /**
     * Key 1 to 3 of IconManger.powerIcon / powerColor.
     */
    fun getPowerLevel(power: String): Int = AppUtils.parseSignalStrength(power)

    fun genderNames(): Array<String> = AppUtils.getPermissionTexts()

    /**
     * Index 0 is dog, 1 is cat.
     */
    fun typeNames(): Array<String> = AppUtils.getDefaultOptions()

    fun petTypeNames(): Array<String> = AppUtils.getDefaultOptions()

    fun getStoragePermissions(): Array<String> = AppUtils.getStoragePermissions()

    fun loadPortrait(device: Device, imageView: ImageView) = AppUtils.loadDeviceImageGlide(device, imageView)

    fun loadDeviceIcon(device: Device, imageView: ImageView) = AppUtils.loadDeviceImageGlide(device, imageView)

    /**
     * Call before super.onCreate.
     */
    fun guard(activity: Activity) = AppUtils.fixOrientation(activity)

    fun showToast(message: String) = AppUtils.showCustomToast(message)

    fun showIconToast(context: Context?, message: String, iconResId: Int) = AppUtils.showToast(context, message, iconResId)

    fun showTip(context: Context?, message: String, iconResId: Int) = AppUtils.showToast(context, message, iconResId)

    fun showErrorDialog(context: Context?, message: String, iconResId: Int) = AppUtils.showToast(context, message, iconResId)

    class MaxLengthFilter(maxLength: Int) : AppUtils.LengthInputFilter(maxLength)
}
