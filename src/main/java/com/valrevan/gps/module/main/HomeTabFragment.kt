package com.valrevan.gps.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.LayoutHomeTabBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.module.healthy.HealthyDataActivity
import com.valrevan.gps.module.pet.PetDetailActivity
import com.valrevan.gps.module.pet.PetProfileActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.CommandSender
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 首页 tab：顶部栏（侧边栏按钮、宠物名、工作模式、消息、设备设置、生日）+ 两页
 * （HomeViewPageOneFragment 宠物场景、HomeViewPageTwoFragment 地图）。
 *
 * MainActivity loads the tracker of the selected pet into the shared BaseApiViewModel; this tab
 * shows it and hands it to the map page.
 */
class HomeTabFragment : BaseFragment<LayoutHomeTabBinding>(LayoutHomeTabBinding::inflate),
    View.OnClickListener {

    private val viewModel: BaseApiViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A map page made later gets the tracker shown so far as soon as its view exists.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is HomeViewPageTwoFragment) updateMapPage(f, AppSession.currentDevice)
            }
        }, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPager()
        with(viewBinding) {
            btnOpenDrawer.setOnClickListener(this@HomeTabFragment)
            tvName.setOnClickListener(this@HomeTabFragment)
            tvWorkMode.setOnClickListener(this@HomeTabFragment)
            ivMessage.setOnClickListener(this@HomeTabFragment)
            ivDeviceSetting.setOnClickListener(this@HomeTabFragment)
            ivBirthday.setOnClickListener(this@HomeTabFragment)
            layoutInternational.llPetLocation.setOnClickListener(this@HomeTabFragment)
            layoutInternational.llPetProfile.setOnClickListener(this@HomeTabFragment)
            layoutInternational.llPetWellness.setOnClickListener(this@HomeTabFragment)
            layoutInternational.llRobot.setOnClickListener(this@HomeTabFragment)
            // The health cards are the overseas home's.
            layoutInternational.root.visibility = if (AppUtils.isDomestic()) View.GONE else View.VISIBLE
        }
        updateDevice(AppSession.currentDevice)
        viewModel.loadOneResult.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { updateDevice(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        loadUnreadState()
    }

    private fun initPager() {
        // HomeViewPageOneFragment finds this pager by R.id.view_pager (to keep the map page
        // loaded), before its own view is attached.
        viewBinding.viewPagerHome.id = R.id.view_pager
        viewBinding.viewPagerHome.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) HomeViewPageOneFragment() else HomeViewPageTwoFragment()
        }
        viewBinding.viewPagerHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The dots under the pages mark the one showing.
                listOf(viewBinding.ivSpot, viewBinding.ivSpot1, viewBinding.ivSpot2)
                    .forEachIndexed { index, spot -> spot.isSelected = index == position }
            }
        })
    }

    /**
     * Shows the selected pet and its tracker; a null device (a pet without a tracker) clears the
     * map page.
     */
    fun updateDevice(device: Device?) {
        if (!isAdded || view == null) return
        val pet = AppSession.selectedPet
        viewBinding.tvName.text = pet?.displayName() ?: device?.machineName.orEmpty()
        viewBinding.ivBirthday.visibility = if (isBirthday(pet?.birth)) View.VISIBLE else View.GONE
        childFragmentManager.fragments.filterIsInstance<HomeViewPageTwoFragment>()
            .filter { it.view != null }.forEach { updateMapPage(it, device) }
    }

    private fun updateMapPage(page: HomeViewPageTwoFragment, device: Device?) {
        // Machine types 194 and 340 are the special models of the map page.
        page.updateDevice(device, device?.machineType == 194 || device?.machineType == 340)
    }

    /** The map page reports whether the tracker has fences; the scene page's hint follows it. */
    fun setHasFence(hasFence: Boolean) {
        childFragmentManager.fragments.filterIsInstance<HomeViewPageOneFragment>()
            .filter { it.view != null }.forEach { it.updateFenceBubble(hasFence) }
    }

    /** A birth date "yyyy-MM-dd…" whose month and day are today's. */
    private fun isBirthday(birth: String?): Boolean {
        if (birth == null || birth.length < 10) return false
        val today = SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date())
        return birth.substring(5, 10) == today
    }

    private fun loadUnreadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            NetworkApi.findMsgStatus().onSuccess { data ->
                val unread = data.alarmMsg || data.notificationMsg
                viewBinding.tvRemindHasNotRead.visibility = if (unread) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        val pet = AppSession.selectedPet
        val carId = AppSession.getCarId()
        with(viewBinding) {
            when (v?.id) {
                btnOpenDrawer.id -> (requireActivity() as? MainActivity)?.openDrawer()
                // Switching pets goes through the pet event; MainActivity loads the new tracker.
                tvName.id -> PetSelectDialog { selected ->
                    AppSession.saveCurrentPet(selected)
                    AppEvents.emitPet(selected)
                }.show(childFragmentManager, "PetSelectDialog")
                tvWorkMode.id -> CommandSender.sendCommand(requireActivity(), -10)
                ivMessage.id -> startActivity(Intent(requireContext(), MessageActivity::class.java))
                ivDeviceSetting.id -> if (carId.isNotEmpty()) {
                    // Index 1 is the device page of the pet detail screen.
                    startActivity(Intent(requireContext(), PetDetailActivity::class.java).apply {
                        putExtra("carId", carId)
                        putExtra("index", 1)
                    })
                }
                ivBirthday.id -> pet?.let {
                    BirthdayDialog.create(
                        requireContext(), it.displayName(), it.imageUrl.orEmpty(), it.type ?: 0,
                        ConstantUrl.URL_BIRTHDAY()
                    ).show()
                }
                layoutInternational.llPetLocation.id ->
                    startActivity(Intent(requireContext(), LocationActivity::class.java).putExtra("carId", carId))
                layoutInternational.llPetProfile.id ->
                    startActivity(Intent(requireContext(), PetProfileActivity::class.java).apply {
                        putExtra("petId", pet?.petId.orEmpty())
                        putExtra("carId", carId)
                    })
                layoutInternational.llPetWellness.id ->
                    startActivity(Intent(requireContext(), HealthyDataActivity::class.java).putExtra("carId", carId))
                layoutInternational.llRobot.id ->
                    startActivity(Intent(requireContext(), AIButlerActivity::class.java))
            }
        }
    }
}
