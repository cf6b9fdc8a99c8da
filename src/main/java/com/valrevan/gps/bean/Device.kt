/*
 * Holds one tracking device's details and its nested status for a multi-type list, and can be
 * parcelled between screens. Its helpers turn those fields into display text and flags: sceneType
 * 1 switches the name and second line to client fields, and both signal helpers read carStatusVo,
 * return no signal when offline, then bucket the value into a localized label.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valrevan.gps.R
import kotlinx.parcelize.Parcelize

/**
 * 设备信息
 *
 * @param activeTime: 激活时间
 * @param machineName: 机器名称
 * */
@Parcelize
data class Device(
    val activeTime: String?,
    val imei: String,val machineName: String?, val serviceStatus: Int, val deviceId: String, val machineType: Int
    , var carStatusVo: DeviceStatus?,
    val expired:Int?,var isExpand: Boolean?, var sceneType:Int?,
    var listType: Int?,
    var iconType: Int?, var imageURL: String?, var fileId:String?=null, var toClientUserName:String?, var nickName: String?
    , var userId: String?

    , val carNO: String?, val iccid: String?, val simNO: String?
    , val toClientUserId: String?
    , val initiator: Int?, val expTime: String?, val day: String? = ""
    , val isRenew: Int?, val labelType: Int?
    , val carType: Int?
    , val share: Int?,
    var isChoose: Boolean,
    override val itemType: Int,
    var isLightOn: Boolean = false,
    var isSoundOn: Boolean = false
) : Parcelable, MultiItemEntity {

    /**
     * Returns the same itemType the multi-item adapter reads through MultiItemEntity.
     */
    fun getViewType(): Int {
        return itemType
    }

    /**
     * Only an expired value of exactly 0 counts; null or any other value gives false.
     */
    val isMembership: Boolean
        get() = expired == 0

    // 服务正常、未过期且已激活时才显示标记
    val displayMarker: Boolean
        get() {
            var state = false
            // Only expired equal to 1 blocks the marker here; a null expired falls through to the
            // service and activation check.
            if (expired == 1) {
                return state
            } else if (this.serviceStatus == 1 && !TextUtils.isEmpty(activeTime)) {
                state = true
            }
            return state
        }

    fun getDisplayIconType(): Int {
        // Always 32, whatever iconType holds.
        return 32
    }

    fun isOnline():Boolean{
        // A null status or a null online field counts as offline.
        return carStatusVo?.online == 1
    }

    fun getDisplayName(): String {
        // Only sceneType 1 uses nickName; any other value, null included, uses machineName, and a
        // missing name becomes an empty string.
        when (sceneType) {
            1 -> return nickName ?: ""
        }
        return machineName ?: ""
    }

    fun getDisplayPhone(): String {
        // Scene 1 shows the client label with the client name, or "-" if it is null; otherwise the
        // IMEI label, a full-width colon and the IMEI.
        return if (sceneType == 1) {
            StringUtils.getString(R.string.label_client_user) + (toClientUserName ?: "-")
        } else {
            StringUtils.getString(R.string.label_imei) + "\uff1a" + imei
        }
    }

    fun getNetWorkStrength(): String {
        // A null, empty or non-numeric status or signal value counts as 0, and an offline device
        // always reads as no signal, whatever its last value. Example: online with 15 gives medium,
        // since 11 to 20 is medium.
        val power = carStatusVo?.wirelessNetwork?.toIntOrNull() ?: 0
        if (!isOnline()) {
            return StringUtils.getString(R.string.signal_none)
        }
        if (power < 1) {
            return StringUtils.getString(R.string.signal_none)
        } else if (power <= 10) {
            return StringUtils.getString(R.string.signal_weak)
        } else if (power <= 20) {
            return StringUtils.getString(R.string.signal_medium)
        } else {
            return StringUtils.getString(R.string.signal_strong)
        }
    }

    fun getGpsSignal(): String {
        // A null status counts as 0 satellites, and the offline check wins. Example: online with 5
        // gives medium, since 4 to 7 is medium, 1 to 3 weak and 8 or more strong.
        val num = carStatusVo?.overallCnt ?: 0
        if (!isOnline()) {
            return StringUtils.getString(R.string.signal_none)
        }
        if (num < 1) {
            return StringUtils.getString(R.string.signal_none)
        } else if (num < 4) {
            return StringUtils.getString(R.string.signal_weak)
        } else if (num <= 7) {
            return StringUtils.getString(R.string.signal_medium)
        } else {
            return StringUtils.getString(R.string.signal_strong)
        }
    }

    fun isLegacyDevice(): Boolean {
        return machineType == 194 || machineType == 340
    }

    fun isShare(): Boolean {
        // Only a share value of exactly 1 is true; null is false.
        return share == 1
    }
}
