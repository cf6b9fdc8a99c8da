/*
 * Plays Voice recordings one at a time through a single ExoPlayer and keeps each Voice's
 * isPlaying, isSelected and repeatTimes flags in step for the UI. playVoice loads a Voice as the
 * player's only media item, tagged with the Voice itself. onPlaybackStateChanged reads that tag
 * back, marks the item playing when ready and, on end, lets playNextAfter pick the neighbour in
 * playlist according to ascending. repeatTimes is set to 1 while playing, 2 when paused and 3 when
 * reset. updateProgress reschedules itself every second on handler, and release ends the player
 * for good.
 */
package com.valrevan.gps.module.record.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.valrevan.gps.R
import com.valrevan.gps.eventbus.EventBus

@StabilityInferred(parameters = 0)
class VoicePlayer(context: Context) : Player.EventListener {

    private var player: ExoPlayer = SimpleExoPlayer.Builder(context).build()
    /**
     * Set only by togglePlay; while true, the next togglePlay resumes instead of pausing.
     */
    var paused: Boolean = false
    var currentVoice: Voice? = null
    /**
     * The Voice whose media is loaded; playVoice clears the flags of the previous one when a
     * different Voice is loaded.
     */
    var preparedVoice: Voice? = null
    var playlist: ArrayList<Voice>? = null
    /**
     * Direction for playEdge and playNextAfter: true walks upward from index 0, false walks
     * downward from the last index.
     */
    var ascending: Boolean = false
    var callback: VoicePlayerListener? = null
    var playMode: PlayMode = PlayMode.LIST

    init {
        // Registers this object for the state callbacks that set isPlaying and advance the list.
        player.addListener(this)
    }

    /**
     * 重置所有语音条目的显示状态。
     *
     * 遍历当前播放列表，将每条 [Voice.isSelected] 置为 false，
     * [Voice.repeatTimes] 置为 3。
     */
    fun resetVoices() {
        playlist?.forEach {
            it.isSelected = false
            it.repeatTimes = 3
        }
    }

    fun release() {
        player.stop()
        player.release()
        callback = null
        // Cancels pending progressTask runs so updateProgress no longer reaches the released
        // player.
        handler.removeCallbacksAndMessages(null)
    }

    fun playEdge() {
        resetVoices()
        val realList = playlist
        realList?.let { list ->
            playMode = PlayMode.LIST
            if (list.isNotEmpty()) {
                // With three items, ascending starts at list[0] and descending at list[2]; an
                // empty list plays nothing.
                val item = if (ascending) list[0] else list[list.size - 1]
                playVoice(item)
            }
        }
    }

    /**
     * 构造并播放一个语音任务。
     *
     * 如果 [voice.url] 为空，弹出错误提示并立即返回；否则在目标与上一个已准备好的语音不同时清除后者的选中状态，
     * 保存当前语音引用，设置播放项并立即开始播放，随后将重复次数置为 1、选中状态置为 true 并刷新进度。
     *
     * @param voice 要播放的目标录音对象。
     */
    fun playVoice(voice: Voice) {
        if (TextUtils.isEmpty(voice.url)) {
            ToastUtils.showLong(R.string.ie)
            return
        }
        if (preparedVoice != voice) {
            preparedVoice?.apply {
                isPlaying = false
                isSelected = false
                repeatTimes = 3
            }
        }
        preparedVoice = voice
        currentVoice = voice
        val builder = MediaItem.Builder()
            .setMediaId(voice.voiceId)
            .setTag(voice)
            .setUri(Uri.parse(voice.url))
        val realBuilder = builder.build()
        player.setMediaItem(realBuilder)
        player.playWhenReady = true
        // isPlaying is not set here; it becomes true in onPlaybackStateChanged once the player
        // reports STATE_READY.
        player.prepare()
        player.play()
        voice.apply {
            repeatTimes = 1
            isSelected = true
        }
        updateProgress()
    }

    /**
     * 切换语音的播放与暂停状态。
     *
     * 设置播放模式为单条播放，并根据 [paused] 的当前值决定操作：
     * - 未暂停且语音正在播放时：暂停播放，将 [paused] 置为 true，更新 [voice.repeatTimes] 为 2，
     *   停止 [playWhenReady]，回调 [VoicePlayerListener.onPlayStop]，并通过 [EventBus] 广播播放停止事件。
     * - 已暂停时：恢复播放，将 [paused] 置为 false，更新 [voice.repeatTimes] 为 1，
     *   开启自动播放，并广播播放开始事件，随后触发进度刷新。
     *
     * @param voice 当前操作的目标语音对象。
     */
    fun togglePlay(voice: Voice) {
        playMode = PlayMode.SINGLE
        if (TextUtils.isEmpty(voice.url)) {
            ToastUtils.showLong(R.string.ie)
            return
        }
        if (!paused) {
            // isPlaying is only set at STATE_READY, so a tap before the media is ready neither
            // pauses nor sets paused.
            if (voice.isPlaying) {
                player.pause()
                paused = true
                voice.repeatTimes = 2
                player.playWhenReady = false
                callback?.onPlayStop(voice)
                EventBus.post("play_event", false)
                // Stops the progress loop; the resume branch restarts it through updateProgress.
                handler.removeCallbacks(progressTask)
            }
        } else {
            player.playWhenReady = true
            player.play()
            paused = false
            voice.repeatTimes = 1
            EventBus.post("play_event", true)
            updateProgress()
        }
    }

