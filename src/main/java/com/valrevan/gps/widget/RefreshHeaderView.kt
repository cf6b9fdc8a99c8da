package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * Pull-to-refresh header of the app's SmartRefreshLayout lists: the classic arrow, state text
 * and progress of [ClassicsHeader]. Set with setRefreshHeader or placed in the layout.
 */
class RefreshHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClassicsHeader(context, attrs)
