/*
 * Shows a modal popup built from a JSON string passed in as an argument. onCreate decodes it into
 * HomePopData and asks DeviceViewModel to request details by its id. onViewCreated then fills the
 * title, content, button text and a list of HomePop rows. Clicks on views with ids O3 or u close
 * the dialog and call AppUtils.showHomePopups. The dialog ignores back presses and outside
 * touches.
 */
package com.valrevan.gps.module.home

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.HomePop
import com.valrevan.gps.bean.HomePopData
import com.valrevan.gps.databinding.DialogDeviceAdjustBinding
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.util.AppUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class DialogDeviceAdjust :
    BaseDialogFragment<DialogDeviceAdjustBinding>(DialogDeviceAdjustBinding::inflate),
    View.OnClickListener {
    private val viewModel by viewModels<DeviceViewModel>()
    private var adapter:MyAdapter? =null
    /**
     * Set only in onCreate, and only when the argument string is non-empty. While it is null, the
     * views keep their layout defaults and no request is made.
     */
    private var popData: HomePopData? =null
    companion object {
        @JvmStatic
        fun newInstance(data:String?): DialogDeviceAdjust {
            return DialogDeviceAdjust().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", data)
                }
            }
        }
    }

    /**
     * With 6 items the list is fixed at 180dp and scrolls. With 3 items it wraps its content. A
     * null or empty list leaves the height unchanged.
     */
    private fun updateRecyclerHeight(servicePackageList:List<HomePop>?) {
        if (CollectionUtils.isEmpty(servicePackageList)) return
        // The isEmpty check also covers null, so the list is non-null here.
        if (servicePackageList!!.size > 4) {
            binding.recyclerView.layoutParams.height =
                SizeUtils.dp2px(180f)
        } else {
            binding.recyclerView.layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun afterViewSetup() {
    }

    /**
     * Does nothing when popData is null.
     */
    private fun fetchPopDetails() {
        popData?.let {
            viewModel.requestHomePop(it.id)
        }
    }

    private fun initView() {
        binding.apply {
            ibClose.setOnClickListener(this@DialogDeviceAdjust)
            btOk.setOnClickListener(this@DialogDeviceAdjust)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                val divider = HorizontalDividerItemDecoration.Builder(activity)
                    .l(R.color.T)
                    .o(R.dimen.c)
                    .q()
                addItemDecoration(divider)
            }
            adapter = MyAdapter()
            recyclerView.adapter = adapter
            // The header texts and the list are only filled when onCreate parsed popData.
            popData?.let { data ->
                topTitle.text = data.title
                tvContent.text = data.content
                btOk.text = data.buttonText
                // An empty contentExt leaves the adapter with no data and the list at its layout
                // height.
                if (CollectionUtils.isNotEmpty(data.contentExt)) {
                    // 根据内容调整 recyclerView 高度
                    updateRecyclerHeight(data.contentExt)
                    adapter?.setNewInstance(data.contentExt)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both ids lead to the same path. Dismissing with state loss avoids an exception if
            // the activity state is already saved.
            R.id.O3, R.id.u -> {
                dismissAllowingStateLoss()
                AppUtils.showHomePopups(requireActivity())
            }
        }
    }

    /**
     * Both calls are needed: the first blocks outside touches, the second blocks back presses.
     */
    override fun onDialogShown() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so popData is ready when initView reads it.
        arguments?.let {
            val json = it.getString("parameter_key0")
            if (!StringUtils.isEmpty(json)) {
                popData = GsonUtils.fromJson(json,HomePopData::class.java)
                fetchPopDetails()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        afterViewSetup()
    }

    class MyAdapter : BaseQuickAdapter<HomePop, BaseViewHolder>(
        R.layout.q3,
        null
    ) {
        override fun convert(baseViewHolder: BaseViewHolder, item: HomePop) {
            baseViewHolder.setText(R.id.Rf,item.machineType)
            baseViewHolder.setText(R.id.Ai,item.packageName)
            // For example, newPrice 9.99 with suffix "/mo" shows "$9.99/mo".
            baseViewHolder.setText(R.id.Fi,"$"+ item.newPrice+item.suffix)
            val tvOldPrice = baseViewHolder.getView<TextView>(R.id.Ri)
            // Assigning flags replaces every existing paint flag, so anti-aliasing has to be set
            // again on the next line.
            tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中横线
            tvOldPrice.paint.isAntiAlias = true //去锯齿
            tvOldPrice.text = "$"+item.oldPrice+item.suffix
        }

    }
}
