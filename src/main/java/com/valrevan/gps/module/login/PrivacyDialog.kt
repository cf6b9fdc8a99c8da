/*
 * Builds a consent dialog whose text carries two bracketed, link-coloured titles, the user
 * agreement and the privacy policy, each opening WebActivity with a title and a URL extra. The
 * agree button calls the listener passed to setConfirmListener and then closes the dialog; with no
 * listener set, tapping it only closes the dialog. When shown, the window is centred at
 * wrap-content width and given the dialog animation style.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPrivacyBinding
import com.valrevan.gps.module.web.WebActivity

class PrivacyDialog : BaseDialogFragment<DialogPrivacyBinding>(DialogPrivacyBinding::inflate) {

    private var confirmListener: View.OnClickListener? = null

    fun setConfirmListener(listener: View.OnClickListener?) {
        confirmListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        viewBinding.run {

            // In SpanUtils, setForegroundColor and setClickSpan style the segment appended just
            // before them, so only the two bracketed titles become links; false turns off the
            // underline, and create() puts the built text into tvAgree.
            SpanUtils.with(tvAgree).append(resources.getString(R.string.privacy_read_and_agree))
                .append("《" + resources.getString(R.string.user_agreement) + "》").setForegroundColor(ColorUtils.getColor(R.color.link_color))
                .setClickSpan(ColorUtils.getColor(R.color.link_color), false, {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("action_title", resources.getString(R.string.user_agreement))
                    intent.putExtra("action_url", "https://www.vendor.example/privacy/agreement.html")
                    startActivity(intent)
                }).append(resources.getString(R.string.and))
                .append("《" + resources.getString(R.string.privacy_policy) + "》").setForegroundColor(ColorUtils.getColor(R.color.link_color))
                .setClickSpan(ColorUtils.getColor(R.color.link_color), false, {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("action_title", resources.getString(R.string.privacy_policy))
                    intent.putExtra("action_url", "https://www.vendor.example/privacy/privacy.html")
                    startActivity(intent)
                }).create()


            btnAgree.setOnClickListener {
                confirmListener?.onClick(it)
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDialogShown() {
        dialog?.window?.let { window ->
            window.attributes = window.attributes?.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setWindowAnimations(R.style.DialogAnimation)
        }
    }
}
