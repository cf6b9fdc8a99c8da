/*
 * Shows a bottom dialog listing the devices a user shares (role 1) or has received (any other
 * role), read from a shared BaseApiViewModel. onViewCreated must run initView, then
 * observeViewModel, then loadDeviceShares, so the adapter exists before results arrive. List
 * results are filtered to unexpired shares and resize the window, capped below the screen height.
 * In role 1, tapping a row stores it in selectedDevice and sends an update. The update result then
 * flips that same row's choose flag and redraws it.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.ShareDevice
import com.valrevan.gps.databinding.DialogDeviceShareBinding
import com.valrevan.gps.util.AppUtils

/**
 * 分享中的设备（或者他人分享的设备列表）
 */

class DeviceShareManageDialog(private val role: Int = 1, private val userId: String? = null) :
    BaseDialogFragment<DialogDeviceShareBinding>(DialogDeviceShareBinding::inflate),
    View.OnClickListener, OnItemClickListener {

    /**
     * Stays null until initView; every adapter use below is null-safe, so results arriving earlier
     * would be dropped.
     */
    var adapter: MyAdapter? = null
    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * 基础高度
     */
    private var baseHeight: Int = (ScreenUtils.getAppScreenHeight() * 333 / 812.0).toInt()

    /**
     * 动态高度
     */
    private var dialogHeight: Int = baseHeight


    /**
     * Links onItemClick to onShareUpdateResult: only the most recent tap is kept, so the update
     * result always toggles whichever row was tapped last.
     */
    private var selectedDevice: ShareDevice? = null


    /**
     * Shows only shares with isExpired == 0; emptiness and the height are both judged on the
     * filtered rows.
     */
    private fun onShareListChanged(result: Result<List<ShareDevice>>) {
        // The list type is non-null, so getOrNull returns null only on failure, which falls
        // through to the toast branch.
        result.getOrNull()?.let { data ->
            // 过滤出未过期的分享设备
            val activeShares = data.filter { it.isExpired == 0 }.toMutableList()
            if (activeShares.isNotEmpty()) {
                // 更新适配器数据
                adapter?.setNewInstance(activeShares)
                // 根据设备数量调整分享框高度
                val extraHeight = SizeUtils.dp2px(((activeShares.size - 1) * 74.0f)).toInt()
                // Each row beyond the first adds SizeUtils.dp2px(74). With ScreenUtils.getAppScreenHeight() = 812 the base is 333, and
                // three active rows add SizeUtils.dp2px(148).
                dialogHeight = baseHeight + extraHeight
                // 应用新高度
                updateDialogHeight()
                viewBinding.viewEmpty.visibility = View.GONE
            } else {
                // 处理空数据情况
                dialogHeight = (ScreenUtils.getAppScreenHeight() * 474 / 812.0).toInt()
                updateDialogHeight()
                viewBinding.viewEmpty.visibility = View.VISIBLE
            }
        } ?: run {
            // 使用统一的错误处理
            val errorMessage = result.exceptionOrNull()?.message ?: "Unknown error occurred"
            AppUtils.showWarningToast(errorMessage)
        }
    }

    private fun onShareUpdateResult(result: Result<Any?>) {
        hideLoading()
        result.onSuccess {
            // 切换当前选中设备状态
            selectedDevice?.apply {
                // Any non-zero choose becomes 0 and 0 becomes 1, so the row mirrors the state the
                // server just accepted.
                choose = if (choose != 0) 0 else 1
                adapter?.data?.let { dataList ->
                    val position = dataList.indexOf(this)
                    adapter?.notifyItemChanged(position)
                }
            }
        }.onFailure { exception ->
            exception.message?.let { AppUtils.showWarningToast(it) }
        }
    }

    // 观察 ViewModel 中的数据变化
    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop delivering once the dialog
        // view is destroyed.
        viewModel.getShareDeviceListData().observe(viewLifecycleOwner) { result ->
            onShareListChanged(result)
        }

        viewModel.getShareDeviceUpdateData().observe(viewLifecycleOwner) { result ->
            onShareUpdateResult(result)
        }
    }

    /**
     * 是否只有一个选中的设备
     */
    private fun hasSingleChosenDevice(): Boolean {
        // True only when exactly one row has choose == 1; a null adapter or empty list gives
        // false.
        return adapter?.data?.takeIf { shareDevice: List<ShareDevice> -> shareDevice.isNotEmpty() }?.count { shareDevice: ShareDevice -> shareDevice.choose == 1 }?.let { count: Int ->
            count == 1 }?: false
    }

    private fun updateDialogHeight() {
        // Does nothing before the dialog window exists; onDialogShown applies the same cap once it
        // appears.
        dialog?.window?.let { window ->
            val params = window.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            // Capped at 730/812 of ScreenUtils.getAppScreenHeight() (730 when it is 812), however many rows are added.
            params?.height = minOf(dialogHeight, (ScreenUtils.getAppScreenHeight() * 730 / 812.0).toInt())
            window.attributes = params
        }
    }

    /**
     * 进行 RecyclerView 布局相关和点击事件相关的初始化操作
     * 包括初始化适配器、设置布局管理器、关闭按钮点击事件以及列表项点击事件等
     */
    private fun initView() {
        val binding = viewBinding
        // 创建分享设备适配器实例，并将其赋值给 adapter 变量
        adapter = MyAdapter()
        // 设置 RecyclerView 的布局管理器为线性布局管理器，使列表项按线性顺序排列
        binding.viewRecycler.layoutManager = LinearLayoutManager(context)
        // 设置 RecyclerView 的适配器为之前创建的分享设备适配器，用于展示数据
        binding.viewRecycler.adapter = adapter
        // 为关闭按钮设置点击监听器，当用户点击时执行相应操作
        binding.ivCancel.setOnClickListener(this)
        // 判断当前角色是否为 1，若是则执行以下代码
        if (1 == role) {
            // 区分当前角色进行设置
            adapter?.setOnItemClickListener(this)
        }
        // 将底部布局的可见性设置为不可见
        binding.llBottom.visibility = View.GONE
        adapter?.setRole(role)
    }


    override fun onDialogShown() {
        dialog?.window?.let { window ->
            val params: WindowManager.LayoutParams? = window.attributes
            params?.gravity = Gravity.BOTTOM
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Same cap as updateDialogHeight, plus bottom gravity and the window animation style.
            params?.height = minOf(dialogHeight, (ScreenUtils.getAppScreenHeight() * 730 / 812.0).toInt())
            window.attributes = params
            window.setWindowAnimations(R.style.e)
        }
    }

    /**
     * 分享设备具体list项点击的函数
     */
    fun shareDevice(item: ShareDevice) {
        // Paired with hideLoading at the start of onShareUpdateResult, which runs on both success
        // and failure.
        showLoading2()
        viewModel.updateShareDevice(item, userId)
    }

    override fun onClick(v: View?) {
        with(viewBinding) {
            when (v?.id) {
                ivCancel.id -> dismissAllowingStateLoss()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ShareDevice
        selectedDevice = item
        // Branch order matters: an inactive device is refused first. The second branch stops the
        // only chosen device from being cleared; with choose flags [1, 0], tapping the first row
        // shows an error and tapping the second sends the update.
        when {
            item.isActive == 0 -> AppUtils.showErrorToastRes(R.string.ba)
            hasSingleChosenDevice() && item.choose == 1 -> AppUtils.showErrorToastRes(R.string.Hf)
            else -> shareDevice(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        loadDeviceShares()
    }

    /**
     * A null userId sends no request, so neither observer fires and the list stays empty.
     */
    private fun loadDeviceShares() {
        // 确保 userId 非空，然后根据 role 发起请求
        userId?.let { id ->
            if (role == 1) {
                viewModel.loadShareDeviceList(id)
            } else {
                // INVISIBLE rather than GONE keeps the title's space in the layout.
                viewModel.loadReceivedShareDeviceList(id)
                // 更新标题可见性
                viewBinding.tvTitle.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * 分享设备的Adapter
     */
    class MyAdapter : BaseQuickAdapter<ShareDevice, BaseViewHolder>(R.layout.n3, null) {
        /**
         * Set from the dialog's role in initView, before any list data is delivered, so every
         * bound row sees the final value.
         */
        private var role: Int = 1

        override fun convert(holder: BaseViewHolder, item: ShareDevice) {
            val image = holder.getView<ImageView>(R.id.P5)
            // Glide falls back to the same type icon if loading the image URL fails.
            if (StringUtils.isEmpty(item.petImg)) {
                image.setImageResource(AppUtils.getDeviceIconRes(item.petType))
            } else {
                Glide.with(image.context)
                    .load(item.petImg)
                    .error(AppUtils.getDeviceIconRes(item.petType))
                    .into(image)
            }

            val title =  holder.getView<TextView>(R.id.Ai)
            // The trailing icon appears only when AppUtils.isDomestic() is true and machineType is
            // neither 194 nor 340. For example, a domestic row with machineType 194 has it
            // cleared. Clearing in every other branch stops a recycled view from keeping an old
            // icon.
            if ((item.machineType != 194 && item.machineType != 340 )|| !AppUtils.isDomestic()) {
                if (AppUtils.isDomestic()) {
                    title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        if (item.isExpired == 0) R.drawable.g3 else R.drawable.h3,
                        0
                    )
                } else {
                    title.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null)

                }
            } else {
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            title.text = item.petName
            // Label text from the string resource, then a full-width colon, then the IMEI.
            holder.setText(R.id.mi, StringUtils.getString(R.string.U3) + "：" + item.imei)

            val selectIcon =  holder.getView<ImageView>(R.id.b5)
            // The selection icon is shown only for role 1, which is also the only role that
            // registers the item click listener.
            if (1 == role) {
                selectIcon.isSelected = item.choose == 1
                selectIcon.visibility = View.VISIBLE
            } else {
                selectIcon.visibility = View.GONE
            }
        }

        fun setRole(role: Int) {
            this.role = role
        }
    }
}
