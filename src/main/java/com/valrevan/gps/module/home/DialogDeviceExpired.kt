/*
 * Shows a non-cancelable dialog built from a HomePopData JSON passed in the arguments. onCreate
 * parses that JSON and reports its id through BaseApiViewModel. onViewCreated then fills in the
 * title, content, button text and a three-column grid of HomePop entries. The grid allows one
 * choice: the first entry starts checked, and selectedPop tracks whichever entry is checked. One
 * button dismisses the dialog and shows the home popups again; the other dismisses it and opens an
 * extra service for the selected entry's carId.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.HomePop
import com.valrevan.gps.bean.HomePopData
import com.valrevan.gps.databinding.DialogDeviceExpiredBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.widget.MyItemDecoration1

class DialogDeviceExpired : BaseDialogFragment<DialogDeviceExpiredBinding>(DialogDeviceExpiredBinding::inflate),
    View.OnClickListener, OnItemClickListener {
    private val viewModel by viewModels<BaseApiViewModel>()

    /**
     * Draws each HomePop as its machine type plus a check icon; a null isCheck is drawn as
     * unchecked.
     */
    class MyAdapter : BaseQuickAdapter<HomePop, BaseViewHolder>(R.layout.item_device_expired, null) {
        override fun convert(holder: BaseViewHolder, item: HomePop) {
            holder.setText(R.id.tv_machine_type, item.machineType)
            val v = holder.getView<ImageView>(R.id.iv_check)
            if (item.isCheck == true) {
                v.setImageResource(R.drawable.ic_check_selected)
            } else {
                v.setImageResource(R.drawable.ic_check_normal)
            }
        }
    }

    companion object {
        /**
         * Stores the JSON under parameter_key0, the key onCreate reads. A null or empty string
         * leaves popData null, so the layout keeps its defaults and nothing is reported.
         */
        @JvmStatic
        fun newInstance(json: String?): DialogDeviceExpired =
            DialogDeviceExpired().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", json)
                }
            }
    }

    private var adapter: MyAdapter? = null
    /**
     * Stays null when contentExt is empty, so the service call then gets a null carId.
     */
    private var selectedPop: HomePop? = null
    private var popData: HomePopData? = null

    private fun initView() {
        viewBinding.apply {
            ibClose.setOnClickListener(this@DialogDeviceExpired)
            btOk.setOnClickListener(this@DialogDeviceExpired)

            recyclerView.layoutManager = GridLayoutManager(activity, 3)
            recyclerView.addItemDecoration(MyItemDecoration1(0, 0, 0, 15))
            adapter = MyAdapter().apply {
                setOnItemClickListener(this@DialogDeviceExpired)
            }
            recyclerView.adapter = adapter

            popData?.let { data ->
                topTitle.text = data.title
                tvContent.text = data.content
                btOk.text = data.buttonText
                val temp = data.contentExt
                if (CollectionUtils.isNotEmpty(temp)) {
                    // Checking the first entry keeps one item selected from the start, which
                    // matches onItemClick only ever moving the selection and never clearing it.
                    selectedPop = temp[0]
                    selectedPop?.isCheck = true
                    updateRecyclerHeight(temp)
                    adapter?.setNewInstance(temp)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun initDialog() {
        // With both flags off, back presses and outside taps do nothing, so the user leaves
        // through the buttons handled in onClick.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    private fun initData() {
    }

    fun updateRecyclerHeight(models: List<HomePop?>) {
        if (CollectionUtils.isEmpty(models)) {
            return
        }
        val size = models.size
        // A single entry needs no choice, so the grid is hidden. For example, 12 entries make four
        // rows of three and are capped at 110dp, while 2 to 9 entries use -2, which is wrap
        // content.
        if (size == 1) {
            viewBinding.recyclerView.visibility = View.GONE
        } else {
            // 如果数量大于9，设置为固定高度
            viewBinding.recyclerView.visibility = View.VISIBLE
            if (size > 9) {
                viewBinding.recyclerView.layoutParams.height =
                    SizeUtils.dp2px(110F)
            } else {
                // 否则使用默认高度
                viewBinding.recyclerView.layoutParams.height = -2
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter?.getItem(position)
        // A tap on the already checked item is ignored, so exactly one entry stays selected; the
        // toggle below therefore always sets true.
        if (item != null && item.isCheck != true) {
            this.adapter?.data?.forEachIndexed { _, homePop ->
                homePop.isCheck = false
            }
            selectedPop = item
            item.isCheck = item.isCheck != true
            // Refreshes everything because two rows change: the previously checked one and the new
            // one.
            this.adapter?.notifyDataSetChanged()
        }
    }

    fun requestPopData() {
        popData?.let {
            viewModel.reportHomePop(it.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so popData is already set when initView reads it.
        arguments?.let { bundle ->
            val str = bundle.getString("parameter_key0")
            if (!StringUtils.isEmpty(str)) {
                popData = GsonUtils.fromJson(str, HomePopData::class.java)
                requestPopData()
            }
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // Both branches dismiss with state loss allowed. The second passes the fixed type "3" and
        // the checked entry's carId.
        if (viewId == R.id.O3) {
            dismissAllowingStateLoss()
            AppUtils.showHomePopups(requireActivity())
        } else if (viewId == R.id.u) {
            dismissAllowingStateLoss()
            DeviceFunctionDispatcher.openExtraServiceWithType("3", selectedPop?.carId)
        }
    }
}
