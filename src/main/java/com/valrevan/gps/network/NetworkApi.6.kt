package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.bean.EditAlbumBean
import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.network.base.BaseNetworkApi

// Suspend calls that delete or edit pets, albums, reminders, wifi and system messages.
// Each call runs its service request through getResult and returns the wrapped result.
class NetworkApi : BaseNetworkApi<INetworkService>() {

    /**
     * The map goes to the service unchanged and no keys are checked here, so the caller must
     * supply every field the request needs.
     */
    suspend fun deleteDewormingReminder(request: HashMap<String, Any>): Result<String> {
        // The service call sits inside the lambda, so getResult decides when and whether it runs.
        return getResult { service.deleteDewormingReminder(request) }
    }

    suspend fun deletePet(petId: String): Result<String> {
        return getResult { service.deletePet(petId) }
    }

    /**
     * An empty or duplicate-laden id list is not rejected here; it reaches the service as given.
     */
    suspend fun deletePetAlbum(ids: List<String>): Result<String> {
        return getResult { service.deletePetAlbum(ids) }
    }

    suspend fun deleteReminder(reminderIds: List<String>): Result<String> {
        return getResult { service.deleteReminder(reminderIds) }
    }

    suspend fun deleteSystemMsg(request: HashMap<String, Any>): Result<String> {
        return getResult { service.deleteSystemMsg(request) }
    }

    suspend fun deleteVaccineReminder(request: HashMap<String, Any>): Result<String> {
        return getResult { service.deleteVaccineReminder(request) }
    }

    suspend fun deleteWifi(id: String): Result<String> {
        return getResult { service.deleteWifi(id) }
    }

    suspend fun editAlbum(bean: EditAlbumBean): Result<String> {
        return getResult { service.editAlbum(bean) }
    }

    suspend fun editDewormingReminder(dewormingBean: DewormingBean): Result<String> {
        return getResult { service.editDewormingReminder(dewormingBean) }
    }

    /**
     * Takes the same bean as editDewormingReminder but calls the service's V2 method. The caller
     * picks which one.
     */
    suspend fun editDewormingReminderV2(dewormingBean: DewormingBean): Result<String> {
        return getResult { service.editDewormingReminderV2(dewormingBean) }
    }

    suspend fun editReminder(reminderDetail: ReminderDetailBean): Result<String> {
        return getResult { service.editReminder(reminderDetail) }
    }

    suspend fun editReminderV2(reminderDetail: ReminderDetailBean): Result<String> {
        return getResult { service.editReminderV2(reminderDetail) }
    }

}
