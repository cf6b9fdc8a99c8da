/*
 * Loads pages of voice records for a time window and keeps a cursor for further pages. The window
 * is the last 30 days up to now, in UTC, unless both bounds were set through setTimeRange.
 * fetchPage routes base-class page requests to loadVoices. loadVoices stores the last voice id of
 * each non-empty page and sends it back with a direction flag when loading more. loadCurrentVoice
 * re-queries the same window and posts a single item only when the leading voice changed; the
 * state helpers map numeric voice states to playability and label text.
 */
package com.valrevan.gps.module.record

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.item.VoiceItem
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.DateUtils
import kotlinx.coroutines.launch

class HdVoiceViewModel : BaseApiViewModel() {
    
    /**
     * Both bounds are set together and only by setTimeRange; while either is null, queries use the
     * default 30-day window.
     */
    var startTime: String? = null
        private set
    var endTime: String? = null
        private set
    /**
     * Cursor for paging: the voiceId of the last voice in the most recent non-empty page.
     */
    var lastVoiceId: String? = null
    var ascending: Boolean = false
        private set
    var currentVoice: Voice? = null
    
    /**
     * Stores the order and then calls loadData(false, true) so the list is requested again in the
     * new order.
     */
    fun updateAscending(ascending: Boolean) {
        this.ascending = ascending
        loadData(false, true)
    }
    
    fun setTimeRange(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        loadData(false, true)
    }
    
    fun loadCurrentVoice() {
        // Default window: 30 days ago up to now, each formatted and converted by
        // DateUtils.toUtcString.
        var start = DateUtils.toUtcString(DateUtils.formatThirtyDaysAgo("yyyy-MM-dd HH:mm:ss"))
        var end = DateUtils.toUtcString(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))
        val savedStart = startTime
        val savedEnd = endTime
        // A saved window replaces the default only when both ends are non-null.
        if (savedStart != null && savedEnd != null) {
            start = savedStart
            end = savedEnd
        }
        
        viewModelScope.launch {
            val request = RecordRequest(
                startTime = start, endTime = end,
                asc = ascending, voiceQuality = 1
            )
            val resp = NetworkApi.queryVoiceList(request)
            resp.getOrNull()?.let {
                if (it.isNotEmpty()) {
                    // Picks the list's last voice when ascending and its first otherwise, the same
                    // choice loadVoices makes for currentVoice.
                    val voice = if (ascending) it.last() else it.first()
                    // Posts only when the leading voice id differs from currentVoice, so repeated
                    // calls with an unchanged result post nothing.
                    if (currentVoice?.voiceId != voice.voiceId) {
                        currentVoice = voice
                        val item = VoiceItem(voice)
                        item.setAscending(ascending)
                        postData(true, arrayListOf(item), true)
                    }
                }
            }
        }
    }

    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        loadVoices(isLoadMore)
    }

    private fun loadVoices(isLoadMore: Boolean) {
        viewModelScope.launch {
            var start = DateUtils.toUtcString(DateUtils.formatThirtyDaysAgo("yyyy-MM-dd HH:mm:ss"))
            var end = DateUtils.toUtcString(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))
            val savedStart = startTime
            val savedEnd = endTime
            if (savedStart != null && savedEnd != null) {
                start = savedStart
                end = savedEnd
            }
            
            val request = RecordRequest(
                startTime = start, endTime = end,
                voiceId = if (isLoadMore) lastVoiceId else null,
                queryDirection = if (isLoadMore) {
                    if (ascending) "1" else "0"
                } else null,
                asc = ascending, voiceQuality = 1
            )
            
            val resp = NetworkApi.queryVoiceList(request)
            resp.getOrNull()?.let { voices ->
                if (voices.isNotEmpty()) {
                    // The cursor only advances on a non-empty page, so after an empty page the
                    // next load-more repeats the same cursor.
                    lastVoiceId = voices.last().voiceId
                    if (!isLoadMore) {
                        currentVoice = if (ascending) voices.last() else voices.first()
                    }
                }
                
                // An empty page is still posted; a failed request (getOrNull() returns null) posts
                // nothing at all.
                val items = voices.map { voice -> VoiceItem(voice) }
                postData(isLoadMore, items)
            }
        }
    }

    /**
     * States 1, 2, 3, 6, 7 and 8 count as playable; they are also the states that get their own
     * label below.
     */
    fun isPlayableState(voiceState: Int): Boolean {
        return voiceState == 1 || voiceState == 2 || voiceState == 3 ||
                voiceState == 6 || voiceState == 7 || voiceState == 8
    }

    fun getVoiceStateText(voiceState: Int): String {
        return when (voiceState) {
            1 -> StringUtils.getString(R.string.Zj)
            2 -> StringUtils.getString(R.string.Yj)
            3 -> StringUtils.getString(R.string.Xj)
            6 -> StringUtils.getString(R.string.Wj)
            7 -> StringUtils.getString(R.string.Vj)
            8 -> StringUtils.getString(R.string.Uj)
            else -> {
                // For any other state, cache versions 140 and 141 always get the ck label,
                // whatever the stored preference says.
                val version = AppSession.cacheVersion
                if (version == 140 || version == 141) {
                    return StringUtils.getString(R.string.ck)
                }
                // Otherwise the stored voice-state preference picks the label; a missing value or
                // one outside 1 to 3 gives ck.
                return when (PreferenceStore.getInt("preference_setting_voice_state", 1)) {
                    1 -> StringUtils.getString(R.string.ck)
                    2 -> StringUtils.getString(R.string.bk)
                    3 -> StringUtils.getString(R.string.ak)
                    else -> StringUtils.getString(R.string.ck)
                }
            }
        }
    }
}
