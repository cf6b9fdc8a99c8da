/*
 * Lists the voice items from the view model's k2Delete LiveData and adds a navigation cancel
 * action that opens ExtraServiceActivity for a result. onCreate calls initView before init,
 * because the observer in init writes into the adapter that initView creates. When
 * ExtraServiceActivity returns RESULT_OK for request 1001, this screen returns RESULT_OK to its
 * own caller and closes.
 */
package com.valrevan.gps.module.record

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.FragmentRecycleListBinding
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.util.TimeFormatter

/**
 * 回收站
 */
class VoiceRecycleListActivity : BaseActivity<FragmentRecycleListBinding>(FragmentRecycleListBinding::inflate) {

    private val viewModel: RecordViewModel by viewModels()

    /**
     * Created in initView, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MyAdapter

    private fun initView() {
        viewBinding.apply {
            adapter = MyAdapter()
            viewRecycler.layoutManager = LinearLayoutManager(this@VoiceRecycleListActivity)
            viewRecycler.adapter = adapter
            adapter.setEmptyView(R.layout.view_empty)
            viewNavigation.setOnNaviCancelListener {
                val intent = Intent(this@VoiceRecycleListActivity, ExtraServiceActivity::class.java)
                intent.putExtra("action_pack_type", "10")
                // Request code 1001 must match the check in onActivityResult, or a successful
                // result is ignored.
                startActivityForResult(intent, 1001)
            }
        }
    }

    fun init() {
        // initK2Delete runs before the observer is attached, and each emission replaces the
        // adapter's whole list.
        viewModel.initK2Delete()
        // The cancel text is set only when the emitted list has items, and an empty list shows the
        // view_empty layout.
        viewModel.k2Delete().observe(this) { data ->
            if (CollectionUtils.isNotEmpty(data)) viewBinding.viewNavigation.setCancelText(R.string.recycle_list_cancel)
            adapter.setNewInstance(data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (1001 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        init()
    }

    class MyAdapter : BaseQuickAdapter<Voice, BaseViewHolder>(R.layout.item_voice_recycle) {
        override fun convert(holder: BaseViewHolder, item: Voice) {
            holder.setText(R.id.tv_name, item.name)
            // The duration is multiplied by 1000 before formatting, so a duration of 90 reaches
            // formatDuration as 90000.
            holder.setText(R.id.tv_duration, TimeFormatter.formatDuration(item.duration * 1000))
            holder.setText(R.id.tv_count, StringUtils.getString(R.string.count_format, item.count))
            // Status 1 hides the status icon, and any other value shows it.
            holder.setGone(R.id.iv_status, 1 == item.status)
        }
    }

}
