/*
 * Shows a centered modal dialog with a dealer line, a phone line and confirm and cancel buttons,
 * set up through chained setters before show. The setters only store strings. refreshView copies
 * them into the views, and it runs both in onCreate and again after every show, so values changed
 * between shows appear on the next show. A non-empty tips text takes the place of the dealer line
 * and hides the phone description. Every click goes through clickNoRepeat, and all of them share
 * one lastTime timestamp.
 */
package com.valrevan.gps.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R

class CommonDialog(activity: Activity) : Dialog(activity, R.style.CommonDialogStyle) {
    private var onClickBottomListener: OnClickBottomListener? = null

    private var dealerText = ""
    private var tipsText = ""
    private var describeText = ""
    private var phoneText = ""

    private var cancelTv: TextView? = null

    private var confirmTv: TextView? = null

    private var tvDealer: TextView? = null

    private var tvPhoneDescribe: TextView? = null

    private var tvPhone: TextView? = null

    private val mActivity = activity
    /**
     * Time in milliseconds of the last accepted click. It is shared by every view wired through
     * clickNoRepeat here, so a tap on cancel within 400 ms of a tap on confirm is dropped. 0 means
     * no click has been accepted yet.
     */
    var lastTime = 0L

    /**
     * Makes the window fill the screen and centers it. The visible card width comes from the
     * ll_content margins set in changeLayoutParams, which onCreate runs just before this.
     */
    private fun changeDialogStyle() {
        val dialogWindow = this.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = lp
    }

    /**
     * 设置dialog宽度
     */
    private fun changeLayoutParams() {
        val llContent = findViewById<LinearLayout>(R.id.ll_content)
        // The `!!` throws if dialog_common has no ll_content, and the cast requires its parent to
        // be a FrameLayout.
        val layoutParams = llContent!!.layoutParams as FrameLayout.LayoutParams
        // Each margin is 50/375 of ScreenUtils.getScreenWidth(), truncated: for 1080 that gives 144 per side and a width
        // of 792.
        layoutParams.leftMargin = (ScreenUtils.getScreenWidth() * 50) / 375
        layoutParams.rightMargin = (ScreenUtils.getScreenWidth() * 50) / 375
        layoutParams.width = ScreenUtils.getScreenWidth() - layoutParams.leftMargin - layoutParams.rightMargin
        llContent.layoutParams = layoutParams
    }

    private fun initEvent() {
        // The listener is told before dismiss. With no listener set, confirm only dismisses.
        confirmTv?.clickNoRepeat {
            if (onClickBottomListener != null) {
                onClickBottomListener!!.onPositiveClick()
            }
            dismiss()
        }
        cancelTv?.clickNoRepeat {
            dismiss()
        }
        tvPhone?.clickNoRepeat {
            // phoneText is read at click time, so a later setPhone is used without rebinding.
            callPhone(phoneText)
        }
    }

    private fun initView() {
        cancelTv = findViewById<TextView>(R.id.tv_cancel)
        confirmTv = findViewById<TextView>(R.id.tv_confirm)
        tvDealer = findViewById<TextView>(R.id.tv_dealer)
        tvPhoneDescribe = findViewById<TextView>(R.id.tv_phone_describe)
        tvPhone = findViewById<TextView>(R.id.tv_phone)
    }

    private fun refreshView() {
        // With no tips, the dealer text, the phone label and the phone are shown. With tips, the
        // tips text goes into tvDealer and the phone label is hidden.
        if (tipsText == "" || tipsText.isEmpty()) {
            var describe = context.getString(R.string.phone_describe)
            // Adds a colon to the localized phone label.
            describeText = String.format(describe) + ":"

            tvDealer?.text = dealerText
            tvPhoneDescribe?.text = describeText
            setPhoneVisibility()
        } else {
            tvDealer?.text = tipsText
            tvPhoneDescribe?.visibility = View.GONE
        }
    }

    /*
                * 电话为空的情况下，显示“-”
                * 不为空的情况下，显示填入内容
                * */
    private fun setPhoneVisibility() {
        val phone = phoneText.length
        if (phone == 0) {
            SpanUtils.with(tvPhone).append("-")
                .setForegroundColor(mActivity.getResources().getColor(R.color.phone_empty_text))
                .create()
        } else {
            tvPhone?.setText(phoneText)
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * it needs no call permission.
     */
    fun callPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$phone")
        intent.data = data

        mActivity?.apply {
            startActivity(intent)
        }
    }

    /*
        * 设置按鈕点击事件
        * */
    interface OnClickBottomListener {
        fun onPositiveClick()

        fun onCancel()

    }

    /**
     * initView must come before refreshView and initEvent, because both use the views it looks up.
     * The layout parameters are changed only after setContentView has created ll_content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        initView()
        refreshView()
        initEvent()
        changeLayoutParams()
        changeDialogStyle()
    }


    /**
     * 设置弹框内容
     */
    fun setCenterText(userName: String): CommonDialog {

        // Uses context.getString, so it works before the dialog has been created.
        if (userName.length == 0) {
            dealerText = context.getString(R.string.dealer_empty)
        } else {
            val contact = context.getString(R.string.dealer_name_format)
            dealerText = String.format(contact, userName)
        }
        return this
    }

    fun setTipsText(tips: String): CommonDialog {
        // Any non-empty value switches the next refreshView into tips mode.
        tipsText = tips
        return this
    }

    fun setPhone(phone: String): CommonDialog {
        phoneText = phone
        return this
    }

    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): CommonDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

     /**
      * On the first call, super.show creates the dialog and onCreate has already refreshed it.
      * This extra refresh picks up setter calls made between later shows.
      */
     override fun show() {
        super.show()
        refreshView()
    }

    /**
     * Ignored taps do not move lastTime. With lastTime 1000, a tap at 1300 is dropped (300 < 400),
     * and a tap at 1450 runs and sets lastTime to 1450.
     */
    fun View.clickNoRepeat(
        interval: Long = 400L,
        onClick: (v: View) -> Unit
    ) {
        setOnClickListener { v ->
            val currentTime = System.currentTimeMillis()
            if (lastTime != 0L && currentTime - lastTime < interval) {
               return@setOnClickListener
            }
            lastTime = currentTime
            onClick(v)
        }
    }

}
