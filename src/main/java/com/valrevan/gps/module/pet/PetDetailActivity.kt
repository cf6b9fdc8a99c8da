/*
 * Shows a pet detail sheet: a transparent window anchored to the bottom at 87% of screen height,
 * holding a ViewPager of one or two fragments under a two-tab header. initView reads the extras
 * isOnlyShowEdit, carId and index. Edit-only mode hides the tab header and pages only PetFragment;
 * otherwise PetFragment and PetDeviceFragment are paged. Tab clicks move the pager through
 * onClick, and every page change calls updateTabStyles. onCreate runs ActionGuard.guard before
 * super.onCreate, then initView and then bindTabClicks.
 */
package com.valrevan.gps.module.pet

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.ViewPageFragmentAdapter
import com.valrevan.gps.databinding.ActivityPetDetailBinding
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.AnalyticsUtils

class PetDetailActivity : BaseActivity<ActivityPetDetailBinding>(PetDetailBindingInflater), View.OnClickListener {

    private fun initView() {
        // The same animation pair is applied again in finish, so entry and exit match.
        overridePendingTransition(R.anim.pet_detail_enter, R.anim.pet_detail_exit)

        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val screenHeight = ScreenUtils.getScreenHeight()
        // The window takes 87% of the value from ScreenUtils.getScreenHeight(); for example, 2000 gives 1740.
        layoutParams?.height = (screenHeight * 0.87).toInt()

        val isOnlyShowEdit = intent.getBooleanExtra("isOnlyShowEdit", false)
        val carId = intent.getStringExtra("carId")
        // Falls back to 0 when the extra is absent; the property itself is declared further down.
        selectedIndex = intent.getIntExtra("index", 0)
        val fList = mutableListOf<androidx.fragment.app.Fragment>()
        val petFragment = PetFragment()
        if (isOnlyShowEdit) {
            viewBinding.viewGroup.visibility = View.GONE
            // With no carId the fragments get no arguments at all.
            carId?.let {
                val bundle = Bundle().apply {
                    putString("carId", carId)
                }
                petFragment.arguments = bundle
            }
            fList.add(petFragment)
        } else {
            val fragment1 = PetDeviceFragment()
            carId?.let {
                val bundle = Bundle().apply {
                    putString("carId", carId)
                }
                // Both fragments receive the same Bundle instance.
                petFragment.arguments = bundle
                fragment1.arguments = bundle
            }
            fList.add(petFragment)
            fList.add(fragment1)
        }

        val adapter = ViewPageFragmentAdapter(supportFragmentManager, fList)
        viewBinding.viewPager.adapter = adapter
        viewBinding.viewPager.currentItem = selectedIndex
        // The page listener is added only after this, so the first tab style must be applied by a
        // direct call.
        updateTabStyles(selectedIndex)

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTabStyles(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Placed in finish so the transition runs on every close path, the back button included.
        overridePendingTransition(R.anim.pet_detail_enter, R.anim.pet_detail_exit)
    }

    private var selectedIndex: Int = 0

    private fun bindTabClicks() {
        viewBinding.llFriend.setOnClickListener(this)
        viewBinding.llAlarm.setOnClickListener(this)
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Only replaces the stored intent; the pager is not rebuilt, so new extras take effect
        // only where getIntent is read again.
        setIntent(newIntent)
    }

    fun updateTabStyles(index: Int) {
        // Any index other than 0 styles the second tab, which gets the 18sp bold label, the
        // visible marker view and the alarm background.
        if (index == 0) {
        viewBinding.rbFriend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        viewBinding.rbFriend.setTypeface(Typeface.DEFAULT_BOLD)

        viewBinding.rbAlarm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        viewBinding.rbAlarm.setTypeface(Typeface.DEFAULT)

        viewBinding.viewFriend.visibility = View.VISIBLE
        viewBinding.viewAlarm.visibility = View.INVISIBLE

            viewBinding.root.setBackgroundResource(R.drawable.bg_pet_detail_friend)
        } else {
            viewBinding.rbAlarm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            viewBinding.rbAlarm.setTypeface(Typeface.DEFAULT_BOLD)

            viewBinding.rbFriend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewBinding.rbFriend.setTypeface(Typeface.DEFAULT)

            viewBinding.viewAlarm.visibility = View.VISIBLE
            viewBinding.viewFriend.visibility = View.INVISIBLE

            viewBinding.root.setBackgroundResource(R.drawable.bg_pet_detail_alarm)
        }
    }

    override fun onClick(v: View?) {
        val vID = v?.id
        if (vID == viewBinding.llFriend.id) {
            viewBinding.viewPager.currentItem = 0
        } else if (vID == viewBinding.llAlarm.id) {
            viewBinding.viewPager.currentItem = 1
            // The event is logged only for a tap on the tab, not for a swipe to page 1.
            AnalyticsUtils.track("Viewt_racker_information")
        }
    }

    /**
     * Swipe-to-go-back is turned off for this screen.
     */
    override fun swipeBackEnable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the base class setup.
        ActionGuard.guard(this)
        super.onCreate(savedInstanceState)
        initView()
        bindTabClicks()
    }
}
