/*
 * Shows the geofence list in a Compose view, drawing from the view model's state flow and turning
 * screen callbacks into view model intents or activity launches. Global FenceUserType flags are
 * set from the launching intent before the view model is told the supplier mode, and some are
 * cleared in onDestroy. One-shot effects are collected in lifecycleScope and mapped to toasts,
 * dialogs or the new-fence screen.
 */
package com.valrevan.gps.module.fence

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.FenceUserType
import com.valrevan.gps.core.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.fence.screen.FenceManagerScreen
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MembershipBenefitsActivity
import com.valrevan.gps.module.main.screen.VirtualDeviceBindingDialogLauncher
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.widget.ComposeNavigationPage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FenceManagerActivity : BaseActivity<LayoutComposeBinding>() {

    private var isSupplier = false

    private val viewModel: FenceViewModel by viewModels()

    /**
     * Must run before setSupplierMode in onCreate because it fills isSupplier; single-fence mode
     * needs both a device extra and supplier mode, so a device passed to a non-supplier still
     * yields false.
     */
    private fun initFenceUserType() {
        isSupplier = FenceUserType.isSupplier
        // 当前是否为单设备围栏
        FenceUserType.isSigleFence = intent.getParcelableExtra<Device?>("device") != null && isSupplier
        FenceUserType.isChooseFence = 1
    }

    private fun showFenceLimitDialog() {
        // The count comes from the state snapshot at the moment the effect arrives, not from the
        // effect itself.
        val maxFence = viewModel.stateFlow.value.currentActiveCount
        MessageDialog(this)
            .setMessage(StringUtils.getString(R.string.t7, maxFence))
            .setDialogTitle(getString(R.string.b5))
            .setCancelButtonVisible(false)
            .setPositiveButton(StringUtils.getString(R.string.T2), null).show()
    }

    private fun showMembershipDialog() {
        DialogTips()
            .setMessage(getString(R.string.p8, getString(R.string.Z8)))
            .setConfirmText(StringUtils.getString(R.string.Yi))
            .setConfirmListener { _, _ ->
                startActivity(Intent(this, MembershipBenefitsActivity::class.java))
                AnalyticsTracker.trackClick("geofence_memberPrompt_unlockNow_click")
            }.show(supportFragmentManager, "MembershipDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFenceUserType()
        viewModel.setSupplierMode(isSupplier)

        binding.composeView.setContent {
            // collectAsState recomposes FenceManagerScreen each time the view model emits a new
            // state.
            val fenceUiState by viewModel.stateFlow.collectAsState()
            ComposeNavigationPage(
                stringResource(R.string.J4),
                this::finishAfterTransition
            ) {
                FenceManagerScreen(
                    uiState = fenceUiState,
                    onRefresh = {
                        viewModel.sendIntent(FenceIntent.RetryLoad)
                    },
                    onAdd = {
                        if (!VirtualDeviceBindingDialogLauncher.showIfNeeded(this@FenceManagerActivity)) {
                            // Reached only when showIfNeeded returned false; otherwise its dialog
                            // takes over and this action is dropped, as in the other guarded
                            // callbacks.
                            viewModel.sendIntent(FenceIntent.LoadFences)
                        }
                    },
                    onCardClick = { fence ->
                        AnalyticsTracker.trackClick("electricFence_fenceDetails_click")
                        if (!VirtualDeviceBindingDialogLauncher.showIfNeeded(this@FenceManagerActivity)) {
                            val intent =
                                Intent(this@FenceManagerActivity, FenceNewActivity::class.java)
                            // The fence travels as a Gson JSON string under the json key, so the
                            // next screen gets a copy and this list picks up edits through the
                            // reload in onRestart.
                            intent.putExtra("json", GsonUtils.toJson(fence))
                            startActivity(intent)
                        }
                    },
                    onSwitchChanged = { fence ->
                        if (!VirtualDeviceBindingDialogLauncher.showIfNeeded(this@FenceManagerActivity)) {
                            viewModel.sendIntent(FenceIntent.ToggleActive(fence))
                        }
                    },
                    onCardClickSecondary = { fence ->
                        AppSession.carFenceId = fence.carFenceId
                        startActivity(Intent(this@FenceManagerActivity, AlarmRecordActivity::class.java))
                    }
                )
            }
        }

        lifecycleScope.launch {
            // collectLatest would cancel an unfinished handler when a newer effect arrives, but
            // none of these handlers suspend; the collector stops when lifecycleScope is cancelled
            // on destroy.
            viewModel.effectFlow.collectLatest { effect ->
                when (effect) {
                    is FenceEffect.ShowToast -> {
                        showToast(effect.message)
                    }

                    is FenceEffect.ShowError -> {
                        showTipDialog(effect.message)
                    }

                    is FenceEffect.ShowCustomTip -> {
                        showCustomDialog(effect.layoutId)
                    }

                    is FenceEffect.HideLoading -> {
                        showMembershipDialog()
                    }

                    is FenceEffect.ShowLoading -> {
                        showFenceLimitDialog()
                    }

                    is FenceEffect.DismissTip -> {
                        // Marks the next FenceNewActivity as creating a fence and passes the
                        // session's current device instead of a fence JSON.
                        FenceUserType.newFence = true
                        val intent = Intent(this@FenceManagerActivity, FenceNewActivity::class.java)
                        intent.putExtra("device", AppSession.currentDevice)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only these three flags are reset here; isSigleFence, isChooseFence and newFence keep
        // their values after the activity is gone.
        FenceUserType.isShowSupplierTv = false
        FenceUserType.isShowSupplierCheck = false
        FenceUserType.isShowAllFence = false
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads whenever the user comes back from a screen this activity started, such as fence
        // details or alarm records.
        viewModel.sendIntent(FenceIntent.RetryLoad)
    }
}
