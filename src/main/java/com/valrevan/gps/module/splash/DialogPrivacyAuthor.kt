/*
 * Shows a consent dialog on the splash screen that the user cannot dismiss except through its two
 * buttons. Its text comes from an HTML template with two link placeholders. initView fills the
 * template, turns each link into an in-app clickable span and wires the buttons, and onDialogShown
 * sizes and locks the window. Refusing finishes the host activity. Agreeing saves the consent
 * flag, initialises SDKs and starts the splash flow when the host is a SplashActivity.
 */
package com.valrevan.gps.module.splash

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPrivacyAuthorBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.PreferenceStore

class DialogPrivacyAuthor :
    BaseDialogFragment<DialogPrivacyAuthorBinding>(DialogPrivacyAuthorInflater),
    View.OnClickListener {

    /**
     * The two %s slots are filled in order, first with the service agreement link and then with
     * the privacy policy link; once parsed as HTML, the line breaks count only as whitespace.
     */
    private val privacyHtml = "请你务必审慎阅读、充分理解“服务协议”\n" +
            "   和“隐私政策”各条款，包括但不限于：\n" +
            "   为了向你提供即时通讯、内容分享等服务，\n" +
            "   我们需要收集你的设备信息、操作日志等个\n" +
            "   人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
            "   你可阅读\n" +
            "   <a href=\"%s\" style=\"color:#01DE75\">《服务协议》</a>和\n" +
            "   <a href=\"%s\" style=\"color:#01DE75\">《隐私政策》</a>\n" +
            "   了解我们详细信息。如你同意，请点击“同意按钮”开始接受我们的服务"

    private fun initView() {
        binding.tvPrivacyRefuse.setOnClickListener(this)
        binding.tvPrivacyConfirm.setOnClickListener(this)
        val spannedText: Spanned = Html.fromHtml(
            String.format(
                privacyHtml,
                "https://legal.example/privacy/terms.html",
                "https://legal.example/privacy/policy.html"
            ),
            Html.FROM_HTML_MODE_COMPACT
        )
        val builder = SpannableStringBuilder(spannedText)
        // Each URLSpan from the anchors is swapped for a ClickableSpan over the same character
        // range, so a tap opens WebActivity instead of the default URL handling.
        val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
        // 将链接替换为在应用内网页中打开的可点击文本
        for (span in spans) {
            val spanStart = builder.getSpanStart(span)
            val spanEnd = builder.getSpanEnd(span)
            // The URL is read before the span is removed, because the new click handler still
            // needs it afterwards.
            val url = span.url
            builder.removeSpan(span)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.launch(hostActivity, url, "")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.colorId33)
                    ds.isUnderlineText = true
                }
            }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvPrivacyContent.text = builder
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        binding.tvPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDialogShown() {
        dialog?.window?.run {
            val params = attributes
            // On a 1080px screen at density 3, this gives 1080 - 228 = 852px.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(76f)
            attributes = params
        }

        dialog?.run{
            // With both cancel routes off, only the two buttons can close the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvPrivacyRefuse.id -> {
                dismissAllowingStateLoss()
                hostActivity.finish()
            }
            binding.tvPrivacyConfirm.id -> {
                dismissAllowingStateLoss()
                // The flag is saved first, so checkPrivacyAgreement reads true on later launches
                // and skips this dialog.
                PreferenceStore.putBoolean("user_agree", true)
                MyApplication.instance.initSdks()
                ((hostActivity as? SplashActivity))?.initSplash()
            }
        }
    }

}
