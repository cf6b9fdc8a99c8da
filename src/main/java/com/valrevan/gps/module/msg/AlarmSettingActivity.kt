/*
 * Shows the alarm push switches as a list and flips one when the user taps it. On create it asks
 * the view model for the switches, gives the list that same view model, and observes
 * engineeringOnOff for toggle results. A tap shows progress, requests the opposite of the row's
 * current state and records the row in selectedItem. handleToggleResult then hides progress and
 * either flips the matching row on success or shows a toast on failure.
 */
package com.valrevan.gps.module.msg

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.databinding.ActivityBaseRecyclerBinding
import com.valrevan.gps.item.PushInfoItem

class AlarmSettingActivity :
    BaseActivity<ActivityBaseRecyclerBinding>(ActivityBaseRecyclerBinding::inflate), View.OnClickListener {

    private val viewModel by viewModels<MsgSettingViewModel>()

    /** 正在切换开关的条目 */
    internal var selectedItem: PushInfoItem? = null

    /** 切换成功后，在列表中翻转同类型条目的开关状态 */
    internal fun handleToggleResult(result: Result<*>) {
        // Progress is hidden for every result, including a success that finds no selected row.
        hideProgress()
        if (result.isSuccess) {
            val selectedItem = selectedItem ?: return
            viewBinding.viewRecycler.getViewData().forEach {
                // Rows are matched by type, not by identity. The return stops at the first match,
                // so only one row flips: for example, a row with isOpen true becomes false and
                // only that row is redrawn.
                if (it is PushInfoItem && it.value.type == selectedItem.value.type) {
                    it.value.isOpen = !it.value.isOpen
                    viewBinding.viewRecycler.updateItem(it)
                    return
                }
            }
        } else {
            ToastUtils.showLong(R.string.bg)
        }
    }

    override fun onClick(v: View?) {
    }

    override fun getPageName(): String = "login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        initObserve()
    }

    private fun initData() {
        viewModel.queryAlarmSwitches()
    }

    private fun initView() {
        viewBinding.viewNavigation.setTitle(getString(R.string.d0))
        viewBinding.viewRecycler.setup(XRecyclerView.Builder()
            .setViewModel(viewModel)
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .addItemDecoration(DividerItemDecoration(this@AlarmSettingActivity, DividerItemDecoration.VERTICAL))
            .setItemClickListener(object : XRecyclerView.ItemClickListener {
                override fun onItemClick(
                    parent: RecyclerView,
                    view: View,
                    viewData: ViewData<*>,
                    position: Int,
                    id: Long
                ) {
                    when (viewData) {
                        is PushInfoItem -> {
                            showProgress()
                            // The request carries the negated state, and the row itself is only
                            // changed later, once the observed result reports success.
                            viewModel.toggleAlarm(type = viewData.value.type, open = !viewData.value.isOpen)
                            selectedItem = viewData
                        }
                    }
                }
            })
            .setItemEventListener(object : XRecyclerView.ItemEventListener {
                override fun onItemEvent(
                    parent: RecyclerView,
                    view: View,
                    viewData: ViewData<*>,
                    position: Int,
                    id: Long,
                    extra: Any?
                ) {
                }

            })
        )
    }

    private fun initObserve() {
        viewModel.engineeringOnOff.observe(this) { result -> handleToggleResult(result) }
    }
}
