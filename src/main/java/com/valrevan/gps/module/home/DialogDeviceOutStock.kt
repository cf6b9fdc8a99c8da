/*
 * Shows the out-of-stock reminder as a dialog that cannot be cancelled by touch or back press. The
 * JSON argument is parsed into homePopData in onCreate, which also reports the popup's id.
 * onViewCreated then runs later and fills the title, content, button text and a single-choice list
 * of HomePop entries, with the first entry preselected. One button dismisses the dialog and shows
 * further home popups; the other dismisses it and opens extra service type "3" for the selected
 * entry's carId.
 */
package com.valrevan.gps.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.HomePop
import com.valrevan.gps.bean.HomePopData
import com.valrevan.gps.databinding.DialogDeviceOutStockBinding
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/*
 * 出库提醒
 * */
class DialogDeviceOutStock :
    BaseDialogFragment<DialogDeviceOutStockBinding>(DialogDeviceOutStockBinding::inflate),
    View.OnClickListener, OnItemClickListener {

    /**
     * Used only to report the popup id once the JSON argument has been parsed.
     */
    private val viewModel: DeviceViewModel by viewModels()

    /**
     * Set in onCreate from the arguments and read in initView. If it is null, the views keep their
     * layout defaults and the list stays empty.
     */
    var homePopData: HomePopData? = null

    /**
     * Created in initView; onItemClick goes through this field rather than its adapter parameter.
     */
    var adapter: MyAdapter? = null

    /**
     * Holds the first entry after initView and changes on each row click; onClick reads its carId.
     */
    var selectedPop: HomePop? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter?.getItem(position)
        bean?.let {
            if (it.isCheck == null || it.isCheck == false) {
                this.adapter?.data?.forEach { homePop ->
                    homePop.isCheck = false
                }
                selectedPop = it
                // isCheck was null or false on this path, so this always sets it to true.
                it.isCheck = !(it.isCheck == true)
                // A full refresh is used because both the old and the new row change.
                this@DialogDeviceOutStock.adapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreate having already filled homePopData.
        initView()
        onViewReady()
    }


    private fun onViewReady() {

    }

    private fun initView() {
        viewBinding.ibClose.setOnClickListener(this)
        viewBinding.btOk.setOnClickListener(this)

        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                    .l(R.color.T).o(R.dimen.c).q()
            )

            this@DialogDeviceOutStock.adapter = MyAdapter()
            this@DialogDeviceOutStock.adapter?.setOnItemClickListener(this@DialogDeviceOutStock)
            setAdapter(this@DialogDeviceOutStock.adapter)
        }
        // contentExt is filled before height and data are applied.
        homePopData?.run {
            viewBinding.topTitle.text = title
            viewBinding.tvContent.text = content
            viewBinding.btOk.text = buttonText
            contentExt?.let {
                if (CollectionUtils.isNotEmpty(it)) {
                    // Preselects the first entry so that confirming without a tap still passes a
                    // carId. A null first element leaves selectedPop null.
                    selectedPop = it[0]?.apply { isCheck = true }
                    // The height is fixed before the data arrives, so the first layout already
                    // uses it. For example, 1 entry is hidden, 3 wrap, and 6 get 180dp.
                    updateRecyclerHeight(it)
                    this@DialogDeviceOutStock.adapter?.setNewInstance(it)
                }
            }
        }

    }

    /**
     * 更新 RecyclerView 高度显示
     * 1个：隐藏列表
     * <=4个：自动高度
     * >4个: 固定高度
     */
    private fun updateRecyclerHeight(contentExt: List<HomePop>) {
        if (CollectionUtils.isEmpty(contentExt)) return
        val size = contentExt.size
        if (size == 1) {
            viewBinding.recyclerView.visibility = View.GONE
            return
        } else {
            viewBinding.recyclerView.visibility = View.VISIBLE
        }

        when {
            // From 5 entries on, the height is capped at SizeUtils.dp2px(180f) and the list scrolls. With 2
            // to 4 entries it wraps its content.
            size > 4 -> {
                // >4项固定高度
                viewBinding.recyclerView.layoutParams.height = SizeUtils.dp2px(180f)
            }

            else -> {
                // <=4项自动高度
                viewBinding.recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onDialogShown() {
        // Together these leave the two buttons as the only ways to close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The dialog dismisses itself before showing the next home popups.
            R.id.O3 -> {
                dismissAllowingStateLoss()
                AppUtils.showHomePopups(requireActivity())
            }

            R.id.u -> {
                dismissAllowingStateLoss()
                // selectedPop stays null when contentExt was null or CollectionUtils.isNotEmpty rejected it, so carId may
                // be null.
                DeviceFunctionDispatcher.openExtraServiceWithType(
                    "3",
                    selectedPop?.carId
                )
            }
        }
    }


    /**
     * A null isCheck shows the unchecked drawable, the same as false.
     */
    class MyAdapter : BaseQuickAdapter<HomePop, BaseViewHolder>(R.layout.s3) {
        override fun convert(holder: BaseViewHolder, item: HomePop) {
            holder.setText(R.id.Rf, item.machineType)
            holder.setText(R.id.Ai, item.packageName)
            val ivCheck = holder.getView<ImageView>(R.id.V5)
            if (item.isCheck == true) {
                ivCheck.setImageResource(R.drawable.w0)
            } else {
                ivCheck.setImageResource(R.drawable.x0)
            }
        }
    }

    companion object {
        /**
         * 创建弹窗实例
         *
         * @param json 弹窗JSON数据
         * @return DialogDeviceOutStock实例
         */
        @JvmStatic
        fun createInstance(json: String?): DialogDeviceOutStock {
            // The JSON travels through the fragment arguments, which onCreate reads back under the
            // same key.
            val dialog = DialogDeviceOutStock()
            val args = Bundle().apply {
                putString("parameter_key0", json)
            }
            dialog.arguments = args
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传入的参数
        arguments?.let { bundle ->
            val json = bundle.getString("parameter_key0")
            // A null or empty string skips both parsing and the report.
            if (!StringUtils.isEmpty(json)) {
                homePopData = GsonUtils.fromJson(json, HomePopData::class.java)
                requestPopData()
            }
        }
    }

    private fun requestPopData() {
        homePopData?.let {
            // Runs in every onCreate, so a recreated fragment reports the id again.
            viewModel.reportHomePop(it.id)
        }
    }

}
