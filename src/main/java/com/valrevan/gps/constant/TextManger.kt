/*
 * Maps numeric device and order status codes to display text and colors through a singleton.
 * getStateDevice reduces a Device to 7, 2 or 4, and that code feeds both getStateText and the
 * stateColor lookup. getDeviceState derives a fuller code from service status, expiry, scene type
 * and motion status. Most maps call StringUtils or ColorUtils once, when the object is first
 * initialized, whereas the two order status text maps are getters rebuilt on every read. A code
 * missing from a map gives null, an empty string or a fallback color, depending on the method.
 */
package com.valrevan.gps.constant

import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device

object TextManger {

    private var stateText = mapOf(
        1 to StringUtils.getString(R.string.d9),
        2 to StringUtils.getString(R.string.Lg),
        3 to StringUtils.getString(R.string.ha),
        4 to StringUtils.getString(R.string.ua),
        6 to StringUtils.getString(R.string.g5),
        7 to StringUtils.getString(R.string.l6),
        8 to StringUtils.getString(R.string.ia)
    )

    /**
     * Holds color resource ids, not resolved colors; getDeviceStateColor resolves them on each
     * call.
     */
    private var stateColor = mapOf(
        1 to R.color.i,
        2 to R.color.i,
        3 to R.color.a0,
        4 to R.color.I,
        6 to R.color.Z,
        7 to R.color.A,
        8 to R.color.V
    )

    /**
     * Only states 1, 2 and 4 have a background. Any other key, or null, finds nothing.
     */
    var stateBgColor = mapOf(
        1 to R.color.M,
        2 to R.color.M,
        4 to R.color.P
    )

    var pointTypeDes: Map<Int, String> = mapOf(
        1 to StringUtils.getString(R.string.pf),
        2 to StringUtils.getString(R.string.s1),
        3 to StringUtils.getString(R.string.M0),
        4 to StringUtils.getString(R.string.Ek),
        5 to StringUtils.getString(R.string.o4),
    )

    var orderListStatusText = mapOf(
        1 to StringUtils.getString(R.string.S2),
        3 to StringUtils.getString(R.string.W1),
        5 to StringUtils.getString(R.string.Rf),
        6 to StringUtils.getString(R.string.si)
    )

    /**
     * Unlike stateColor, these entries are already resolved color ints. Statuses 1 and 5 share one
     * color, and 3 and 6 share another.
     */
    var orderStatusColor = mapOf(
        1 to ColorUtils.getColor(R.color.s),
        3 to ColorUtils.getColor(R.color.I),
        5 to ColorUtils.getColor(R.color.s),
        6 to ColorUtils.getColor(R.color.I),
        2 to ColorUtils.getColor(R.color.d0)
    )

    /**
     * The getter builds a new map on each access, so the strings are looked up again every time.
     * Status 4, like any other unlisted code, gives null.
     */
    private val orderStatusTextMap: Map<Int, String>
        get() = mapOf(
            1 to StringUtils.getString(R.string.Pa),
            2 to StringUtils.getString(R.string.Qa),
            3 to StringUtils.getString(R.string.Oa),
            5 to StringUtils.getString(R.string.Rf),
            5 to StringUtils.getString(R.string.Rf),
            6 to StringUtils.getString(R.string.si),
        )

    private val orderStatusExplainTextMap: Map<Int, String>
        get() = mapOf(5 to StringUtils.getString(R.string.Sf))

    fun getDeviceStateName(device: Device, withExtra: Boolean = false): String {
        // Example: a device with an activeTime whose carStatusVo reports online 1 becomes state 2,
        // which shows R.string.Ha.
        return getStateText(getStateDevice(device))
    }

    fun getDeviceStateBgColor(carMotionStatus: Int?): Int? {
        // Returns null when the code is null or has no background entry. Otherwise it turns the
        // resource id into a color int.
        return stateBgColor[carMotionStatus]?.let { ColorUtils.getColor(it) }
    }

    // Unpaid service gives 8; expired devices give 6 or 7 depending on activation;
    // otherwise the motion status reported by the device
    fun getDeviceState(device: Device): Int? {
        if (device.serviceStatus == ServiceStatus.PAY_STATE) {
            // Expiry is checked before scene type, so an expired PHONE device also gets 6 or 7.
            if (device.expired == 1) {
                return if (!TextUtils.isEmpty(device.activeTime)) 6 else 7
            }
            // Only non-phone devices require activation. A PHONE device returns its motion status
            // even with an empty activeTime, and that status may itself be null.
            if (device.sceneType != com.valrevan.gps.constant.SceneType.PHONE) {
                if (TextUtils.isEmpty(device.activeTime)) return 7
                return device.carStatusVo?.carMotionStatus
            } else return device.carStatusVo?.carMotionStatus
        } else {
            return 8
        }
    }

   fun getStateDevice(device: Device): Int {
       // The branches are tried in order, so a device with no activeTime is 7 even when it is
       // online. Example: activeTime set and online 0 gives 4, and a null carStatusVo also gives
       // 4.
       return when  {
           TextUtils.isEmpty(device.activeTime) -> {
               7
           }
           device.carStatusVo != null && device.carStatusVo?.online==1  -> {
               2
           }
           else->{
               4
           }
       }
    }

    fun getDeviceStateColor(device: Device): Int {
      return  ColorUtils.getColor(
            stateColor[getStateDevice(device)] ?: R.color.n0
        )
    }



    fun getStateText(status: Int?): String {
        // States 1 and 2 share one text. Null, 5 or any unlisted code returns an empty string
        // rather than null.
        return when (status) {
            1, 2 -> StringUtils.getString(R.string.Ha)
            3 -> StringUtils.getString(R.string.ha)
            4 -> StringUtils.getString(R.string.ua)
            6 -> StringUtils.getString(R.string.g5)
            7 -> StringUtils.getString(R.string.l6)
            8 -> StringUtils.getString(R.string.ia)
            else -> ""
        }
    }

    fun getOrderStatusExplainText(orderStatus: Int): String? {
        // Only status 5 has an explanation; every other status gives null.
        return orderStatusExplainTextMap[orderStatus]
    }

    fun getOrderStatusText(orderStatus: Int): String? {
        return orderStatusTextMap[orderStatus]
    }

    fun orderStatusTextByResource(orderStatus: Int): String? {
        // Pairs statuses by shared text: 5 returns the same string as 1, and 6 the same as 3.
        // Codes other than 1, 2, 3, 5 and 6 return null.
        return when(orderStatus){
            2 -> StringUtils.getString(R.string.Zi)
            1,5 -> StringUtils.getString(R.string.S2)
            3,6 -> StringUtils.getString(R.string.W1)
            else -> null
        }
    }

}
