/*
 * Wraps a RecyclerView screen in a PtrFrameLayout pull-to-refresh frame that is also its own
 * PtrUIHandler. The init block installs the inflated header, registers this view for UI callbacks
 * and sets a PtrDefaultHandler that forwards refresh begin to the listener set through
 * setOnPullRefreshListener. Whether a pull may start is decided by the default check run against
 * the first direct RecyclerView child of the content. Header text follows the lifecycle callbacks
 * and, while dragging, the header crossing the refresh offset.
 */
package com.valrevan.gps.base.list.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewRecyclerHeaderBinding
import com.valrevan.gps.util.DebugLog
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrUIHandler
import `in`.srain.cube.views.ptr.indicator.PtrIndicator

/**
 * RecyclerView-compatible pull-to-refresh layout.
 *
 * - *Library*: [in.srain.cube.views.ptr.PtrFrameLayout]
 */
class PullRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PtrFrameLayout(
    context,
    attrs,
    defStyleAttr,
), PtrUIHandler {

    companion object

    interface OnPullRefreshListener {
        fun onRefresh()
    }

    /**
     * Declared before init, so it is already inflated when init hands its root to headerView;
     * attachToRoot is false for that reason.
     */
    private val headerBinding: ViewRecyclerHeaderBinding =
        ViewRecyclerHeaderBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Stays null until setOnPullRefreshListener is called, so a refresh started before then
     * triggers nothing.
     */
    private var refreshListener: OnPullRefreshListener? = null

    init {
        disableWhenHorizontalMove(true)
        // 允许刷新过程中显示头部
        setKeepHeaderWhenRefresh(true)
        // 设置下拉比例值
        setRatioOfHeaderHeightToRefresh(1.0f)
        headerView = headerBinding.root
        addPtrUIHandler(this)
        setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refreshListener?.onRefresh()
            }

            // Pass the RecyclerView inside the content so the check reports whether
            // the list is in its initial position
            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                return super.checkCanDoRefresh(frame, findContentRecyclerView(content), header)
            }
        })
    }

    /**
     * Looks only at direct children and returns the first RecyclerView; a deeper-nested list, a
     * non-ViewGroup content or no match gives null.
     */
    private fun findContentRecyclerView(content: View?): RecyclerView? {
        if (content is ViewGroup) {
            val childCount = content.childCount
            for (i in 0 until childCount) {
                val child = content.getChildAt(i)
                if (child is RecyclerView) {
                    return child
                }
            }
        }
        return null
    }

    override fun onUIRefreshComplete(frame: PtrFrameLayout) {
        DebugLog.d("PullRefreshLayout", "onUIRefreshComplete")
        headerBinding.tvRefreshState.setText(R.string.refresh_complete)
    }

    override fun onUIRefreshPrepare(frame: PtrFrameLayout) {
        DebugLog.d("PullRefreshLayout", "onUIRefreshPrepare")
        headerBinding.tvRefreshState.setText(R.string.pull_to_refresh)
    }

    override fun onUIRefreshBegin(frame: PtrFrameLayout) {
        DebugLog.d("PullRefreshLayout", "onUIRefreshBegin")
        headerBinding.tvRefreshState.setText(R.string.refreshing)
    }

    override fun onUIReset(frame: PtrFrameLayout) {
        DebugLog.d("PullRefreshLayout", "onUIReset")
    }

    override fun onUIPositionChange(frame: PtrFrameLayout, isUnderTouch: Boolean, status: Byte, ptrIndicator: PtrIndicator) {
        val offsetToKeepHeaderWhileLoading = frame.offsetToRefresh
        val currentPos = ptrIndicator.currentPosY
        val lastPos = ptrIndicator.lastPosY
        // Header moved up across offsetToRefresh since the last move: with offset 100, last 105
        // and current 98, the check is 99 <= 100 <= 105, so the prompt goes back to pull to
        // refresh.
        if (currentPos + 1 <= offsetToKeepHeaderWhileLoading
            && offsetToKeepHeaderWhileLoading <= lastPos
        ) {
            // Only a finger drag in the prepare state changes the text, so movement after release
            // or during refreshing leaves it alone.
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                headerBinding.tvRefreshState.setText(R.string.pull_to_refresh)
            }
        } else if (lastPos <= offsetToKeepHeaderWhileLoading
            && offsetToKeepHeaderWhileLoading < currentPos
        ) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                headerBinding.tvRefreshState.setText(R.string.release_to_refresh)
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }

    /**
     * Replaces any earlier listener; only one receives onRefresh.
     */
    fun setOnPullRefreshListener(listener: OnPullRefreshListener) {
        refreshListener = listener
    }
}
