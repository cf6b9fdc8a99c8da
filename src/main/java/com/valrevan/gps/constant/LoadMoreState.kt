/*
 * Lists the seven paging-footer states as Int codes 0–6 and uses @IntDef to restrict annotated
 * values to them. With SOURCE retention the annotation is only checked by lint and leaves no trace
 * at runtime.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * describe: 分页加载的状态
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    LoadMoreState.GONE,
    LoadMoreState.LOADING,
    LoadMoreState.ERROR,
    LoadMoreState.NO_NETWORK,
    LoadMoreState.NO_MORE,
    LoadMoreState.SPACE,
    LoadMoreState.NORMAL,
)
annotation class LoadMoreState {
    companion object {
        const val GONE: Int = 0 //隐藏
        const val LOADING: Int = 1
        const val ERROR: Int = 2
        const val NO_NETWORK: Int = 3
        const val NO_MORE: Int = 4
        const val SPACE: Int = 5
        const val NORMAL: Int = 6 //正常状态
    }

}
