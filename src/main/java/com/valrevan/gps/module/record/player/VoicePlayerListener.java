/*
 * Receives playback start, stop and completion events, each with the affected Voice, which may be
 * null.
 */
package com.valrevan.gps.module.record.player;

import androidx.annotation.Nullable;

/**
 * 语音播放的回调监听
 */
public interface VoicePlayerListener {

    void onPlayStart(@Nullable Voice voice);

    void onPlayStop(@Nullable Voice voice);

    void onPlayComplete(@Nullable Voice voice);
}
