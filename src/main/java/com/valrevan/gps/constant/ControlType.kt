package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class ControlType {
    /**
     * Values run from 0 to 4; SELECT is 0.
     */
    companion object {
        const val SELECT = 0 // 选项
        const val SET = 1  //  输入
        const val CONTROL = 2  //  控制
        const val VOICE = 3  //  语音
        const val CUSTOMIZE = 4  //  定制 动态变化
    }
}
