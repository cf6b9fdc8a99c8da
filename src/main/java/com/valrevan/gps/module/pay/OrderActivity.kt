/*
 * Shows the user's orders in four swipeable tabs (all, pay, finish and cancel fragments) and keeps
 * a radio group in step with the pager. A page swipe checks the matching button, and checking a
 * button moves the pager to the matching page.
 */
package com.valrevan.gps.module.pay

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.ViewPageFragmentAdapter
import com.valrevan.gps.databinding.ActivityOrderBinding

/**
 * <p>
 * 我的订单
 * </p>
 */
class OrderActivity : BaseActivity<ActivityOrderBinding>(ActivityOrderBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewPager()
        setupListeners()
    }


    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Stores the new intent so later getIntent() calls return it instead of the intent that
        // first started this activity.
        setIntent(newIntent)
    }

    private fun initViewPager() {
        val list = listOf(
            OrderAllFragment(),
            OrderPayFragment(),
            OrderFinishFragment(),
            OrderCancelFragment(),
        )
        // The order of this list fixes the page indices 0 to 3 that both listeners in
        // setupListeners map to radio buttons.
        val adapter = ViewPageFragmentAdapter(supportFragmentManager, list)
        viewBinding.viewPager.adapter = adapter
        viewBinding.viewPager.currentItem = 0
        // The first button is checked directly because setupListeners runs afterwards, so neither
        // listener is attached yet when the initial page is set.
        viewBinding.viewGroup.check(viewBinding.radioAll.id)
    }

    private fun setupListeners() {
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Any index outside 1 to 3 falls back to the all button; this mapping must stay
                // the inverse of the one in the checked-change listener below.
                val id = when (position) {
                    1 -> viewBinding.radioWait.id
                    2 -> viewBinding.radioDone.id
                    3 -> viewBinding.radioCancel.id
                    else -> viewBinding.radioAll.id
                }
                viewBinding.viewGroup.check(id)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // An id that matches none of the three buttons, radioAll included, sends the pager to page
        // 0.
        viewBinding.viewGroup.setOnCheckedChangeListener { _, checkedId: Int ->
            viewBinding.viewPager.currentItem = when (checkedId) {
                viewBinding.radioWait.id -> 1
                viewBinding.radioDone.id -> 2
                viewBinding.radioCancel.id -> 3
                else -> 0
            }
        }
    }

}
