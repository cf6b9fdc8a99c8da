/*
 * Backs the recording screens: it pages the device's recordings within a time window, by default
 * the last 30 days up to now in UTC, and in a chosen sort order. It also picks a current
 * recording, maps recording states to texts and device commands, and launches network requests
 * whose replies are published through LiveData. setTimeRange and setSortOrder both trigger a fresh
 * load through the base class's loadData, which reaches fetchPage and then loadVoiceList.
 * Load-more pages rely on the selectedVoiceId cursor that the previous page left behind.
 */
package com.valrevan.gps.module.record

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.VoiceStateUpdater
import com.valrevan.gps.base.deleteAllVoices
import com.valrevan.gps.base.deleteVoices as deleteVoicesRequest
import com.valrevan.gps.base.voiceCommandSender
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.item.VoiceItem
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.formatNow
import com.valrevan.gps.util.formatThirtyDaysAgo
import com.valrevan.gps.util.toOnOffText
import com.valrevan.gps.util.toUtcString
import kotlinx.coroutines.launch

class RecordViewModel : BaseApiViewModel() {
    /**
     * startTime and endTime override the default window only when both are set; if just one is
     * set, the 30-day default is used.
     */
    var startTime: String? = null
        private set
    var endTime: String? = null
        private set

    /**
     * This is the paging cursor: the voiceId of the last element of the most recent non-empty
     * page. It is sent as voiceId when loading more.
     */
    var selectedVoiceId: String? = null

    fun setTimeRange(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        // Both bounds are replaced before the reload, so the first page is already fetched with
        // the new window.
        loadData(isLoadMore = false, isReLoad = true)
    }

    var isAscending = false
        private set

    fun setSortOrder(asc: Boolean) {
        isAscending = asc
        loadData(isLoadMore = false, isReLoad = true)
    }

    /**
     * On a fresh load this is the last element of the page when ascending and the first when
     * descending. fetchLatestVoice compares against it to detect a new recording.
     */
    var selectedVoice: Voice? = null