    fun playOrStop(voice: Voice) {
        playMode = PlayMode.SINGLE
        if (TextUtils.isEmpty(voice.url)) {
            ToastUtils.showLong(R.string.ie)
            return
        }
        if (!voice.isPlaying) {
            playVoice(voice)
        } else {
            // stop() takes the player to idle, which also makes onPlaybackStateChanged clear the
            // tagged Voice and call onPlayComplete.
            player.stop()
            player.playWhenReady = false
            voice.apply {
                isSelected = false
                repeatTimes = 3
            }
            // Removes every queued progressTask, ending the one-second loop.
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 根据当前节点在列表中的位置，自动播放下一条语音或结束播放。
     *
     * 升序时向后取，降序时向前取；若已到列表末尾则回调 [VoicePlayerListener.onPlayComplete] 并重置选中状态。
     * 当前节点不在列表中时不做处理。
     *
     * @param curNode 当前正在播放或刚完成的语音节点。
     */
    fun playNextAfter(curNode: Voice?) {
        if (curNode != null) {
            val realList = playlist
            realList?.let { list ->
                resetVoices()
                // Matched by voiceId rather than by reference, so a separate Voice object with the
                // same id still finds its place.
                val index = list.indexOfFirst { it.voiceId == curNode.voiceId }
                if (index < 0) return@let
                // Ascending at index 2 of a three-item list gives 3, out of range, so the end is
                // reached; descending at index 0 gives -1 with the same result.
                val nextIndex = if (ascending) index + 1 else index - 1
                val nextVoice: Voice? = if (ascending) {
                    if (nextIndex < list.size) list[nextIndex] else null
                } else {
                    if (nextIndex >= 0) list[nextIndex] else null
                }
                if (nextVoice == null) {
                    curNode.isPlaying = false
                    curNode.isSelected = false
                    callback?.onPlayComplete(curNode)
                }
                nextVoice?.let { playVoice(it) }
            }
        }
    }

    fun seekToProgress(progress: Int) {
        if (currentVoice?.isPlaying == true) {
            currentVoice?.let {
                // progress is a percentage and duration times 1000 gives milliseconds; 50 with a
                // duration of 30 seeks to 15000.
                val curProgress = (progress / 100f) * (it.duration * 1000)
                player.seekTo(curProgress.toLong())
            }
        }
    }

    fun setPlaying(state: Boolean) {
        player.playWhenReady = state
    }

    override fun onPlaybackStateChanged(state: Int) {
        val curMediaItem = player.currentMediaItem
        // The Voice attached by setTag in playVoice; null when nothing is loaded or the tag is not
        // a Voice.
        var curNode = (curMediaItem?.playbackProperties?.tag as? Voice)
        when (state) {
            Player.STATE_ENDED -> {
                // An ended item advances the list, or reports completion when there is no
                // neighbour in the current direction.
                playNextAfter(curNode)
            }
            Player.STATE_IDLE -> {
                curNode?.apply {
                    isPlaying = false
                    isSelected = false
                    repeatTimes = 3
                }
                callback?.onPlayComplete(curNode)
            }
            Player.STATE_READY -> {
                curNode?.isPlaying = true
                callback?.onPlayStart(curNode)
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }

    fun stopPlayback() {
        player.stop()
        currentVoice?.apply {
            isPlaying = false
            isSelected = false
            repeatTimes = 3
        }
    }

    private val progressTask = Runnable {
        updateProgress()
    }
    /**
     * Built without a Looper, so it binds to the looper of the thread constructing VoicePlayer and
     * runs progressTask there; its callback returns false and handles nothing itself.
     */
    private val handler = Handler { msg ->
        false
    }

    fun updateProgress() {
        // Returning here without rescheduling is what ends the loop once playback is idle or
        // finished.
        if (player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED)
            return
        // While paused the loop keeps rescheduling every second but posts no progress.
        if (player.playWhenReady) {
            currentVoice?.position = player.currentPosition
            // Position as a whole percentage of duration, e.g. 15000 ms of 60000 ms gives 25,
            // which is stored in sortIndex.
            val mainHandle = (player.currentPosition * 100f / player.duration).toInt()
            currentVoice?.sortIndex = mainHandle

            EventBus.post("record_cur_progress", currentVoice)
        }
        LogUtils.e("updateProgressBar")
        // Remove scheduled updates.
        handler.removeCallbacks(progressTask)
        // Schedule the next update.
        handler.postDelayed(progressTask, 1_000)
    }
}
