/*
 * Shows a dialog that cannot be cancelled, built from a HomePopData passed as JSON in the fragment
 * arguments, and lists its HomePop entries as a single-choice list. onCreate parses the JSON and
 * reports the pop id through the view model. onViewCreated then fills in the title, text and list,
 * with the first entry preselected. Each HomePop's isCheck flag holds the selection, and
 * selectedPop mirrors it; the click handler reads selectedPop to pass the chosen carId to the
 * extra service.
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
import com.valrevan.gps.databinding.DialogDeviceTradeFailedBinding
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class DialogDeviceTradeFailed :
    BaseDialogFragment<DialogDeviceTradeFailedBinding>(DialogDeviceTradeFailedBinding::inflate),
    View.OnClickListener,
    OnItemClickListener {
    /**
     * Created in initView. The item click handler reads and redraws the list data through this
     * reference.
     */
    private var adapter: MyAdapter? = null
    private var popData: HomePopData? = null
    /**
     * Points at the one entry whose isCheck is true. It stays null when the parsed list is empty,
     * so the service call then gets a null carId.
     */
    private var selectedPop: HomePop? = null
    private val viewModel by viewModels<DeviceViewModel>()

    // Caps the list height once it holds more than four entries
    private fun updateRecyclerHeight(contents: List<HomePop>) {
        // An empty or null list returns before touching the layout params, so the view keeps
        // whatever height it already has.
        if (CollectionUtils.isEmpty(contents)) return
        // With five entries the height becomes 180dp; with three or four it wraps its content.
        if (contents.size > 4) {
            viewBinding.recyclerView.layoutParams.height = SizeUtils.dp2px(180f)
        } else {
            viewBinding.recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Alias for the fragment-scoped viewModel, so it shares that instance's lifetime.
     */
    private val deviceViewModel: DeviceViewModel
        get() = viewModel

    private fun initExtra() {

    }

    private fun requestTradeStatus() {
        // Nothing is reported when the arguments held no parsed data.
        val pop = popData ?: return
        deviceViewModel.reportHomePop(pop.id)
    }

    private fun initView() {
        viewBinding.apply {
            ibClose.setOnClickListener(this@DialogDeviceTradeFailed)
            btOk.setOnClickListener(this@DialogDeviceTradeFailed)

            recyclerView.layoutManager = LinearLayoutManager(activity)
            val dividerDecoration = HorizontalDividerItemDecoration.Builder(activity)
                .l(R.color.T)
                .o(R.dimen.c)
                .q()
            recyclerView.addItemDecoration(dividerDecoration)
            adapter = MyAdapter()
            adapter?.setOnItemClickListener(this@DialogDeviceTradeFailed)
            recyclerView.adapter = adapter
        }

        // Runs after onCreate, so popData is already parsed here. If it is null, the list stays
        // empty and only the layout's own text shows.
        popData?.run {
            viewBinding.topTitle.text = title
            viewBinding.tvContent.text = content
            viewBinding.btOk.text = buttonText
            val contents = contentExt
            contents.takeIf { CollectionUtils.isNotEmpty(it) }?.let { list ->
                selectedPop = list[0]
                selectedPop?.isCheck = true
                updateRecyclerHeight(list)
                adapter?.setNewInstance(list)
            }
        }
    }

    override fun onDialogShown() {
        // With both turned off, the dialog closes only through the click handler below.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each branch dismisses first, then hands off to further home popups or to the extra
            // service.
            R.id.O3 -> {
                dismissAllowingStateLoss()
                AppUtils.showHomePopups(requireActivity())
            }

            R.id.u -> {
                dismissAllowingStateLoss()
                DeviceFunctionDispatcher.openExtraServiceWithType(
                    "3",
                    selectedPop?.carId
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val raw = it.getString("parameter_key0")
            // An empty or missing argument string skips parsing and leaves popData null for the
            // whole dialog.
            if (!StringUtils.isEmpty(raw)) {
                popData = GsonUtils.fromJson(raw, HomePopData::class.java)
                // Runs on every fragment creation, so a re-created fragment reports the id again.
                requestTradeStatus()
            }
        }
    }

    // Single selection: an unchecked item becomes the only checked one
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pop = this.adapter?.getItem(position) as HomePop?
        pop?.let {
            // Tapping the row that is already checked falls through, so exactly one row stays
            // checked.
            if (it.isCheck == null || it.isCheck == false) {
                this.adapter?.data?.forEach { item ->
                    item.isCheck = false
                }
                selectedPop = it
                // The loop above has just cleared every flag, so this reads false and writes true.
                // For example, tapping row 2 while row 0 is checked leaves only row 2 checked.
                it.isCheck = it.isCheck != true
                // A full refresh redraws both the row that lost its check and the newly checked
                // one.
                this.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initExtra()
    }

    class MyAdapter : BaseQuickAdapter<HomePop, BaseViewHolder>(R.layout.s3) {
        override fun convert(holder: BaseViewHolder, item: HomePop) {
            holder.setText(R.id.Rf, item.machineType)
            holder.setText(R.id.Ai, item.packageName)
            holder.getView<ImageView>(R.id.V5).run {
                // A null flag draws as unchecked, the same as false.
                if (item.isCheck == true) {
                    setImageResource(R.drawable.w0)
                } else {
                    setImageResource(R.drawable.x0)
                }
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(params: String?): DialogDeviceTradeFailed {
            return DialogDeviceTradeFailed().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate. A null params string is stored
                    // here and later skipped as empty.
                    putString("parameter_key0", params)
                }
            }
        }
    }
}
