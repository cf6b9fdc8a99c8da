/*
 * Shows the device's recording-duration options as a checkable list and saves the chosen one as a
 * preference. The options come from DeviceCommandMapper for the cached version; each is a map
 * whose first key is the row label and whose value is the number stored under
 * "preference_setting_voice_time". When the list loads, the row whose values contain the stored
 * number, or 30 if none is stored, is marked as selected. The click handler and the adapter's
 * convert share selectedPosition: a tap updates it, and a full refresh redraws every checkbox from
 * it.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentRecyclerBinding
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore

class VoiceManualFragment : BaseFragment<FragmentRecyclerBinding>(FragmentRecyclerBinding::inflate),
    OnItemClickListener {

    private lateinit var mAdapter: MyAdapter

    /**
     * Defaults to 0, so the first row shows as checked when no option contains the stored value;
     * nothing is written to preferences until a row is tapped.
     */
    private var selectedPosition = 0

    private fun initView() {
        mAdapter = MyAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        mAdapter.setOnItemClickListener(this)
        viewBinding.viewRecycler.adapter = mAdapter
        val voiceTime = PreferenceStore.getInt("preference_setting_voice_time", 30)
        val dataList = DeviceCommandMapper.getDurationOptions(AppSession.cacheVersion)
        try {
            if (CollectionUtils.isNotEmpty(dataList)) {
                // mapIndexed is used only for its side effect, and a later match overwrites an
                // earlier one; for example, a stored 30 with options [{"15s":15},{"30s":30}] gives
                // selectedPosition 1.
                dataList.mapIndexed { index, item ->
                    if (item.values.contains(voiceTime)) {
                        this@VoiceManualFragment.selectedPosition = index
                    }
                }
                mAdapter.setList(dataList)
                // The isNotEmpty guard makes index 0 valid, but an empty first map makes
                // keys.first() throw; the catch then swallows it, leaving the list shown without
                // the footer.
                val defaultTitle = dataList[0].keys.first()
                val textView = TextView(context)
                textView.text = "手动录制时长指的是每次音频总时长，默认为$defaultTitle。"
                textView.textSize = 12f
                textView.setTextColor(ColorUtils.getColor(R.color.text_hint))
                textView.setPadding(
                    resources.getDimensionPixelSize(R.dimen.padding_horizontal),
                    resources.getDimensionPixelSize(R.dimen.padding_top),
                    resources.getDimensionPixelSize(R.dimen.padding_horizontal),
                    0
                )
                // The footer hint names the first option's label as the default, whatever row is
                // currently selected.
                mAdapter.addFooterView(textView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class MyAdapter :
        BaseQuickAdapter<Map<String, Int>, BaseViewHolder>(R.layout.item_voice_duration, null) {
        override fun convert(
            holder: BaseViewHolder,
            item: Map<String, Int>
        ) {
            holder.setText(R.id.tv_duration, item.keys.first())
            val radio = holder.getView<CheckBox>(R.id.cb_duration)
            // A row is checked when its position in the adapter equals selectedPosition.
            radio.isChecked = getItemPosition(item) == selectedPosition
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        try {
            val item = adapter.getItem(position) as MutableMap<String, Int>
            // Tapping the row that is already selected skips the preference write but still
            // redraws.
            if (selectedPosition != position) {
                selectedPosition = position
                PreferenceStore.putInt(
                    "preference_setting_voice_time",
                    item.values.first()
                )
            }
            // A full refresh is needed so the previously checked row loses its check.
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
