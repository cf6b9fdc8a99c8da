package com.valrevan.gps.module.main

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.ViewPageFragmentAdapter
import com.valrevan.gps.bean.MsgReadData
import com.valrevan.gps.databinding.ActivityMessageBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.module.msg.MsgAlarmFragment
import com.valrevan.gps.module.msg.MsgSettingActivity
import com.valrevan.gps.module.msg.MsgSystemFragment
import com.valrevan.gps.module.msg.MsgViewModel
import com.valrevan.gps.util.AnalyticsTracker

@StabilityInferred(parameters = 0)
class MessageActivity: BaseActivity<ActivityMessageBinding>(ActivityMessageBinding::inflate), View.OnClickListener {
    private var alarmFragment: MsgAlarmFragment? = null
    private var systemFragment: MsgSystemFragment? = null

    val viewModel by viewModels<MsgViewModel>()
    private var selectMode: Boolean = false

    private fun initObserve() {
        viewModel.getMsgRemindLiveData().observe(this) { result ->
            updateRemindDots(result)
        }
    }

    /**
     * Page 0 is the alarm list and page 1 the system list, fixed by the order of this list. Every
     * currentItem check below depends on that order.
     */
    private fun init() {
        alarmFragment = MsgAlarmFragment()
        systemFragment = MsgSystemFragment()
        viewBinding.viewPager.adapter = ViewPageFragmentAdapter(supportFragmentManager, listOf(alarmFragment!!, systemFragment!!))
        viewBinding.viewPager.currentItem = 0
        // Called directly because the page-change listener is added only afterwards, so setting
        // currentItem here never reaches onPageSelected.
        selectTab(0)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        EventBus.observe<Boolean>(this, "home_bottom_event") {
            updateSettingIcon(it)
        }

        EventBus.observeAction(this, "msg_del_event") {
            deleteSelected()
        }

        EventBus.observe<Boolean>(this, "msg_selected_event") {
            dispatchSelectMode(it)
        }

        EventBus.observeAction(this, "msg_event") {
            markAllRead()
        }

        // Runs before initObserve registers its observer. LiveData still hands the latest value to
        // an observer that arrives later.
        viewModel.queryMsgReadData()
    }

    private fun initView() {
        viewBinding.ivSetting.setOnClickListener(this)
        viewBinding.ivClean.setOnClickListener(this)
        viewBinding.llAlert.setOnClickListener(this)
        viewBinding.llNotice.setOnClickListener(this)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        showGuide()
    }

    /**
     * Keeps selectMode and the ivSetting icon in step. onClick reads selectMode to choose between
     * select-all handling and opening settings.
     */
    private fun updateSettingIcon(selectMode: Boolean) {
        this.selectMode = selectMode
        if (selectMode) {
            viewBinding.ivSetting.setImageResource(R.drawable.ic_select_all)
        } else {
            viewBinding.ivSetting.setImageResource(R.drawable.ic_msg_setting)
        }
    }

    /**
     * Only the visible page receives the flag. The other page keeps its own selection state.
     */
    private fun dispatchSelectMode(selectMode: Boolean) {
        if (viewBinding.viewPager.currentItem == 0) {
            alarmFragment?.selectAll(selectMode)
        } else {
            systemFragment?.selectAll(selectMode)
        }
    }

    private fun deleteSelected() {
        if (viewBinding.viewPager.currentItem == 0) {
            alarmFragment?.deleteSelected()
        } else {
            systemFragment?.deleteSelected()
        }
    }

    /**
     * Marking everything read here only re-queries the read state, so the dots refresh from the
     * view model.
     */
    private fun markAllRead() {
        viewModel.queryMsgReadData()
    }

    /**
     * A failed result leaves both dots as they were. INVISIBLE keeps the labels from shifting.
     */
    private fun updateRemindDots(result: Result<MsgReadData>) {
        result.getOrNull()?.let {
            viewBinding.tvRemindAlert.visibility = if (it.alarmMsg) View.VISIBLE else View.INVISIBLE
            viewBinding.tvRemindNotice.visibility = if (it.notificationMsg) View.VISIBLE else View.INVISIBLE
        }
    }

    fun selectTab(tab: Int) {
        if (tab == 0) {
            viewBinding.tvAlert.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            viewBinding.tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewBinding.viewAlert.visibility = View.VISIBLE
            viewBinding.viewNotice.visibility = View.INVISIBLE
        } else {
            viewBinding.tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            viewBinding.tvAlert.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewBinding.viewNotice.visibility = View.VISIBLE
            viewBinding.viewAlert.visibility = View.INVISIBLE
        }
    }

    fun showGuide() {
        val newGuide = com.app.hubert.guide.NewbieGuide.with(this)
            .setLabel("guide_msg")
            .addGuidePage(
                com.app.hubert.guide.model.GuidePage.newInstance()
                    .addHighLightWithOptions(
                        viewBinding.viewGroup,
                        com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                        SizeUtils.dp2px(20f),
                        0,
                        com.app.hubert.guide.model.HighlightOptions
                            .Builder()
                            .setRelativeGuide(GuideStepBinder(R.layout.layout_guide_msg))
                            .setOnHighlightDrewListener { canvas: Canvas, rectF: RectF -> drawRoundRectHole(canvas, rectF) }
                            .build()
                    )
                    .setEverywhereCancelable(false)
            )
        newGuide.show()
    }

    // Punches a rounded transparent hole into the guide overlay around the highlighted area
    private fun drawRoundRectHole(canvas: Canvas, rectF: RectF) {
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(rectF, SizeUtils.dp2px(20f).toFloat(), SizeUtils.dp2px(20f).toFloat(), paint)
    }

    class GuideStepBinder(layout: Int) : com.app.hubert.guide.model.RelativeGuide(layout, Gravity.BOTTOM) {
        override fun onLayoutInflated(view: View, controller: com.app.hubert.guide.core.Controller) {
            // The guide layout must contain iv_guide_close, or findViewById returns null and this
            // line throws.
            view.findViewById<ImageView>(R.id.iv_guide_close).setOnClickListener { loaded -> dismissGuide(controller, loaded) }
        }

        private fun dismissGuide(controller: com.app.hubert.guide.core.Controller, loaded: View) {
            controller.remove()
        }
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch.
        val id = view?.id
        if (id == viewBinding.ivSetting.id) {
            if (selectMode) {
                if (viewBinding.viewPager.currentItem == 0) {
                    alarmFragment?.resetReadState()
                } else {
                    systemFragment?.exitSelectionMode()
                }
                // Posts false after the current page has been reset or has left selection mode.
                EventBus.post("home_bottom_select_all", false)
            } else {
                startActivity(Intent(this, MsgSettingActivity::class.java))
            }
        } else if (id == viewBinding.ivClean.id) {
            if (selectMode) {
                // In select mode this posts the event that this activity also observes, which
                // deletes on the current page. The return keeps the more-menu from opening too.
                EventBus.postEmpty("msg_del_event")
                return
            }
            if (viewBinding.viewPager.currentItem == 0) {
                alarmFragment?.openMorePopup()
            } else {
                systemFragment?.showMoreMenu()
            }
        } else if (id == viewBinding.llAlert.id) {
            viewBinding.viewPager.currentItem = 0
        } else if (id == viewBinding.llNotice.id) {
            AnalyticsTracker.trackClick("View_notifications")
            viewBinding.viewPager.currentItem = 1
        }
    }

    /**
     * initView runs first because showGuide anchors on viewGroup. init then builds the pager
     * before the read-state observer is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        init()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.ivSetting.setImageResource(R.drawable.ic_msg_setting)
    }
}
