/*
 * Shows the help screen, where tapping the email text copies that text to the clipboard through
 * TextFormatter.copyToClipboard.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityHelpBinding
import com.valrevan.gps.util.TextFormatter

class HelpActivity : BaseActivity<ActivityHelpBinding>(ActivityHelpBinding::inflate),View.OnClickListener{
    private fun setupListeners() {
        viewBinding.tvEmail.setOnClickListener(this)
    }
    /**
     * Reports "login" as this screen's page name to BaseActivity.
     */
    override fun getPageName(): String {
        return "login"
    }

    override fun onClick(v: View?) {
        with(viewBinding) {
            when (v?.id) {
                tvEmail.id -> TextFormatter.copyToClipboard(this@HelpActivity, tvEmail.text.toString())
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the email click listener only after super.onCreate has run.
        setupListeners()
    }
}
