/*
 * Shows the voice help screen from ActivityVoiceHelpBinding on top of BaseActivity, which takes
 * the inflater and provides viewBinding, and it reports "login" as its page name.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityVoiceHelpBinding

class VoiceHelpActivity : BaseActivity<ActivityVoiceHelpBinding>(ActivityVoiceHelpBinding::inflate),
    View.OnClickListener {

    override fun getPageName(): String {
        return "login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onClick(v: View?) {
        this.viewBinding
        when (v?.id) {

        }
    }
}
