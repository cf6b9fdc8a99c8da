/*
 * Lets a user view and accept an invitation whose code comes from the launching intent. onCreate
 * reads the code and asks the view model for the invite details, then observes two results. The
 * details go to handleInviteInfo, which either fills in hints and avatars or moves on to account
 * management. The accept outcome goes to handleAcceptResult. Each request shows progress and each
 * handler hides it again, so the two must stay paired.
 */
package com.valrevan.gps.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.InviteInfo
import com.valrevan.gps.databinding.ActivityAcceptInviteBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.zxing.CaptureActivity
import com.squareup.picasso.Picasso

class AcceptInviteActivity :
    BaseActivity<ActivityAcceptInviteBinding>(ActivityAcceptInviteBinding::inflate),
    View.OnClickListener {

    /**
     * Null when the intent has no "code" extra; in that case no query runs and accept taps do
     * nothing.
     */
    private var inviteCode: String? = null
    private val viewModel: BaseApiViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        viewBinding.btnAccept.setOnClickListener(this)
        viewBinding.btnCancel.setOnClickListener(this)

        inviteCode = intent.getStringExtra("code")
        inviteCode?.let {
            showProgress()
            viewModel.queryInviteInfo(it)
        }
    }

    private fun initObserve() {
        viewModel.inviteInfoLiveData().observe(this) { result -> handleInviteInfo(this, result) }
        viewModel.commonResult().observe(this) { result -> handleAcceptResult(this, result) }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.btnAccept.id -> {
                inviteCode?.let {
                    showProgress()
                    viewModel.agreeInvite(it)
                }
            }

            viewBinding.btnCancel.id -> {
                // Both branches finish this screen. Only when the top activity is not
                // CaptureActivity and no one is logged in does it also reopen CaptureActivity.
                if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is CaptureActivity) {
                    finish()
                } else {
                    finish()
                    if (!AppSession.isLoggedIn) {
                        CaptureActivity.startActivity(true)
                    }
                }
            }
        }
    }
}

private fun handleInviteInfo(activity: AcceptInviteActivity, result: Result<InviteInfo?>) {
    // The clipboard is cleared on every result, success or failure, before anything else runs.
    ClipboardUtils.clear()
    activity.hideProgress()
    if (result.isSuccess) {
        // A success with a null payload changes nothing beyond hiding the progress indicator.
        result.getOrNull()?.let { data ->
            if (data.status == "1") {
                val intent = Intent(activity, AccountManageActivity::class.java)
                intent.putExtra("index", 1)
                activity.startActivity(intent)
                activity.finish()
            } else {
                // Hints one and two are set only when the master name is not empty; otherwise they
                // keep their earlier text.
                if (!StringUtils.isEmpty(data.masterName)) {
                    activity.viewBinding.tvHint1.text =
                        activity.getString(R.string.d, data.masterName)
                    activity.viewBinding.tvHint2.text =
                        activity.getString(R.string.e, data.masterName)
                }
                activity.viewBinding.tvHint3.text = StringUtils.getString(R.string.f, data.expireDay)

                if (!StringUtils.isEmpty(data.guardianImgUrl)) {
                    // Each avatar loads only from a non-empty URL, with no placeholder, and shows
                    // the fallback drawable if loading fails.
                    Picasso.with(activity).load(data.guardianImgUrl).noPlaceholder()
                        .error(R.drawable.k3).into(activity.viewBinding.ivHeader)
                }
                if (!StringUtils.isEmpty(data.masterImgUrl)) {
                    Picasso.with(activity).load(data.masterImgUrl).noPlaceholder()
                        .error(R.drawable.k3).into(activity.viewBinding.ivHeader2)
                }
            }
        }
    } else {
        // A failure shows a toast only when its exception carries a message.
        result.exceptionOrNull()?.message?.let { AppUtils.showCustomToast(it) }
    }
}

private fun handleAcceptResult(activity: AcceptInviteActivity, result: Result<Any?>) {
    activity.hideProgress()
    if (result.isSuccess) {
        // Any successful accept, whatever its payload, opens the main screen.
        MainActivity.start(activity)
    } else {
        result.exceptionOrNull()?.message?.let { AppUtils.showCustomToast(it) }
    }
}
