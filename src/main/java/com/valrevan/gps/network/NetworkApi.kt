package com.valrevan.gps.network

import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PetHealthyData
import com.valrevan.gps.bean.PetJourneyPage
import com.valrevan.gps.bean.PetJourneyQuery
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.ProviderInfo
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.TrackUsedDay
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.bean.ViabilityScore
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.base.BaseResponse

/**
 * Every method suspends and returns a nullable BaseResponse, so callers need a coroutine and must
 * handle null as well as the wrapped payload.
 */
object NetworkApi {

    suspend fun queryUserInfo(): BaseResponse<User>? {
        // Only this call passes the response through processUserInfoResponse before returning it;
        // every other method returns the service result unchanged.
        return processUserInfoResponse(service.queryUserInfo())
    }

    suspend fun queryReceivingAlarmSwitchInfo(): BaseResponse<MutableList<PushInfo>>? {
        return service.queryReceivingAlarmSwitchInfo()
    }

    suspend fun queryParentUserInfo(): BaseResponse<MutableList<ProviderInfo>>? {
        return service.queryParentUserInfo()
    }

    suspend fun queryPointDuration(carId: String): BaseResponse<PointTime>? {
        return service.queryPointDuration(carId)
    }

    suspend fun queryTotalMileage(deviceId: String, sceneType: Int): BaseResponse<Mileages>? {
        return service.queryTotalMileage(deviceId, sceneType)
    }

    // Uses the service's default value for its first parameter
    suspend fun queryPosDurationPackageInfo(): BaseResponse<TrackUsedDay>? {
        return service.queryPosDurationPackageInfo()
    }

    suspend fun queryTimeWithVoice(request: RecordRequest): BaseResponse<MutableList<Voice>>? {
        return service.queryTimeWithVoice(request)
    }

    /**
     * The map's keys and values are forwarded as given.
     */
    suspend fun queryPackageList(request: HashMap<String, Any>): BaseResponse<MutableList<PackageBean>>? {
        return service.queryPackageList(request)
    }

    suspend fun queryVaccineReminder(
        carId: String,
        pageIndex: Int,
        pageSize: Int
    ): BaseResponse<MutableList<VaccineBean>>? {
        return service.queryVaccineReminder(carId, pageIndex, pageSize)
    }

    suspend fun queryVaccineReminderV2(
        petId: String,
        pageIndex: Int,
        pageSize: Int
    ): BaseResponse<MutableList<VaccineBean>>? {
        // Same paging and result type as queryVaccineReminder, but keyed by petId instead of
        // carId, so the two ids must not be swapped.
        return service.queryVaccineReminderV2(petId, pageIndex, pageSize)
    }

    suspend fun queryViabilityTrend(
        carId: String
    ): BaseResponse<MutableList<ViabilityScore>>? {
        return service.queryViabilityTrend(carId)
    }

    suspend fun queryPetHealthyData(
        carId: String,
        startTime: String,
        endTime: String
    ): BaseResponse<PetHealthyData>? {
        return service.queryPetHealthyData(carId, startTime, endTime)
    }

    suspend fun queryPetJourney(request: PetJourneyQuery): BaseResponse<PetJourneyPage>? {
        return service.queryPetJourney(request)
    }
}
