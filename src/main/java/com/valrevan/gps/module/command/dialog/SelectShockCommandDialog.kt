/*
 * Lets the user pick a level from "1" to "5" and returns it as an Int through the listener. On
 * view creation it queries the command result for the order value passed in, and shows the
 * reported level on the label. Tapping the label opens a dropdown. selectedLevel and selectedIndex
 * are updated together so the dropdown reopens on the current choice. Confirm sends the level and
 * closes the dialog, while cancel only closes it.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.list.SingleChoiceAdapter
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogShockSelectBinding
import com.valrevan.gps.listener.CommandResultListener
import com.valrevan.gps.util.DropdownListPopup

class SelectShockCommandDialog: BaseDialogFragment<DialogShockSelectBinding>(DialogShockSelectBinding::inflate), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(orderValue: String, listener: CommandResultListener?) = SelectShockCommandDialog().apply {
            this.listener = listener
            val bundle = Bundle()
            bundle.putString("parameter_key0", orderValue)
            this.arguments = bundle
        }
    }

    /**
     * Stays null if no arguments were given, and observeCommandResult then skips the query but
     * still observes.
     */
    private var orderValue: String? = null
    private var listener: CommandResultListener? = null
    val viewModel by viewModels<BaseApiViewModel> ()
    private var levels: List<String> = listOf("1","2","3","4","5")
    /**
     * Starts as "1" to match levels[0], in step with selectedIndex 0.
     */
    private var selectedLevel: String = "1"
    private var selectedIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderValue = it.getString("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        bindClicks()
        observeCommandResult()
    }

    private fun observeCommandResult() {
        // The query is issued before observing, and the observer is tied to the view lifecycle; a
        // failed result gives null from getOrNull and is ignored.
        orderValue?.let { viewModel.queryCommandResult(it) }
        viewModel.commandResultLiveData.observe(this.viewLifecycleOwner) { it.getOrNull()?.let(this::applyLevelParam) }
    }

    // Shows the level reported in the command result and selects it in the list
    fun applyLevelParam(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            // If the reported level is not in levels, such as "7", the label and selectedLevel
            // show "7" but selectedIndex keeps its previous value.
            if (it.containsKey("level")) {
                val level = it["level"]
                if (null != level) {
                    selectedLevel = level
                    viewBinding.tvLevel.text = selectedLevel
                    levels.forEachIndexed { index, s ->
                        if (level == s) {
                            selectedIndex = index
                            // This is a non-local return, so applyLevelParam ends at the first
                            // match in the list.
                            return
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        viewBinding.run {
        }
    }

    private fun bindClicks() {
        viewBinding.run {
            tvCancel.setOnClickListener(this@SelectShockCommandDialog)
            tvConfirm.setOnClickListener(this@SelectShockCommandDialog)
            tvLevel.setOnClickListener(this@SelectShockCommandDialog)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCancel.id -> dismissAllowingStateLoss()
            viewBinding.tvConfirm.id -> {
                // The chosen string is converted to a number, so "3" is passed as 3.
                listener?.onResult(selectedLevel.toInt())
                dismissAllowingStateLoss()
            }
            viewBinding.tvLevel.id -> {
                // A new adapter over a copy of levels is built on each tap.
                val adapter = SingleChoiceAdapter(requireContext(), ArrayList(levels))
                adapter.setSelectedPosition(selectedIndex) // 保持未改变前选中值
                DropdownListPopup.showDropdownList(context, viewBinding.tvLevel, 150, adapter) { position ->
                    selectedLevel = levels[position]
                    selectedIndex = position
                    viewBinding.tvLevel.text = selectedLevel
                    adapter.setSelectedPosition(position)
                }
            }
        }
    }
}
