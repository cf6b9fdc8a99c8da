/*
 * Shows an encyclopedia article screen in Compose and reacts to one-time effects from
 * EncyclopediaArticleViewModel. Effects are collected in lifecycleScope: toast effects show a
 * short message, and detail effects either open the article URL in WebActivity or, for member-only
 * articles when the current device is not a member, show a dialog linking to
 * MembershipBenefitsActivity. The Compose screen gets the same view model instance that feeds the
 * collector.
 */
package com.valrevan.gps.module.main

import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.EncyclopediaArticleScreen
import com.valrevan.gps.module.main.viewModel.ArticleEffect
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleViewModel
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.widget.ComposeNavigationPage

import kotlinx.coroutines.launch

class EncyclopediaArticleActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    /**
     * viewModels() scopes the instance to this activity, so it survives configuration changes and
     * is shared by the effect collector and the screen.
     */
    private val viewModel: EncyclopediaArticleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 收集 Effect 事件
        lifecycleScope.launch {
            // Collection runs until lifecycleScope is cancelled when the activity is destroyed,
            // and effects are handled one at a time in emission order.
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is ArticleEffect.ShowToast -> {
                        ToastUtils.showShort(effect.message)
                    }
                    is ArticleEffect.NavigateToDetail -> {
                        // A missing device counts as a non-member, so member-only articles show
                        // the dialog when no device is in the session.
                        val isMembership = AppSession.getCurrentDevice()?.isMembership ?: false
                        // 会员专享且未开通会员 -> 弹出提示
                        if (effect.isMemberOnly && !isMembership) {
                            DialogTips().setMessage(StringUtils.getString(R.string.membership_required_tip, StringUtils.getString(R.string.membership_tip_argument)))
                                .setConfirmText(StringUtils.getString(R.string.membership_dialog_confirm))
                                .setConfirmListener { dialog, which ->
                                    ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
                                }
                                .show(supportFragmentManager, "MembershipDialog")
                            // Returns only from this lambda call, so the web page is not opened
                            // but collection continues with the next effect.
                            return@collect
                        }
                        WebActivity.launch(
                            this@EncyclopediaArticleActivity,
                            ConstantUrl.URL_ARTICLE(effect.articleId),
                            fullScreen = false
                        )
                    }
                }
            }
        }

        viewBinding.composeView.setContent {
            composeArticleContent()
        }
    }

    @Composable
    private fun composeArticleContent() {
        ComposeNavigationPage(
            title = stringResource(R.string.article_page_title),
            onBackClick = ::finishAfterTransition,
            rightIcon = R.drawable.good_iconboold_more,
            content = { articleScreenContent() }
        )
    }

    @Composable
    private fun articleScreenContent() {
        EncyclopediaArticleScreen(model = viewModel)
    }

}
