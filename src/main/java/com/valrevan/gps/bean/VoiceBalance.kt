package com.valrevan.gps.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 语音集群余额信息
 */
@Parcelize
data class VoiceBalance(
    var unlimited: Int = 0,

    var hdUnlimited: Int = 0,

    @SerializedName(value = "voiceBalance")
    var voiceBalanceMB: Double = 0.0, // 单位M
    @SerializedName(value = "voiceTotalTime")
    var voiceTotalMB: Double = 0.0,
    @SerializedName(value = "voiceUsedTime")
    var voiceUsedMB: Double = 0.0,

    @SerializedName(value = "hdVoiceBalance")
    var hdVoiceBalanceMB: Double = 0.0,
    @SerializedName(value = "hdVoiceTotalTime")
    var hdVoiceTotalMB: Double = 0.0,
    @SerializedName(value = "hdVoiceUsedTime")
    var hdVoiceUsedMB: Double = 0.0,

    var unlimitedExpireTime: String = "",
    var hdUnlimitedExpireTime: String = "",

    var voiceShowType: Int = 0,
): Parcelable
