/*
 * Gives Int codes for the music to play: 0 selects the default track and 1–5 select numbered ones.
 * @IntDef limits annotated values to these six codes at lint time.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * describe: 播放的音乐类型，0表示使用默认音乐
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    MusicType.MUSIC_DEFAULT,
    MusicType.MUSIC_1,
    MusicType.MUSIC_2,
    MusicType.MUSIC_3,
    MusicType.MUSIC_4,
    MusicType.MUSIC_5

)
annotation class MusicType {
    companion object {
        const val MUSIC_DEFAULT: Int = 0 //默认音乐
        const val MUSIC_1: Int = 1
        const val MUSIC_2: Int = 2
        const val MUSIC_3: Int = 3
        const val MUSIC_4: Int = 4
        const val MUSIC_5: Int = 5
    }
}
