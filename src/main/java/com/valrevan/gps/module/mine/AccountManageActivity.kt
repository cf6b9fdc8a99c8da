/*
 * Hosts a two-page account screen in which a ViewPager holds MasterFragment and TutelageFragment,
 * and two header rows act as tabs. The "index" extra picks the opening page. Header clicks move
 * the pager, and every page change, by swipe or click, calls selectTab to restyle the headers. The
 * help icon opens AccountHelpActivity.
 */
package com.valrevan.gps.module.mine

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.ViewPageFragmentAdapter
import com.valrevan.gps.databinding.ActivityAccountManageBinding

class AccountManageActivity : BaseActivity<ActivityAccountManageBinding>(ActivityAccountManageBinding::inflate),
    View.OnClickListener {

    /**
     * Starting page read from the "index" extra, default 0; selectTab treats 0 as the Master page
     * and any other value as the Tutelage page.
     */
    var tabIndex = 0

    private fun initView() {
        tabIndex = intent.getIntExtra("index", 0)
        // List order fixes the page numbers that onClick and selectTab rely on: 0 is
        // MasterFragment and 1 is TutelageFragment.
        val fragments = listOf(MasterFragment(), TutelageFragment())
        val pageAdapter = ViewPageFragmentAdapter(supportFragmentManager, fragments)
        viewBinding.viewPager.adapter = pageAdapter
        viewBinding.viewPager.currentItem = tabIndex
        // Called directly because currentItem is set before the listener is added, so the opening
        // page gets no onPageSelected callback.
        selectTab(tabIndex)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewBinding.ivBack.setOnClickListener { finish() }
    }

    private fun setClickListeners() {
        viewBinding.llMaster.setOnClickListener(this)
        viewBinding.llTutelage.setOnClickListener(this)
        viewBinding.ivHelp.setOnClickListener(this)
    }

    /**
     * Resets both headers to regular 16sp before bolding the chosen one at 18sp, so only one
     * header is ever bold; for example, 1 bolds rbTutelage and shows viewAlarm.
     */
    fun selectTab(tabIndex: Int) {
        val selectedSize = 18f
        val normalSize = 16f
        val applyBoldStyle: (TextView) -> Unit = { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize)
            textView.typeface = Typeface.DEFAULT_BOLD
        }
        val applyRegularStyle: (TextView) -> Unit = { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize)
            textView.typeface = Typeface.DEFAULT
        }
        applyRegularStyle.invoke(viewBinding.rbMaster)
        applyRegularStyle.invoke(viewBinding.rbTutelage)
        if (tabIndex == 0) {
            applyBoldStyle.invoke(viewBinding.rbMaster)
            viewBinding.viewFriend.visibility = View.VISIBLE
            viewBinding.viewAlarm.visibility = View.INVISIBLE
        } else {
            applyBoldStyle.invoke(viewBinding.rbTutelage)
            viewBinding.viewFriend.visibility = View.INVISIBLE
            viewBinding.viewAlarm.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Moving the pager fires onPageSelected, which restyles the headers.
            viewBinding.llMaster.id -> viewBinding.viewPager.setCurrentItem(0)

            viewBinding.llTutelage.id -> viewBinding.viewPager.setCurrentItem(1)

            viewBinding.ivHelp.id -> startActivity(
                Intent(this@AccountManageActivity, AccountHelpActivity::class.java)
            )
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setClickListeners()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later intent reads return the newest one.
        setIntent(intent)
    }
}
