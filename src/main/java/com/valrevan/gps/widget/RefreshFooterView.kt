package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * Load-more footer of the app's SmartRefreshLayout lists: the classic state text and progress of
 * [ClassicsFooter]. Set with setRefreshFooter.
 */
class RefreshFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClassicsFooter(context, attrs)
