/*
 * Gives Int codes for a screen's overall state, from 0 for normal through 4 for empty, with
 * @IntDef constraining annotated values. Unlike LoadMoreState, 0 here means the normal state
 * rather than hidden.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * describe: 界面状态
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    PageState.NORMAL,
    PageState.LOADING,
    PageState.LOAD_ERROR,
    PageState.NO_NETWORK,
    PageState.EMPTY
)
annotation class PageState {

    companion object {
        const val NORMAL: Int = 0
        const val LOADING: Int = 1
        const val LOAD_ERROR: Int = 2
        const val NO_NETWORK: Int = 3
        const val EMPTY: Int = 4
    }


}