    fun loadVoiceList(isLoadMore: Boolean) {
        viewModelScope.launch {
            var start = formatThirtyDaysAgo("yyyy-MM-dd HH:mm:ss").toUtcString()
            var end = formatNow("yyyy-MM-dd HH:mm:ss").toUtcString()
            if (startTime != null && endTime != null) {
                start = startTime!!
                end = endTime!!
            }

            // On a first page both values are null, so the request has no cursor. On load-more,
            // queryDirection is "1" when ascending and "0" when descending.
            val lastRecordId: String?
            val pageType: String?
            if (isLoadMore) {
                lastRecordId = selectedVoiceId
                pageType = if (isAscending) "1" else "0"
            } else {
                lastRecordId = null
                pageType = null
            }

            val response = NetworkApi.queryVoiceList(
                RecordRequest(
                    startTime = start,
                    endTime = end,
                    voiceId = lastRecordId,
                    queryDirection = pageType,
                    asc = isAscending
                )
            ).getOrNull()

            // A failed request (null) posts nothing, so the list keeps its current content. An
            // empty reply still posts an empty list but leaves the cursor unchanged.
            if (response != null) {
                if (response.size > 0) {
                    // For example, a page with ids [a, b, c] sets the cursor to c, whatever the
                    // sort order.
                    selectedVoiceId = response[response.size - 1].voiceId
                    if (!isLoadMore) {
                        selectedVoice =
                            if (isAscending) response[response.size - 1] else response[0]
                    }
                }
                val voiceItems = response.mapTo(ArrayList()) { VoiceItem(it) }
                postData(isLoadMore, voiceItems)
            }
        }
    }

    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        // The page number is ignored because paging here is driven by the voiceId cursor.
        loadVoiceList(isLoadMore)
    }

    /**
     * Fetches the first page without a cursor. If the recording chosen from it (last when
     * ascending, first otherwise) differs from selectedVoice, that single item is posted as a
     * load-more. The selectedVoiceId cursor is left unchanged.
     */
    fun fetchLatestVoice() {
        var start = formatThirtyDaysAgo("yyyy-MM-dd HH:mm:ss").toUtcString()
        var end = formatNow("yyyy-MM-dd HH:mm:ss").toUtcString()
        if (startTime != null && endTime != null) {
            start = startTime!!
            end = endTime!!
        }
        viewModelScope.launch {
            val response = NetworkApi.queryVoiceList(
                RecordRequest(
                    startTime = start,
                    endTime = end,
                    asc = isAscending
                )
            ).getOrNull()
            if (response != null && response.size > 0) {
                val latest = if (isAscending) response[response.size - 1] else response[0]
                if (selectedVoice?.voiceId != latest.voiceId) {
                    selectedVoice = latest
                    postData(true, listOf(VoiceItem(latest).apply { setAscending(isAscending) }), true)
                }
            }
        }
    }

    /**
     * Only states 1, 2, 3, 6, 7 and 8 count as recording; for example, state 4 or 5 returns false.
     */
    fun isRecordingState(voiceState: Int): Boolean {
        return voiceState == 1
                || voiceState == 2
                || voiceState == 3
                || voiceState == 6
                || voiceState == 7
                || voiceState == 8
    }

    /**
     * Only states 3 and 8 can be refused, and only when AppSession.version is one of 182 to 187.
     * Every other combination is allowed.
     */
    fun isVoiceAllowed(voiceState: Int): Boolean {
        return when {
            voiceState == 3 || voiceState == 8 -> {
                when (AppSession.version) {
                    182,183,184,185,186,187 -> false
                    else -> true
                }
            }

            else -> true
        }
    }

    /**
     * With quality 1 the command text is returned directly. For example, state 7 with on set gives
     * "CXLY,ON,60#", and state 3 with on unset gives "CXLY,OFF#". Any other quality takes an entry
     * from DeviceCommandMapper's list: index 3 for states 3 and 8 (a null duration becomes 0),
     * index 2 for states 2 and 7, and index 1 otherwise. It returns null when the mapper gives no
     * list.
     */
    fun buildVoiceCommand(voiceQuality: Int, voiceState: Int, on: Boolean, duration: Int?): String? {
        val commands = when (voiceQuality) {
            // Quality 1 uses fixed text commands, the others the device's command map
            1 -> {
                return when (voiceState) {
                    3,
                    8 -> {
                        if (on) {
                            "GQLY,${duration}#"
                        } else {
                            "CXLY,OFF#"
                        }
                    }

                    2, 7 -> {
                        if (on) {
                            "CXLY,ON,60#"
                        } else {
                            "CXLY,OFF#"
                        }
                    }

                    else -> {
                        String.format("GQSKLY,%s#", on.toOnOffText())
                    }
                }
            }

            else -> {
                when (voiceState) {
                    3, 8 -> {
                        DeviceCommandMapper.buildAlarmCommands(
                            AppSession.version,
                            on,
                            duration ?: 0
                        )?.get(3)
                    }

                    2, 7 -> {
                        DeviceCommandMapper.buildAlarmCommands(
                            AppSession.version,
                            on
                        )?.get(2)
                    }

                    else -> {
                        DeviceCommandMapper.buildAlarmCommands(AppSession.version, on)?.get(1)
                    }
                }
            }
        }
        return commands
    }

    /**
     * The six recording states each map to their own text. Any other state falls back to the saved
     * preference state, which defaults to 1.
     */
    fun getVoiceStateText(voiceState: Int): String {
        when (voiceState) {
            1 -> return StringUtils.getString(R.string.Zj)
            2 -> return StringUtils.getString(R.string.Yj)
            3 -> return StringUtils.getString(R.string.Xj)
            6 -> return StringUtils.getString(R.string.Wj)
            7 -> return StringUtils.getString(R.string.Vj)
            8 -> return StringUtils.getString(R.string.Uj)
        }
        var preState = PreferenceStore.getInt("preference_setting_voice_state", 1)
        val commands = DeviceCommandMapper.buildAlarmCommands(AppSession.version)
        // Fall back to state 3 when the saved state has no command on this device
        if (TextUtils.isEmpty(commands?.get(2)) && preState == 2) {
            PreferenceStore.putInt("preference_setting_voice_state", 3)
            preState = 3
        } else if (TextUtils.isEmpty(DeviceCommandMapper.buildAlarmCommands(AppSession.version)?.get(1)) && preState == 1) {
            PreferenceStore.putInt("preference_setting_voice_state", 3)
            preState = 3
        }
        // Any saved value other than 2 or 3, including the default 1, gives the ck text.
        when (preState) {
            2 -> return StringUtils.getString(R.string.bk)
            3 -> return StringUtils.getString(R.string.ak)
            else -> return StringUtils.getString(R.string.ck)
        }
    }

    /**
     * Holds the last reply of queryVoiceState. Each call replaces the previous value.
     */
    private val voiceStateResult = MutableLiveData<Result<VioceState>>()
    fun voiceStateLiveData(): LiveData<Result<VioceState>> = voiceStateResult

    /** Asks the device's recording state for the given quality; the reply goes to voiceStateLiveData. */
    fun queryVoiceState(voiceQuality: Int = 0) = launch(tryBlock = {
        voiceStateResult.value = NetworkApi.queryVoiceStatus(voiceQuality)
    })

    /** Sends a recording command: paramName is the built command text, voiceType the kind of switch. */
    fun submitVoiceCommand(paramName: String, voiceType: Int, paramKv: String?, voiceQuality: Int, durationTime: Int?) =
        launch(tryBlock = { voiceCommandSender(voiceType, paramName, paramKv, voiceQuality, durationTime) })

    /** voiceIds is one id or several joined by commas; the reply goes to delVoiceResult. */
    fun deleteVoices(voiceIds: String) = launch(tryBlock = { deleteVoicesRequest(voiceIds) })

    /** Deletes every recording of the current device for the quality; the reply goes to delAllVoiceResult. */
    fun deleteAll(voiceQuality: Int) = launch(tryBlock = { deleteAllVoices(voiceQuality) })

    /** Marks one recording as listened to; the reply is not kept. */
    fun markAsRead(voiceId: String) = launch(tryBlock = { VoiceStateUpdater(voiceId)() })

    private val deletedVoiceList = MutableLiveData<MutableList<Voice>>()
    /**
     * Exposed read-only; initK2Delete is what fills it.
     */
    fun k2Delete(): LiveData<MutableList<Voice>> = deletedVoiceList

    /** Loads the recycle bin of the current device; a failed request posts nothing. */
    fun initK2Delete() = launch(tryBlock = {
        val param = HashMap<String, Any>()
        param["carId"] = AppSession.preferenceDeviceId
        NetworkApi.getDeletedVoiceList(param).getOrNull()?.let {
            // The whole list is replaced with a mutable copy of the reply, not merged with earlier
            // results.
            deletedVoiceList.value = it.toMutableList()
        }
    })

    /**
     * Recordings of the calendar's selectable range (the last 60 days up to now, in UTC), so the
     * calendar can mark the days that have one. Loaded the first time it is read.
     */
    val voiceList: LiveData<List<Voice>> by lazy {
        // Because of the lazy block, the request runs once, on first read, using the value of
        // isAscending at that moment. Later sort changes do not refresh it.
        MutableLiveData<List<Voice>>().also { days ->
            launch(tryBlock = {
                val request = RecordRequest(
                    startTime = DateUtils.formatDaysAgo(60, "yyyy-MM-dd HH:mm:ss").toUtcString(),
                    endTime = formatNow("yyyy-MM-dd HH:mm:ss").toUtcString(),
                    asc = isAscending
                )
                NetworkApi.queryTimeWithVoice(request).getOrNull()?.let { days.value = it }
            })
        }
    }
}
