package com.valrevan.gps.module.record.player;

/**
 * 语音播放方式
 */
public enum PlayMode {
    SINGLE, //单曲循环
    LOOP, //列表循环
    LIST, //列表播放
    SHUFFLE; //随机播放

    /**
     * @return Returns all audio playback modes
     */
    public static PlayMode[] allModes() {
        // Builds a new array on each call, in declaration order.
        return new PlayMode[]{SINGLE, LOOP, LIST, SHUFFLE};
    }
}
