/*
 * Base page for a list of device commands shown in an XRecyclerView backed by CommandViewModel.
 * Subclasses supply getCommands, which onViewCreated submits once to the view model before the
 * click handlers are wired. Taps on a CommandItem go to onCommandSelected, and successful command
 * results from the view model's LiveData go to onCommandResult. onResume calls onResumeRefresh
 * each time the page shows, and updateCommandHistory rewrites the history and value of one listed
 * command in place.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentXrecyclerBinding
import com.valrevan.gps.item.CommandItem

/**
 * 功能指令列表页
 */
abstract class CommandListFragment : BaseFragment<FragmentXrecyclerBinding>({ layoutInflater, viewGroup, attachToRoot ->
    FragmentXrecyclerBinding.inflate(layoutInflater, viewGroup, attachToRoot)
}) {
    /** 指令列表 */
    abstract fun getCommands(): List<Command>
    val viewModel: CommandViewModel by viewModels()

    private fun initView() {
        viewModel.submitCommands(getCommands())

        // Refresh and load-more are both off because the list comes only from getCommands. Item
        // events are received but ignored.
        viewBinding.viewRecycler.setup(XRecyclerView.Builder()
            .setViewModel(viewModel)
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .setOnItemClickListener(object : XRecyclerView.ItemClickListener {
                override fun onItemClick(
                    parent: RecyclerView,
                    view: View,
                    viewData: ViewData<*>,
                    position: Int,
                    id: Long
                ) {
                    // Clicks on rows that are not a CommandItem are ignored.
                    if (viewData is CommandItem) {
                        onCommandSelected(viewData.value)
                    }
                }
            })
            .setOnItemEventListener(object : XRecyclerView.ItemEventListener {
                override fun onItemEvent(
                    parent: RecyclerView,
                    view: View,
                    viewData: ViewData<*>,
                    position: Int,
                    id: Long,
                    eventType: Any?
                ) {
                }

            })
        )
    }

    /**
     * 每次显示页面都刷新
     */
    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps need viewBinding and viewLifecycleOwner, so they run once the view exists
        // rather than in onCreate.
        initView()
        observeCommandResults()
    }

    /**
     * 接收指令处理结果，需要重写 [onCommandResult] 方法
     */
    open fun observeCommandResults() {
        // The view is the lifecycle owner, so this observer lives as long as the fragment's view.
        // Failed results are dropped without notice.
        viewModel.commandResultLiveData.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let {
                onCommandResult(it)
            }
        }
    }

    /** 以下方法重写扩展使用 */

    /** 页面重新显示，刷新界面 */
    open fun onResumeRefresh() {}

    /** 点击了某一项指令，需要重写 */
    open fun onCommandSelected(item: Command) {}

    /** 指令处理结果，需要重写  */
    open fun onCommandResult(commandResult: CommandResult) {}

    /**
     * 更新指令状态
     * @param value 指令的值
     * @param history 指令的历史记录
     * @param funcType 要更新的指令功能类型
     */
    open fun updateCommandHistory(value: String?, history: String, funcType: Int) {
        // Only the first CommandItem whose funcType matches is updated and redrawn, and if none
        // matches nothing changes. The Command object is changed in place, so the new history and
        // value stay in the list's data.
        for (i in viewBinding.viewRecycler.getViewData()) {
            if (i is CommandItem) {
                val item = i as ViewData<Command>
                if (item.value.funcType == funcType) {
                    item.value.history = history
                    item.value.value = value
                    viewBinding.viewRecycler.notifyItemChanged(i)
                    break
                }
            }
        }
    }
}
