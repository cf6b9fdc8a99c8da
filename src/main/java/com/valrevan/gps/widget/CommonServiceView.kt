/*
 * Lists purchasable service packages in a vertical RecyclerView, shows the chosen package's hint,
 * price and renewal text, and passes the pay tap to a PayClickListener. Selection is kept in two
 * places: each PackageBean.selected flag, and currentCombo. Both setPackageData and onItemClick
 * route through setItemView, which updates currentCombo, the pay button and the info text. A
 * feature banner adapter is filled from AppUtils feature items. Tapping the info text opens the
 * auto-renewal rules sheet.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FeatureItem
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.databinding.ViewSubsrcibePlanBinding
import com.valrevan.gps.listener.PayClickListener
import com.valrevan.gps.module.main.AutoRenewalRulesBottomSheetDialogFragment
import com.valrevan.gps.module.pay.ExtraServiceViewModel
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.util.findFragmentActivity
import com.valrevan.gps.util.formatProgressText
import com.valrevan.gps.util.isNotHundred
import java.util.HashMap

class CommonServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view at
     * construction.
     */
    val viewBinding: ViewSubsrcibePlanBinding =
        ViewSubsrcibePlanBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var mAdapter: MyAdapter

    private var layoutManager: CenterLayoutManager? = null

    private lateinit var bannerAdapter: BannerAdapter

    private var mCarId: String? = null

    private var mPackType: String? = null

    /**
     * The package whose details are shown and passed to onPayClick. It stays null until a
     * non-empty setPackageData or an item click.
     */
    private var currentCombo: PackageBean? = null

    private var listener: PayClickListener? = null

    /**
     * Nothing shown here reassigns it. It is passed to onPayClick unchanged.
     */
    private var payType = 3

    private var viewModel: ExtraServiceViewModel? = null

    private var scrollRunnable: Runnable? = null

    private val handler = Handler(Looper.getMainLooper())

    private var arrayList = AppUtils.getFeatureItems().toMutableList()

    /**
     * Relies on viewBinding and arrayList already existing, which holds because Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    init {
        initView()
    }

    /**
     * Packs payType and amount into a map for the view model. It does nothing until setViewModel
     * has been called.
     */
    private fun calculateFees(amount: String, payType: Int) {
        val map = HashMap<String, Any>()
        map["payType"] = payType
        map["amount"] = amount
        viewModel?.calculateFees(map)
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        viewBinding.apply {
            mAdapter = MyAdapter()
            layoutManager = CenterLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            viewRecycler.layoutManager = layoutManager
            viewRecycler.addItemDecoration(MyItemDecoration(0, 0, 0, 4))
            // this@CommonServiceView is needed because inside apply, `this` is the binding.
            mAdapter.setOnItemClickListener(this@CommonServiceView)

            viewRecycler.adapter = mAdapter
            btnPay.setOnClickListener {
                // currentCombo is read at tap time, so it reflects the latest selection, or null
                // if there is none.
                listener?.onPayClick(it, currentCombo, payType)
            }

            bannerAdapter = BannerAdapter()
            bannerAdapter.setNewInstance(arrayList)

            val resId = if (LocaleUtils.isCurrentSimplifiedChinese()) {
                R.drawable.ic_service_right_in
            } else {
                R.drawable.ic_service_right_en
            }
            ivRight.setImageResource(resId)
        }

        viewBinding.tvInfo.setOnClickListener {
            val activity = context.findFragmentActivity() ?: return@setOnClickListener
            // The tag check keeps a second rules sheet from stacking while one is already
            // attached.
            if (activity.supportFragmentManager.findFragmentByTag("AutoRenewalRulesBottomSheetDialogFragment") == null) {
                val dialog = AutoRenewalRulesBottomSheetDialogFragment.newInstance()
                dialog.show(activity.supportFragmentManager, "AutoRenewalRulesBottomSheetDialogFragment")
            }
        }
    }

    private fun setItemView(item: PackageBean?) {
        currentCombo = item
        viewBinding.apply {
            // A null item or an empty tip hides the hint line.
            if (item?.tip.isNullOrEmpty()) {
                tvPayHint.visibility = View.GONE
            } else {
                tvPayHint.visibility = View.VISIBLE
                tvPayHint.text = item?.tip
            }
            // Pay is enabled only when canBuy is exactly 1. A null item disables it and also shows
            // the not-purchasable toast.
            btnPay.isEnabled = item?.canBuy == 1
            if (item == null || item.canBuy != 1) {
                ToastUtils.showLong(R.string.package_not_purchasable)
            }
           SpanUtils.with(viewBinding.btnPay)
                .append(StringUtils.getString(R.string.pay_amount_format, item?.actualPrice))
                .setFontSize(20, true)
                .create()

            // renewType 1 to 4 each map to an info string. 0 hides tvInfo. Any other value,
            // including null, leaves tvInfo visible with its previous text.
            val stringId = when (currentCombo?.renewType) {
                1 -> R.string.renew_type1_info
                2 -> R.string.renew_type2_info
                3 -> R.string.renew_type3_info
                4 -> R.string.renew_type4_info
                else -> null
            }

            if (currentCombo?.renewType == 0) {
                tvInfo.visibility = View.GONE
            } else {
                tvInfo.visibility = View.VISIBLE
               if(stringId!=null) SpanUtils.with(tvInfo).append(StringUtils.getString(stringId, currentCombo?.actualPrice)).create()
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending scroll so it cannot run after the view leaves the window.
        scrollRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds PackageBean. Every row whose packId equals the tapped
        // one is marked selected, and notifyDataSetChanged redraws all backgrounds.
        val item = adapter.getItem(position) as PackageBean
        (adapter.data as MutableList<PackageBean>).forEach {
            it.selected = item.packId == it.packId
        }
        adapter.notifyDataSetChanged()
        setItemView(item)
    }

    fun setDeviceImage(device: Device) {
        AppUtils.loadDeviceImage(device, viewBinding.ivHeader)
    }

    fun setHeaderData(packageBean: PackageBean) {
        viewBinding.tvName.text = packageBean.machineName
        viewBinding.tvImei.text = StringUtils.getString(R.string.imei_format, packageBean.imei)
    }

    fun setOnViewClickListener(listener: PayClickListener) {
        this.listener = listener
    }

    /**
     * Keeps the earlier choice when its packId is still present. For example, with the previous
     * packId B and the list [A, B, C], index 1 is selected. If B is absent or nothing was chosen,
     * index 0 is used. Only that item's flag is set, and flags already in the list are kept. An
     * empty list skips selection and leaves currentCombo as it was. Any exception is printed and
     * swallowed.
     */
    fun setPackageData(packageList: MutableList<PackageBean>) {
        try {
            if (packageList.isNotEmpty()) {
                var positionId = 0
                currentCombo?.packId?.let { packId ->
                    for ((index, item) in packageList.withIndex()) {
                        if (item.packId == packId) {
                            positionId = index
                            break
                        }
                    }
                }
                packageList[positionId].selected = true
                setItemView(packageList[positionId])
            }
            mAdapter.setNewInstance(packageList)
            viewBinding.tvPackEmpty.visibility =
                if (packageList.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * packType and carId are only stored here.
     */
    fun setViewModel(viewModel: ExtraServiceViewModel, packType: String, carId: String?) {
        this.viewModel = viewModel
        mPackType = packType
        mCarId = carId
    }

    /**
     * Binds each feature's icon, title and subtitle resource ids.
     */
    inner class BannerAdapter : BaseQuickAdapter<FeatureItem, BaseViewHolder>(R.layout.item_feature_banner, null) {
        override fun convert(holder: BaseViewHolder, item: FeatureItem) {
            holder.setImageResource(R.id.iv_feature_icon, item.iconRes)
            holder.setText(R.id.tv_feature_title, item.titleRes)
            holder.setText(R.id.tv_feature_subtitle, item.subtitleRes)
        }
    }

    inner class MyAdapter :
        BaseQuickAdapter<PackageBean, BaseViewHolder>(R.layout.item_service_package, null) {
        override fun convert(holder: BaseViewHolder, item: PackageBean) {
            holder.setText(R.id.tv_pack_name, item.packName)
            // The price is drawn after a "$" sign set at 14sp.
            SpanUtils.with(holder.getView<TextView>(R.id.tv_pack_price))
                .append("$").setFontSize(14, true).append(item.actualPrice).create()
            // The background reflects the selected flag set in onItemClick or setPackageData.
            holder.setBackgroundResource(
                R.id.layout_pack,
                if (item.selected) R.drawable.bg_btn_solid_rec_rounds_4 else R.drawable.bg_stroke_price_unselect
            )
            holder.setText(R.id.tv_pack_discount, item.discount.formatProgressText())
            // The discount label is shown only when isNotHundred returns true for the discount.
            holder.setVisible(R.id.tv_pack_discount, item.discount.isNotHundred())
        }
    }
}
