/*
 * Shows a screen whose layout BaseActivity builds through DetailQuestionBindingInflater, and fills
 * its contact text view once the activity is created.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityDetailQuestionBinding

class DetailQuestionActivity :
    BaseActivity<ActivityDetailQuestionBinding>(DetailQuestionBindingInflater) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Builds one spanned text from a localized label followed by the contact address; the
        // foreground color applies only to the address span appended just before it.
        SpanUtils.with(viewBinding.tvContact)
            .append(StringUtils.getString(R.string.Xd))
            .append(" contact@mail.example.")
            .setForegroundColor(ColorUtils.getColor(R.color.n))
            .create()
    }
}
