package com.valrevan.gps.module.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Picasso
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BindAppPushCoroutine
import com.valrevan.gps.base.TimeZoneUpdater
import com.valrevan.gps.base.UpdateLastLoginTimeCoroutine
import com.valrevan.gps.base.loadOne
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.ActivityNewMainBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.module.login.LoginRouter
import com.valrevan.gps.module.login.VerifyEmailFragment
import com.valrevan.gps.module.mine.AccountManageActivity
import com.valrevan.gps.module.mine.HelpActivity
import com.valrevan.gps.module.mine.UserInfoActivity
import com.valrevan.gps.module.pay.OrderActivity
import com.valrevan.gps.module.pay.SubscriptionListActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ImageUrlCache
import kotlinx.coroutines.launch
import java.util.TimeZone

/**
 * 主页：底部导航（首页 HomeTabFragment、生活 LifeTabFragment、服务 ServiceTabFragment）+ 侧边栏。
 *
 * The screen picks the pet (and its tracker) the app works on: the one with the imei it was
 * started with, else the one saved in the session, else the first. The tracker's data lands in
 * the activity's BaseApiViewModel (loadOneResult), which the home tab and its pages observe.
 */
class MainActivity : BaseActivity<ActivityNewMainBinding>(ActivityNewMainBinding::inflate),
    View.OnClickListener {

    companion object {
        /**
         * Set by the work-mode screen when a mode is picked; the next resume reloads the tracker so
         * the home shows the new mode.
         */
        @JvmField
        var fromWorkMode = false

        /** Whether a close-range "track pet" session is running; TrackGoogleActivity clears it. */
        @JvmStatic
        var isTracking = false
            private set

        @JvmStatic
        fun setTrackingState(tracking: Boolean) {
            isTracking = tracking
        }

        /**
         * Starts the main screen as the root of a new task, so the login, binding and settings
         * screens before it are gone. A non-empty imei selects the pet whose tracker has it (a
         * tracker just bound).
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, imei: String? = null) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("imei", imei)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithImei(context: Context, imei: String?) {
            start(context, imei)
        }
    }

    private val viewModel by viewModels<BaseApiViewModel>()
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBottomNavigation(savedInstanceState)
        initSideBar()
        initObserve()
        viewModel.queryPetList()
        loadUserInfo()
        loadHomePopups()
        // Binds this phone's push token to the account and records the login time and time zone.
        viewModel.launch(tryBlock = {
            BindAppPushCoroutine().run()
            UpdateLastLoginTimeCoroutine().run()
            TimeZoneUpdater(TimeZone.getDefault().id, viewModel)()
        })
    }

    override fun onResume() {
        super.onResume()
        if (fromWorkMode) {
            fromWorkMode = false
            reloadDevice()
        }
    }

    fun openDrawer() {
        viewBinding.drawerLayout.openDrawer(Gravity.START)
    }

    // ── 底部导航 ─────────────────────────────────────────────────────────────

    private fun initBottomNavigation(savedInstanceState: Bundle?) {
        viewBinding.bottomNavigation.inflateMenu(R.menu.menu_main_bottom)
        viewBinding.bottomNavigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // After recreation the fragment manager has restored the tabs already.
        if (savedInstanceState == null) showTab(R.id.nav_home)
    }

    /** Shows the tab's fragment, creating it on first use, and hides the others. */
    private fun showTab(itemId: Int) {
        val tag = when (itemId) {
            R.id.nav_life -> LifeTabFragment::class.java.name
            R.id.nav_service -> ServiceTabFragment::class.java.name
            else -> HomeTabFragment::class.java.name
        }
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments
            .filter { it is HomeTabFragment || it is LifeTabFragment || it is ServiceTabFragment }
            .forEach { if (it.tag != tag) transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fragment_container, createTab(itemId), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
    }

    private fun createTab(itemId: Int): Fragment = when (itemId) {
        R.id.nav_life -> LifeTabFragment()
        R.id.nav_service -> ServiceTabFragment()
        else -> HomeTabFragment()
    }

    // ── 侧边栏 ──────────────────────────────────────────────────────────────

    private fun initSideBar() {
        with(viewBinding.sideBarView) {
            ivHeader.setOnClickListener(this@MainActivity)
            tvUserName.setOnClickListener(this@MainActivity)
            tvEmail.setOnClickListener(this@MainActivity)
            tvVerify.setOnClickListener(this@MainActivity)
            tvMembershipBenefits.setOnClickListener(this@MainActivity)
            tvMyCoupons.setOnClickListener(this@MainActivity)
            tvRobot.setOnClickListener(this@MainActivity)
            tvSetUp.setOnClickListener(this@MainActivity)
            viewAccount.setOnClickListener(this@MainActivity)
            viewHelp.setOnClickListener(this@MainActivity)
            viewOrder.setOnClickListener(this@MainActivity)
            viewShop.setOnClickListener(this@MainActivity)
            viewSubscription.setOnClickListener(this@MainActivity)
        }
    }

    override fun onClick(v: View?) {
        with(viewBinding.sideBarView) {
            when (v?.id) {
                ivHeader.id, tvUserName.id, tvEmail.id -> open(UserInfoActivity::class.java)
                tvVerify.id -> ContainerActivity.start(
                    this@MainActivity,
                    VerifyEmailFragment::class.java.canonicalName ?: "",
                    Bundle().also { it.putString("parameter_key0", email) }
                )
                tvMembershipBenefits.id -> open(MembershipBenefitsActivity::class.java)
                tvMyCoupons.id -> open(MyCouponsActivity::class.java)
                tvRobot.id -> open(AIButlerActivity::class.java)
                tvSetUp.id -> open(SettingActivity::class.java)
                viewAccount.id -> open(AccountManageActivity::class.java)
                viewHelp.id -> open(HelpActivity::class.java)
                viewOrder.id -> open(OrderActivity::class.java)
                viewSubscription.id -> open(SubscriptionListActivity::class.java)
                viewShop.id -> openShop()
            }
        }
    }

    private fun open(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    /**
     * Domestic accounts go to the Taobao shop (the server's link, or the built-in one when that
     * fails) in the browser; others get the online store in the web page.
     */
    private fun openShop() {
        if (AppUtils.isDomestic()) {
            lifecycleScope.launch {
                val url = NetworkApi.getTaobaoLink().getOrNull()?.url ?: ConstantUrl.TaobaoLink()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } else {
            WebActivity.launch(this, ConstantUrl.URL_SHOP)
        }
    }

    private fun loadUserInfo() {
        lifecycleScope.launch {
            NetworkApi.queryUserInfo().onSuccess { bindUser(it) }
        }
    }

    private fun bindUser(user: User) {
        email = user.email.orEmpty()
        with(viewBinding.sideBarView) {
            tvUserName.text = user.getDisplayName()
            tvEmail.text = user.getDisplayPhone()
            // Only a bound e-mail that is not verified yet offers verification.
            tvVerify.visibility = if (email.isNotEmpty() && user.isVerified != 1) View.VISIBLE else View.GONE
        }
        lifecycleScope.launch {
            val url = ImageUrlCache.resolveAvatarUrl(user.fileId, user.imageURL).url
            if (url.isNullOrEmpty()) {
                viewBinding.sideBarView.ivHeader.setImageResource(R.drawable.ic_head_null)
            } else {
                Picasso.with(this@MainActivity).load(url).placeholder(R.drawable.ic_head_null)
                    .error(R.drawable.ic_head_null).into(viewBinding.sideBarView.ivHeader)
            }
        }
    }

    // ── 宠物 / 设备 ─────────────────────────────────────────────────────────

    private fun initObserve() {
        viewModel.petListResult.observe(this) { result ->
            val list = result.getOrNull() ?: return@observe
            if (list.isEmpty()) {
                AppSession.saveCurrentPet(null)
                AppEvents.emitPet(null)
                return@observe
            }
            val imei = intent.getStringExtra("imei")
            val pet = list.firstOrNull { !imei.isNullOrEmpty() && it.imei == imei }
            if (pet != null) AppSession.saveCurrentPet(pet) else LoginRouter.selectPet(list)
            AppEvents.emitPet(AppSession.selectedPet)
        }
        viewModel.loadOneResult.observe(this) { result ->
            result.getOrNull()?.let { device ->
                AppSession.currentDevice = device
                // Its last status (the navigation dialogs' destination) and the picked device
                // whose position the place search is centred on.
                AppSession.deviceStatus = device.carStatusVo
                AppSession.setSelectedDevice(device)
                AppSession.setCacheVersion(device.machineType)
            }
        }
        // The selected pet (also from the home tab's pet switch) decides the tracker shown.
        lifecycleScope.launch {
            AppEvents.petFlow.collect { pet -> loadDevice(pet) }
        }
        // A device unbound elsewhere: pets and trackers are loaded again.
        lifecycleScope.launch {
            AppEvents.reloadFlow.collect { viewModel.queryPetList() }
        }
        // Pet details edited elsewhere.
        lifecycleScope.launch {
            AppEvents.refreshFlow.collect { viewModel.queryPetList() }
        }
        // Account details (avatar, e-mail, name) changed elsewhere.
        lifecycleScope.launch {
            AppEvents.clearFlow.collect { loadUserInfo() }
        }
        // The current tracker was unbound from the device list; the next one takes its place.
        EventBus.observe<Device>(this, "device_switch") { device ->
            AppSession.setPreferenceDeviceId(device.deviceId)
            reloadDevice()
        }
    }

    private fun loadDevice(pet: PetListItem?) {
        val carId = pet?.carId
        if (carId.isNullOrEmpty()) {
            AppSession.currentDevice = null
            supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>()
                .forEach { it.updateDevice(null) }
            return
        }
        AppSession.setPreferenceDeviceId(carId)
        reloadDevice()
    }

    private fun reloadDevice() {
        val carId = AppSession.getPreferenceDeviceId()
        if (carId.isEmpty()) return
        viewModel.launch(tryBlock = { viewModel.loadOne(carId) })
    }

    /** Home pop-ups (expiry, price change, notices, updates), shown one at a time. */
    private fun loadHomePopups() {
        lifecycleScope.launch {
            NetworkApi.getHomePopList().onSuccess { list ->
                list?.let { AppSession.getPopQueue().addAll(it) }
                AppUtils.showHomePopups(this@MainActivity)
            }
        }
    }
}
