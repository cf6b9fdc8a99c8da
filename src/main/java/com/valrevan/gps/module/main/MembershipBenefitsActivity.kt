/*
 * Runs the membership purchase screen: a horizontal list of packages, a tracker picker, a coupon
 * picker, a payment-method choice and a banner carousel that advances on its own. The selected
 * package, device and coupon are kept in fields, and these feed the price shown on the subscribe
 * button and the arguments of every order call. Purchase runs as a chain of BaseApiViewModel
 * LiveData results: startPayment creates a subscribe order, handleOrderResult leads to submitOrder
 * (either directly or through its dialog), handleTradeNo requests payment for the trade number,
 * and handlePayResponse passes the response to PaymentManager. The carousel runnable is posted on
 * the main handler with a 3-second delay and is removed on pause, on drag and before each repost.
 */
package com.valrevan.gps.module.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.CouponBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.Discount
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.databinding.ActivityMembershipBenefitsBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.PaymentManager
import com.valrevan.gps.widget.HorizontalItemDecoration
import com.valrevan.gps.widget.WechatShare

class MembershipBenefitsActivity :
    BaseActivity<ActivityMembershipBenefitsBinding>(ActivityMembershipBenefitsBinding::inflate), OnItemClickListener {

    /**
     * Package that every order and discount call uses; null until the first package list arrives
     * or the user taps a package, and onSubscribeClick does nothing while it is null.
     */
    private var selectedPackage: PackageBean? = null
    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * Coupon sent with submitOrder and queryDiscount; a null coupon is sent as an empty id, and
     * handleTradeNo clears it after a successful trade number.
     */
    private var selectedCoupon: CouponBean? = null

    private val bannerImages = listOf(
        R.drawable.S2,
        R.drawable.T2,
        R.drawable.U2
    )

    /**
     * Every carousel post and removal goes through this one main-looper handler, so
     * removeCallbacks can cancel whatever delay is pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned in setupCarousel, which onCreate calls, so it exists before onPause or onResume
     * touch it.
     */
    private lateinit var carouselRunnable: Runnable
    /**
     * Obtained in onCreate and released as a singleton in onDestroy; handlePayResponse and
     * onNewIntent rely on it already being set.
     */
    private lateinit var paymentManager: PaymentManager

    private var selectedDevice: Device? = null
    /**
     * Trade number from the last successful handleTradeNo; logTradeNo opens the order detail for
     * this value after payment succeeds or is cancelled.
     */
    private var busTradeNo = ""
    /**
     * Amount shown on the button and sent to submitOrder; it starts from the package's
     * preferential price, or its actual price when there is none, and a discount result overwrites
     * it.
     */
    private var price = 0.0
    private var packAdapter = PackAdapter()
    private var paymentType = 0 // 0:支付宝 1:微信


    private fun initView() {
        // Until a device is chosen, the tracker label shows the same placeholder that
        // updateTrackerText falls back to.
        viewBinding.tvUserName.text = AppSession.userName
        viewBinding.tvTrackerValue.text = StringUtils.getString(R.string.mi)

        viewBinding.rvPackages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvPackages.addItemDecoration(HorizontalItemDecoration(12))
        viewBinding.rvPackages.adapter = packAdapter
        packAdapter.setOnItemClickListener(this)

        viewBinding.btnSubscribe.setOnClickListener { onSubscribeClick(viewBinding, it) }
        viewBinding.clTrackerSelector.setOnClickListener { showTrackerSelector(it) }
        viewBinding.clCouponSelector.setOnClickListener { showCouponSelector(it) }
        viewBinding.tvMembershipManagement.setOnClickListener { openMembershipManagement(it) }
        viewBinding.tvInfo.setOnClickListener { showPurchaseInstructions(it) }
        viewBinding.ivBanner.setOnClickListener { shareWeChatArticle(it) }
    }

    private fun observeViewModel() {
        viewModel.deviceListLiveData.observe(this) { handleDeviceList(it.map { list -> list.toMutableList() }) }
        viewModel.orderLiveData.observe(this) { handleOrderResult(it) }
        viewModel.tradeNoLiveData.observe(this) { handleTradeNo(it) }
        viewModel.discountLiveData.observe(this) { handleDiscountResult(it) }
        viewModel.payResponseLiveData().observe(this) { handlePayResponse(it) }
        viewModel.packageListLiveData.observe(this) { handlePackageList(it) }
    }

    /**
     * Stops with a toast when the package cannot be bought. A renewing package whose agreement box
     * is unchecked first shows a confirmation dialog built from the agreement names and the sale
     * price, and only its confirm button goes on. Both paths end in agreeAndSubscribe, so the box
     * is checked before payment starts.
     */
    private fun onSubscribeClick(binding: ActivityMembershipBenefitsBinding, view: View) {
        val pack = selectedPackage ?: return
        if (pack.canBuy == 0) {
            ToastUtils.showShort(StringUtils.getString(R.string.h0))
            return
        }

        val startPayment = { agreeAndSubscribe(binding) }

        if (pack.renewType != 0 && !binding.cbAgree.isChecked) {
            DialogTips().setMessage(
                getString(
                    R.string.Hd,
                    getString(R.string.o8),
                    getString(R.string.E0),
                    pack.salePrice,
                )
            )
                .setConfirmText(StringUtils.getString(R.string.f3))
                .setConfirmListener { _, _ -> startPayment() }
                .show(supportFragmentManager, "MembershipAgreeDialog")
        } else {
            startPayment()
        }
    }

    private fun agreeAndSubscribe(binding: ActivityMembershipBenefitsBinding) {
        // Ticks the agreement box first, so a user who confirmed through the dialog is recorded as
        // having agreed.
        binding.cbAgree.isChecked = true
        startPayment()
    }

    private fun showTrackerSelector(view: View) {
        TrackerSelectDialog(
            selectedDevice = selectedDevice,
            onDeviceSelected = ::onTrackerSelected
        ).show(supportFragmentManager, "TrackerSelectDialog")
    }

    /**
     * Shows the chosen device at once and asks for its details; the fixed "3" and 1 arguments are
     * the same ones handleDeviceList passes.
     */
    private fun onTrackerSelected(device: Device) {
        selectedDevice = device
        viewModel.fetchDeviceDetail("3", selectedDevice?.deviceId ?: "", 1)
        updateTrackerText(device)
    }

    private fun showCouponSelector(view: View) {
        CouponSelectDialog(
            selectedCoupon = selectedCoupon,
            onCouponSelected = ::onCouponSelected
        ).show(supportFragmentManager, "CouponSelectDialog")
    }

    /**
     * Reprices the current package with the new coupon; a cleared coupon still triggers the query,
     * with an empty coupon id. The button is refreshed only when handleDiscountResult runs.
     */
    private fun onCouponSelected(coupon: CouponBean?) {
        selectedCoupon = coupon
        updateCouponText(coupon)
        viewModel.queryDiscount(selectedPackage?.agentConfigId ?: "", selectedCoupon?.couponId ?: "")
    }

    private fun openMembershipManagement(view: View) {
        AnalyticsTracker.trackClick("sidebar_memberBenefits_memberManagement_click")
        ActivityUtils.startActivity(MemberManagementActivity::class.java)
    }

    /**
     * Progress stays visible until handlePackageList hides it; onResume calls this on every
     * resume, so the list reloads each time the screen returns.
     */
    fun loadPackages() {
        showProgress()
        viewModel.loadPackageList(0)
    }

    /**
     * A device is offered only when it is not shared, not a legacy model according to DeviceType,
     * and has a non-blank id.
     */
    fun isSelectableDevice(device: Device): Boolean {
        return !device.isShare() && !DeviceType.isLegacyDevice(device.machineType) && !device.deviceId.isNullOrBlank()
    }

    // Prefers the bound pet's device, then the stored device, then the first selectable one
    fun pickDefaultDevice(devices: MutableList<Device>): Device? {
        val selectableDevices = devices.filter(::isSelectableDevice)
        val boundPet = AppSession.selectedPet?.takeIf { it.deviceBound }
        val boundCarId = boundPet?.carId?.takeIf { it.isNotBlank() }
        // When no pet is bound, or its car id is blank, boundCarId is null and no device matches,
        // so the search falls through to the stored device.
        selectableDevices.firstOrNull { it.deviceId == boundCarId }?.let { return it }

        val pushDevice = AppSession.pushList
        // Returns the stored push device object itself, not the matching list element, and only
        // when its id appears among the selectable devices.
        if (pushDevice != null && selectableDevices.any { it.deviceId == pushDevice.deviceId }) {
            return pushDevice
        }

        return selectableDevices.firstOrNull()
    }

    /**
     * Wires the ViewPager2 to the tab indicator and sets up auto-advance. Any manual drag cancels
     * the pending step, and reaching idle (after a drag or after an automatic move) schedules the
     * next step 3000 ms later, so the timer always restarts from the last movement.
     */
    fun setupCarousel() {
        val adapter = CarouselAdapter(bannerImages)
        viewBinding.viewPagerBenefits.adapter = adapter
        viewBinding.viewPagerBenefits.setCurrentItem(0, false) // start at first image
        TabLayoutMediator(viewBinding.tabLayoutIndicator, viewBinding.viewPagerBenefits) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Posted so the margins are applied after the mediator has created the tab views.
        viewBinding.tabLayoutIndicator.post { adjustTabMargins() }

        carouselRunnable = Runnable { advanceCarousel() }
        viewBinding.viewPagerBenefits.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> mainHandler.removeCallbacks(carouselRunnable)
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        mainHandler.removeCallbacks(carouselRunnable)
                        mainHandler.postDelayed(carouselRunnable, 3000)
                    }
                }
            }
        })
    }

    /**
     * Shows each tab only for a position that has a banner image and hides any other.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (position >= 0 && position < bannerImages.size) {
            tab.view.visibility = View.VISIBLE
        } else {
            tab.view.visibility = View.GONE
        }
    }

    private fun adjustTabMargins() {
        // Converts 8 dp to pixels; for example, at density 3.0 this gives 24 px on each side of
        // every tab.
        val marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
        ).toInt()
        for (index in 0 until viewBinding.tabLayoutIndicator.tabCount) {
            (viewBinding.tabLayoutIndicator.getTabAt(index)?.view?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = marginPx
                rightMargin = marginPx
                // Assigns the edited params back to the view so the new margins take effect.
                viewBinding.tabLayoutIndicator.getTabAt(index)?.view?.layoutParams = this
            }
        }
    }

    /**
     * Needs a selected device with a non-blank id; otherwise it shows the same message
     * finishWithError uses, but stays on the screen. The order is created with the device id,
     * package id and payment type, and handleOrderResult takes over from there.
     */
    fun startPayment() {
        if (selectedDevice?.deviceId.isNullOrBlank()) {
            ToastUtils.showShort(StringUtils.getString(R.string.dd))
            return
        }
        // Following the field's note, 1 is WeChat and 0 is Alipay. Any checked id other than
        // the WeChat button's counts as 0.
        paymentType = if (viewBinding.rgPayment.checkedRadioButtonId == R.id.rb_wechat) 1 else 0
        AnalyticsTracker.trackClickWithParams(
            "sidebar_member_benefits_subscribe_now_click",
            "Type" to selectedPackage?.packName,
            "Payment" to if (paymentType == 0) "ali_pay" else "wechat_pay",
        )

        showProgress()
        viewModel.createSubscribeOrder(selectedDevice?.deviceId ?: "", selectedPackage?.packId ?: "", paymentType)
    }

    /**
     * On success, picks a default device and loads its details. When no selectable device exists,
     * the screen closes through finishWithError. On failure, only the progress is hidden and the
     * error message is shown.
     */
    private fun handleDeviceList(result: Result<MutableList<Device>>) {
        val devices = result.getOrNull()
        if (devices != null) {
            selectedDevice = pickDefaultDevice(devices)
            val deviceId = selectedDevice?.deviceId
            if (!deviceId.isNullOrBlank()) {
                updateTrackerText(selectedDevice)
                viewModel.fetchDeviceDetail("3", deviceId, 1)
            } else {
                finishWithError()
            }
        } else {
            hideProgress()
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * A successful order string opens a dialog: confirm submits the order together with that
     * string (createPayment), and cancel opens the order detail for it. A failed result skips the
     * dialog and submits the order without an order string.
     */
    private fun handleOrderResult(result: Result<String>) {
        result.getOrNull()?.let { order ->
            hideProgress()
            DialogTips().apply {
                setMessage(StringUtils.getString(R.string.of))
                setConfirmText(StringUtils.getString(R.string.f3))
                setCancelText(StringUtils.getString(R.string.F5))
                setConfirmListener { dialog, i -> createPayment(order, dialog, i) }
                setCancelListener { dialog, i -> copyToClipboard(order, dialog, i) }
            }.show(supportFragmentManager, "MembershipDialog")
        } ?: run {
            // Uses the device IMEI as the account value and falls back to the session email when
            // there is no device or IMEI.
            viewModel.submitOrder(
                price.toString(),
                selectedPackage?.packId ?: "",
                selectedPackage?.agentConfigId ?: "",
                selectedDevice?.imei ?: AppSession.userEmail,
                selectedCoupon?.couponId ?: "",
                paymentType
            )
        }
    }

    /**
     * On success, stores the trade number for logTradeNo, asks for payment with the current
     * paymentType and then clears the selected coupon. On failure, it hides progress and shows the
     * message only when the error has one.
     */
    private fun handleTradeNo(result: Result<BusTradeNo>) {
        result.onFailure { throwable ->
            throwable.message?.let {
                hideProgress()
                ToastUtils.showLong(it)
            }
        }.onSuccess { busNo ->
            busNo.let {
                busTradeNo = it.busTradeNo
                viewModel.requestPayment(it.busTradeNo, paymentType)
            }

            selectedCoupon = null
        }
    }

    /**
     * A successful discount replaces price, and a missing discount price becomes 0.0. A failure
     * keeps the old price. The button is redrawn in both cases.
     */
    private fun handleDiscountResult(result: Result<Discount>) {
        if (result.isSuccess) {
            result.getOrNull()?.let { discount ->
                price = discount.discountPrice ?: 0.0
            }
        } else {
            result.exceptionOrNull()?.message?.let(ToastUtils::showShort)
        }
        updateSubscribeButton()
    }

    /**
     * Progress is hidden before the payment SDK runs. Success and cancel both open the order
     * detail for busTradeNo, while an error only shows its text.
     */
    private fun handlePayResponse(result: Result<PayResponse>) {
        hideProgress()
        result.onSuccess { response ->
            paymentManager.pay(response, object : PaymentManager.PaymentCallback {
                override fun onSuccess(message: String) {
                    logTradeNo()
                }

                override fun onCancel() {
                    ToastUtils.showShort("支付已取消")
                    logTradeNo()
                }

                override fun onError(error: String) {
                    ToastUtils.showShort(error)
                }
            })
        }.onFailure { throwable ->
            throwable.message?.let(ToastUtils::showShort)
        }
    }

    /**
     * Replaces the adapter data each time. The first package is auto-selected only while nothing
     * is selected, so a reload from onResume keeps the user's current package and price.
     */
    private fun handlePackageList(result: Result<MutableList<PackageBean>>) {
        hideProgress()
        result.onSuccess { loaded ->
            val packages = loaded.toMutableList()
            packAdapter.setNewInstance(packages)
            if (packages.isNotEmpty() && selectedPackage == null) {
                packages[0].selected = true
                selectedPackage = packages[0]
                packAdapter.notifyItemChanged(0)
                price = packages[0].preferentialPrice?.toDouble() ?: packages[0].actualPrice.toDouble()
                updateSubscribeButton()
                updatePaymentVisibility()
            }
        }.onFailure { throwable ->
            throwable.message?.let(ToastUtils::showShort)
        }
    }

    private fun createPayment(order: String, dialog: Dialog, position: Int) {
        showProgress()
        viewModel.submitOrder(
            price.toString(),
            selectedPackage?.packId ?: "",
            selectedPackage?.agentConfigId ?: "",
            selectedDevice?.imei ?: AppSession.userEmail,
            selectedCoupon?.couponId ?: "",
            paymentType,
            order,
        )
    }

    /**
     * Opens the order detail for the given order string through DeviceFunctionDispatcher; the
     * dialog and position arguments are not used.
     */
    private fun copyToClipboard(order: String, dialog: Dialog, position: Int) {
        DeviceFunctionDispatcher.openOrderDetail(order)
    }

    /**
     * SpanUtils styles the segment appended just before each setter, so only the price text is 22
     * sp and bold. For example, a price of 19.9 displays the label followed by "¥ 19.9".
     */
    fun updateSubscribeButton() {
        SpanUtils.with(viewBinding.btnSubscribe)
            .append(StringUtils.getString(R.string.Na))
            .append("¥ ")
            .append(price.toString())
            .setFontSize(22, true)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .create()

        val renewText = selectedPackage?.getRenewUnitText()
        // Only renewType 0 gets the fixed info text. Any other type, including a null package,
        // shows the renew unit text in the accent color, and shows nothing new when that text is
        // null.
        if (selectedPackage?.renewType == 0) {
            viewBinding.tvInfo.text = StringUtils.getString(R.string.Y9)
        } else {
            if (renewText != null) {
                SpanUtils.with(viewBinding.tvInfo)
                    .append(renewText)
                    .setForegroundColor(ColorUtils.getColor(R.color.s))
                    .append(StringUtils.getString(R.string.t5))
                    .create()
            }
        }

        viewBinding.cbAgree.highlightColor = ColorUtils.getColor(R.color.n0)
        val spanUtils = SpanUtils.with(viewBinding.cbAgree).append(StringUtils.getString(R.string.Zd))
            .append(StringUtils.getString(R.string.o8))
            .setClickSpan(ColorUtils.getColor(R.color.s), false) { v -> openMembershipAgreement(v) }
        // One-off packages drop the checkbox drawable and link only the membership agreement.
        // Renewing packages add the auto-renewal link, restore the drawable and uncheck the box,
        // so the user must agree again after each refresh.
        if (selectedPackage?.renewType == 0) {
            viewBinding.cbAgree.buttonDrawable = null
        } else {
            spanUtils.append(StringUtils.getString(R.string.E0))
                .setClickSpan(ColorUtils.getColor(R.color.s), false) { v -> openAutoRenewalAgreement(v) }
            viewBinding.cbAgree.setButtonDrawable(R.drawable.T8)
            viewBinding.cbAgree.isChecked = false
        }
        spanUtils.create()
    }

    /**
     * Shows the device's display name, or the placeholder when the device or its name is null.
     */
    fun updateTrackerText(device: Device?) {
        device?.getDisplayName()?.let { viewBinding.tvTrackerValue.text = it }
            ?: run { viewBinding.tvTrackerValue.text = StringUtils.getString(R.string.mi) }
    }

    /**
     * A named coupon is shown in the accent color; no coupon (or a nameless one) shows the
     * placeholder text in the other color.
     */
    fun updateCouponText(coupon: CouponBean?) {
        coupon?.name?.let {
            viewBinding.tvCouponValue.text = it
            viewBinding.tvCouponValue.setTextColor(ColorUtils.getColor(R.color.s))
        } ?: run {
            viewBinding.tvCouponValue.text = StringUtils.getString(R.string.ka)
            viewBinding.tvCouponValue.setTextColor(ColorUtils.getColor(R.color.U))
        }
    }

    /**
     * Renewing packages hide Alipay and its divider and force WeChat, so startPayment reads type
     * 1. A null package counts as non-renewing here.
     */
    fun updatePaymentVisibility() {
        if ((selectedPackage?.renewType ?: 0) != 0) {
            viewBinding.rbAlipay.visibility = View.GONE
            viewBinding.viewDivider.visibility = View.GONE
            viewBinding.rbWechat.isChecked = true
        } else {
            viewBinding.rbAlipay.visibility = View.VISIBLE
            viewBinding.viewDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Closes the screen when no usable tracker exists.
     */
    fun finishWithError() {
        hideProgress()
        ToastUtils.showShort(StringUtils.getString(R.string.dd))
        finish()
    }

    /**
     * Despite its name, this opens the order detail screen for the stored trade number.
     */
    fun logTradeNo() {
        DeviceFunctionDispatcher.openOrderDetail(busTradeNo)
    }

    /**
     * Wraps around at the end: with three images and current item 2, next is 3, which is not less
     * than the total of 3, so the pager returns to 0. The next step is then rescheduled 3000 ms
     * later.
     */
    private fun advanceCarousel() {
        mainHandler.removeCallbacks(carouselRunnable)
        val nextItem = viewBinding.viewPagerBenefits.currentItem + 1
        val total = bannerImages.size
        val nextPosition = if (nextItem >= total) 0 else nextItem
        viewBinding.viewPagerBenefits.setCurrentItem(nextPosition, true)
        mainHandler.postDelayed(carouselRunnable, 3000)
    }

    /**
     * Opens a fixed article link through WechatShare.
     */
    private fun shareWeChatArticle(view: View) {
        WechatShare(this).openWeChatArticle("https://mp.weixin.qq.com/s/boTPkF1JfkzxuLBhp4V3wQ")
    }

    /**
     * Loads a fixed agreement page in WebActivity with an empty title and false as the last flag;
     * openAutoRenewalAgreement does the same for its own page.
     */
    private fun openMembershipAgreement(view: View) {
        WebActivity.launch(
            this,
            "https://docs.petapp.example/static/docs/membership_agreement.html",
            "",
            false
        )
    }

    private fun openAutoRenewalAgreement(view: View) {
        WebActivity.launch(
            this,
            "https://docs.petapp.example/static/docs/auto_renewal_agreement.html",
            "",
            false
        )
    }

    private fun showPurchaseInstructions(view: View) {
        // The tag lookup keeps repeated taps from stacking copies of the sheet. The flag passed in
        // tells the sheet whether the package renews.
        if (supportFragmentManager.findFragmentByTag("PurchaseInstructionsBottomSheetDialogFragment") == null) {
            PurchaseInstructionsBottomSheetDialogFragment.newInstance((selectedPackage?.renewType ?: 0) != 0)
                .show(supportFragmentManager, "PurchaseInstructionsBottomSheetDialogFragment")
        }
    }

    /**
     * Binds one drawable per page from the list it is given.
     */
    inner class CarouselAdapter(private val images: List<Int>) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
        inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.e1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.g3, parent, false)
            return CarouselViewHolder(view)
        }

        override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
            holder.imageView.setImageResource(images[position])
        }

        override fun getItemCount(): Int = images.size
    }

    /**
     * Shows the preferential price when present, otherwise the actual price. The struck-through
     * sale price and the reduction are hidden only when the sale price is non-zero and equals the
     * shown price. Example: a preferential price of 19.9 against a sale price of 29.9 shows ¥29.9
     * struck through and "已减¥10.00". A missing or zero sale price also falls into the visible
     * branch.
     */
    class PackAdapter : BaseQuickAdapter<PackageBean, BaseViewHolder>(R.layout.t3) {
        override fun convert(holder: BaseViewHolder, item: PackageBean) {
            holder.setText(R.id.Dj, item.packName)
            val oldPriceTv = holder.getView<TextView>(R.id.Aj)
            val diffPriceTv = holder.getView<TextView>(R.id.Cj)
            val freeTrial = holder.getView<TextView>(R.id.Hg)
            if (!item.preferentialPrice.isNullOrEmpty()) {
                holder.setText(R.id.Bj, "¥${item.preferentialPrice}")
                val preferOld = item.preferentialPrice.toDoubleOrNull() ?: 0.0
                val saleOld = item.salePrice?.toDoubleOrNull() ?: 0.0
                if (saleOld != 0.0 && preferOld / saleOld == 1.0) {
                    oldPriceTv.visibility = View.GONE
                    diffPriceTv.visibility = View.GONE
                } else {
                    oldPriceTv.visibility = View.VISIBLE
                    diffPriceTv.visibility = View.VISIBLE
                    oldPriceTv.text = "¥${item.salePrice}"
                    oldPriceTv.paintFlags = oldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    val saleOld2 = item.salePrice?.toDoubleOrNull() ?: 0.0
                    val prefer2 = item.preferentialPrice.toDoubleOrNull() ?: 0.0
                    val diff = String.format("%.2f", saleOld2 - prefer2)
                    holder.setText(R.id.Cj, "已减¥$diff")
                }
            } else {
                holder.setText(R.id.Bj, "¥${item.actualPrice}")
                val actual = item.actualPrice.toDoubleOrNull() ?: 0.0
                val saleOld = item.salePrice?.toDoubleOrNull() ?: 0.0
                if (saleOld != 0.0 && actual / saleOld == 1.0) {
                    oldPriceTv.visibility = View.GONE
                    diffPriceTv.visibility = View.GONE
                } else {
                    oldPriceTv.visibility = View.VISIBLE
                    diffPriceTv.visibility = View.VISIBLE
                    oldPriceTv.text = "¥${item.salePrice}"
                    oldPriceTv.paintFlags = oldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    val saleOld2 = item.salePrice?.toDoubleOrNull() ?: 0.0
                    val actual2 = item.actualPrice.toDoubleOrNull() ?: 0.0
                    val diff = String.format("%.2f", saleOld2 - actual2)
                    holder.setText(R.id.Cj, "已减¥$diff")
                }
            }
            // The free-trial label appears only on renewing packages.
            if (item.renewType != 0) {
                freeTrial.visibility = View.VISIBLE
            } else {
                freeTrial.visibility = View.GONE
            }
            // The item's selected flag drives the view's selected state; onItemClick and
            // handlePackageList set that flag.
            holder.itemView.isSelected = item.selected
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupCarousel()
        observeViewModel()

        // Any payment intent that launched this activity is handed over as soon as the manager
        // exists; onNewIntent does the same for later intents.
        paymentManager = PaymentManager.getInstance(this)
        paymentManager.handleWxIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        PaymentManager.clearInstance()
    }

    /**
     * Marks only the tapped package as selected by comparing packId, resets price from that
     * package, and then either reprices through queryDiscount when a coupon is held or redraws the
     * button immediately. notifyDataSetChanged redraws every item's selected state.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pack = adapter.getItem(position) as PackageBean
        @Suppress("UNCHECKED_CAST") val packages = adapter.data as MutableList<PackageBean>
        packages.forEach { it.selected = pack.packId == it.packId }
        selectedPackage = pack
        price = pack.preferentialPrice?.toDouble() ?: pack.actualPrice.toDouble()
        if (selectedCoupon != null && selectedCoupon?.couponId != null) {
            viewModel.queryDiscount(selectedPackage?.agentConfigId ?: "", selectedCoupon?.couponId ?: "")
        } else {
            updateSubscribeButton()
        }
        updatePaymentVisibility()
        adapter.notifyDataSetChanged()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        paymentManager.handleWxIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-advance while the screen is not in the foreground.
        mainHandler.removeCallbacks(carouselRunnable)
    }

    override fun onResume() {
        super.onResume()
        loadPackages()
        // Removes any pending step before posting, so at most one advance is queued after
        // resuming.
        mainHandler.removeCallbacks(carouselRunnable)
        mainHandler.postDelayed(carouselRunnable, 3000)
    }
}
