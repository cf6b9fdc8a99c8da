/*
 * Shows a full-screen, transparent birthday greeting for one pet, with its name, a portrait, an
 * animated GIF confirm button and an animated title. onCreate inflates the binding first, then
 * calls bindViews and then startTitleAnimation, and both of those read it. onStart sets the window
 * size again each time the dialog is shown. Close logs an analytics click and dismisses. Confirm
 * opens h5Url full screen in WebActivity, logs a click, then dismisses.
 */
package com.valrevan.gps.module.main

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogBirthBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils

/**
 * Description：生日祝福弹窗
 */
class BirthdayDialog(
    context: Context,
    private val petName: String,
    private val petUrl: String,
    private val petType: Int,
    private val h5Url: String
) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    /**
     * Assigned only in onCreate, so calling bindViews or startTitleAnimation before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBirthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android throws if a window feature is requested after content is added, so this must
        // stay before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogBirthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Taps outside the window are ignored, so the dialog closes through its two buttons or the
        // back key.
        setCanceledOnTouchOutside(false)

        bindViews()
        startTitleAnimation()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so padding, size and dimming are applied again each time the
        // dialog appears.
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With the dim flag cleared, the screen behind is not darkened and shows through the
            // transparent background.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    fun bindViews() {
        with(binding) {
            // 设置宠物名称
            tvPetName.text = StringUtils.getString(R.string.H3, petName)

            // 设置宠物头像，无头像地址时显示设备类型默认图标
            val defaultRes = AppUtils.getDeviceIconRes(petType)
            // An empty petUrl loads the per-type default icon directly. Otherwise the URL loads,
            // with that same icon shown while loading and on failure.
            Glide.with(ivPortrait)
                .load(if (petUrl.isEmpty()) defaultRes else petUrl)
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(ivPortrait)

            // 设置确认按钮（GIF动画）
            Glide.with(ivConfirmButton)
                .asGif()
                .load(R.drawable.x2)
                .into(ivConfirmButton)

            // 关闭按钮点击
            ivClose.setOnClickListener {
                onCloseClick(it)
            }

            // 确认按钮点击
            ivConfirmButton.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    /**
     * 启动生日标题动画
     */
    fun startTitleAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.d)
        binding.ivBirthdayTitle.startAnimation(animation)
    }

    /**
     * 关闭按钮点击事件
     */
    private fun onCloseClick(view: View) {
        AnalyticsTracker.trackClick("birthday_close_icon_click")
        dismiss()
    }

    /**
     * 确认按钮点击事件
     * 跳转到 H5 页面
     */
    private fun onConfirmClick(view: View) {
        // Launched with the dialog's context before dismiss, so the web page opens even though the
        // dialog closes right after.
        WebActivity.launch(context, h5Url, fullScreen = true)
        AnalyticsTracker.trackClick("birthday_confirm_shipping_address_click")
        dismiss()
    }

    companion object {
        /**
         * 创建 BirthdayDialog 实例
         * @param context 上下文
         * @param petName 宠物名称
         * @param petUrl 宠物头像 URL
         * @param petType 宠物类型
         * @param h5Url H5 页面地址
         * @return BirthdayDialog 实例
         */
        @JvmStatic
        fun create(
            context: Context,
            petName: String,
            petUrl: String,
            petType: Int,
            h5Url: String
        ): BirthdayDialog {
            // Only forwards to the constructor. @JvmStatic lets Java call it as
            // BirthdayDialog.create(...).
            return BirthdayDialog(context, petName, petUrl, petType, h5Url)
        }
    }
}
