/*
 * Shows five fixed voice sensitivity levels, asks the device for its current level and lets the
 * user pick another. onViewCreated fills the list, sends the query and then observes
 * BaseApiViewModel's command results, and a reply carrying a "level" key moves the check mark. A
 * tap on a different level goes to selectSensitivity. For modes 1 and 6 (set by setVoiceState) it
 * first shows a confirming dialog, then showPromptDialog, whose callback sets the new level. The
 * current level lives in the companion object, so every instance shares it and the nested adapter
 * reads it.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.VoiceSettingBean
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.FragmentRecyclerBinding
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.toJsonObject

@StabilityInferred(parameters = 0)
class VoiceSensitivityFragment : BaseFragment<FragmentRecyclerBinding>(FragmentRecyclerBinding::inflate), OnItemClickListener {

    val viewModel: BaseApiViewModel by viewModels()
    private lateinit var adapter: MyAdapter

    /**
     * Recording state from setVoiceState; it stays 0 until that is called, which sends
     * selectSensitivity straight to showPromptDialog.
     */
    private var mode = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        requestSensitivity()

        observeResult()
    }

    private fun requestSensitivity() {
        // Queries the device for its current sensitivity; the reply arrives through
        // commandResultLiveData and is handled in observeResult.
        viewModel.queryCommandResult(CommandParamName.VOICE_SENSITIVITY.stripPercentSuffix().toJsonArray())
    }

    private fun initView() {
        adapter = MyAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemClickListener(this)
        viewBinding.viewRecycler.adapter = adapter
        // Each row pairs a label with the level value sent to the device; the 52 row matches the
        // default currentLevel, so it starts checked.
        adapter.setNewInstance(
            mutableListOf(
                VoiceSettingBean(getString(R.string.dk), 60),
                VoiceSettingBean(getString(R.string.ek), 55),
                VoiceSettingBean(getString(R.string.fk), 52),
                VoiceSettingBean(getString(R.string.gk), 49),
                VoiceSettingBean(getString(R.string.hk), 45)
            )
        )

        val s = TextView(context)
        s.text = getString(R.string.lk)
        s.textSize = 12f
        s.setTextColor(ColorUtils.getColor(R.color.F))
        s.setLineSpacing(5f, 1f)
        s.setPadding(
            resources.getDimensionPixelSize(R.dimen.x),
            resources.getDimensionPixelSize(R.dimen.d), resources.getDimensionPixelSize(R.dimen.x), 0
        )
        // The text is added as a footer, so it sits below the last level row and is not one of the
        // clickable items.
        adapter.addFooterView(s)
    }

    fun observeResult() {
        // Observed with viewLifecycleOwner so the observer goes away with the view; failed results
        // and replies without a "level" entry are ignored.
        viewModel.commandResultLiveData.observe(viewLifecycleOwner) { result ->
            val cmdResult = result.getOrNull() as CommandResult?
            if (cmdResult?.paramKv?.containsKey("level") == true) {
                cmdResult.paramKv!!["level"]?.let {
                    setCurrentLevel(it)
                }
            }
        }
    }

    fun selectSensitivity(sensitivity: Int, content: String) {
        when (mode) {
            1, 6 -> {
                val hint = getString(if (mode == 6) R.string.Sj else R.string.jk)
                // In modes 1 and 6 nothing happens when the chosen level already equals
                // currentLevel; the dialog's confirm button leads on to showPromptDialog.
                if (currentLevel != sensitivity.toString()) {
                    DeviceFunctionDispatcher.showMessageDialog(
                        requireContext(), hint + getString(R.string.mk) + "“" + content + "”", getString(R.string.T2),
                        getString(R.string.T2), getString(R.string.De)
                    ) { _, _ ->
                        showPromptDialog(sensitivity)
                    }
                }
            }
            else -> {
                showPromptDialog(sensitivity)
            }
        }
    }

    fun showPromptDialog(sensitivity: Int) {
        // The prompt is a format template taken from the command map for the cached version; if
        // there is none, no dialog opens and the level is left unchanged.
        var prompt = DeviceCommandMapper.buildAlarmCommands(AppSession.cacheVersion)?.get(-2) as String?
        if (prompt != null) {
            prompt = String.format(prompt, sensitivity.toString())
            // The level goes to the dialog as a JSON object under the "level" key; currentLevel
            // only changes once the dialog's callback runs.
            val param = sensitivity.toString().toJsonObject("level")
            VoicePromptDialog(
                prompt, param
            ) {
                setCurrentLevel(sensitivity.toString())
            }.showNow(childFragmentManager, "UniversalCommandDialog")
        }
    }

    /** The device's recording state; states 1 and 6 ask before a level is sent. */
    fun setVoiceState(value: Int) {
        mode = value
    }

    fun setCurrentLevel(sensitivity: String) {
        currentLevel = sensitivity
        // Rebinds every row, since each CheckBox is checked by comparing its value with
        // currentLevel.
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as VoiceSettingBean
        if (currentLevel != item.value.toString()) {
            selectSensitivity(item.value, item.name)
        }
        // Rebinding after the tap puts every check mark back to currentLevel, so a row only shows
        // as chosen once setCurrentLevel runs.
        adapter.notifyDataSetChanged()
    }

    /**
     * A nested, not inner, class, so it reads currentLevel from the companion object rather than
     * from a fragment instance.
     */
    class MyAdapter :
        BaseQuickAdapter<VoiceSettingBean, BaseViewHolder>(R.layout.g4, null) {
        override fun convert(helper: BaseViewHolder, item: VoiceSettingBean) {
            helper.setText(R.id.Ai, item.name)
            helper.getView<CheckBox>(R.id.y1).isChecked = currentLevel == item.value.toString()
        }
    }

    companion object {
        /**
         * Kept as a string because it is compared with item.value.toString() and set from the
         * device reply text.
         */
        private var currentLevel = "52"
    }
}
