package com.valrevan.gps.network

import androidx.compose.runtime.internal.StabilityInferred
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.PetJourneyPage
import com.valrevan.gps.bean.PetJourneyQuery
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.TrackUsedDay
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.bean.ViabilityScore
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.base.BaseNetworkApi

// Each query wraps its service call in getResult.
class NetworkApi : BaseNetworkApi<INetworkService>() {

    suspend fun queryPointDuration(carId: String): Result<PointTime> {
        return getResult { queryPointDurationCall(carId) }
    }

    /**
     * get vaccination reminder information
     *
     * @param carId car id
     */
    suspend fun queryVaccineReminder(
        carId: String,
        pageSize: Int,
        pageIndex: Int
    ): Result<List<VaccineBean>> {
        return getResult { queryVaccineReminderCall(carId, pageSize, pageIndex) }
    }

    /**
     * The result type is nullable, so a successful Result may still hold no balance; callers must
     * check for null as well as for failure.
     */
    suspend fun queryVoiceBalance(): Result<VoiceBalance?> {
        return getResult { queryVoiceBalanceCall() }
    }

    suspend fun queryViabilityTrend(carId: String): Result<List<ViabilityScore>> {
        return getResult { queryViabilityTrendCall(carId) }
    }

    /** get push of query alarm switch setting info  */
    suspend fun queryReceivingAlarmSwitchInfo(): Result<List<PushInfo>> {
        return getResult { queryReceivingAlarmSwitchInfoCall() }
    }

    /**
     * Keyed by pet id instead of car id. Paging values are forwarded unchanged, so their base and
     * limits are set by the service.
     */
    suspend fun queryVaccineReminderV2(
        petId: String,
        pageSize: Int,
        pageIndex: Int
    ): Result<List<VaccineBean>> {
        return getResult { queryVaccineReminderV2Call(petId, pageSize, pageIndex) }
    }

    suspend fun queryTotalMileage(
        deviceId: String,
        sceneType: Int
    ): Result<Mileages> {
        // sceneType is forwarded as given; no range is checked here.
        return getResult { queryTotalMileageCall(deviceId, sceneType) }
    }

    suspend fun queryTimeWithVoice(request: RecordRequest): Result<List<Voice>> {
        return getResult { queryTimeWithVoiceCall(request) }
    }

    /**
     * As with queryVoiceBalance, a success here may carry null, so callers must not assume package
     * info exists.
     */
    suspend fun queryPosDurationPackageInfo(): Result<TrackUsedDay?> {
        return getResult { queryPosDurationPackageInfoCall() }
    }

    suspend fun queryUserInfo(): Result<User> {
        return getResult { queryUserInfoCall() }
    }

    suspend fun queryPetJourney(request: PetJourneyQuery): Result<PetJourneyPage> {
        return getResult { queryPetJourneyCall(request) }
    }

}
