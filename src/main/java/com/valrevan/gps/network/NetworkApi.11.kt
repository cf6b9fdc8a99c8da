package com.valrevan.gps.network

import com.valrevan.gps.bean.AiHealthReport
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.bean.ProfileAlumIds
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.RemainCount
import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.network.base.BaseNetworkApi

/**
 * Every method wraps its service call in getResult, so callers get a Result rather than the raw
 * service response. service is typed by INetworkService.
 */
class NetworkApi : BaseNetworkApi<INetworkService>() {

    /**
 * Pet album list, paged
 */
suspend fun getPetAlbumListV2(petId:String, pageNum:Int, pageSize:Int): Result<List<PetAlbumItem>?> =
    getResult {
        // pageNum and pageSize are forwarded unchecked. No range check happens here.
        service.petAlbumListV2Request(petId, pageNum, pageSize)
    }

/**
 * Pet photo album
 */
suspend fun getPetAlbumV2(petId:String): Result<List<ProfileAlumIds>?> =
    getResult {
        service.petAlbumV2Request(petId)
    }

/**
 * Reminder details
 */
suspend fun getReminderDetail(reminderId:String): Result<ReminderDetailBean?> =
    getResult {
        service.reminderDetailRequest(reminderId)
    }

/**
 * Health report
 */
suspend fun getPetHealthReport(carId:String): Result<AiHealthReport?> =
    getResult {
        service.petHealthReportRequest(carId)
    }

/**
 * Remaining count for a pet
 */
suspend fun getRemainingCount(petId:String): Result<RemainCount?> =
    getResult {
        service.remainingCountRequest(petId)
    }

    /**
     * mapType and share may be null and are passed through as null, not replaced with defaults.
     */
    suspend fun getPetList(mapType: Int?, share:Int?): Result<List<PetListItem>?> =
        getResult {
            service.petListRequest(mapType, share)
        }

    /**
     * pet information
     */
    suspend fun getPetInfo(carId: String): Result<PetInfo?> =
        getResult {
            service.petInfoRequest(carId)
        }

    /**
     * Looked up by petId, whereas getPetInfo is keyed by carId. Both yield PetInfo.
     */
    suspend fun getPetInfoV2(petId: String): Result<PetInfo?> =
        getResult {
            service.petInfoV2Request(petId)
        }

    /**
     * Determine if the mobile phone features are available
     */
    suspend fun getPhoneAvailableFunc(request: String): Result<RelateFriendsFunc?> =
        getResult {
            service.phoneAvailableFuncRequest(request)
        }

    /**
     * Get purchased package information of the device
     */
    suspend fun getPurchasedInfo(carId: String?): Result<PackageBean?> =
        getResult {
            // A null carId is forwarded as it is rather than rejected here.
            service.purchasedInfoRequest(carId)
        }
}
