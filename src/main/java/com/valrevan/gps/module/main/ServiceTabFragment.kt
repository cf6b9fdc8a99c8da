/*
 * Hosts a Compose screen for the service tab inside a view-binding fragment and turns the screen's
 * callbacks into navigation, toasts and drawer actions. On view creation it sets the Compose
 * content, bound to companion helpers that take this fragment explicitly, and then asks the view
 * model to fetch home data. Article clicks are gated: a member article needs a current device with
 * a membership, or a dialog offers the membership benefits page instead. Any other article opens
 * in a web activity at a URL built from its id.
 */
package com.valrevan.gps.module.main

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.ServiceTabScreen
import com.valrevan.gps.module.main.viewModel.HomeEvent
import com.valrevan.gps.module.main.viewModel.ServiceTabViewModel
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils

class ServiceTabFragment : BaseFragment<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is the
     * same instance handed to the screen below.
     */
    val viewModel: ServiceTabViewModel by viewModels()

    companion object {
        private fun openEncyclopedia() {
            ActivityUtils.startActivity(EncyclopediaArticleActivity::class.java)
        }

        private fun showImage(fragment: ServiceTabFragment, content: String) {
            AppUtils.showToast(fragment.requireContext(), content, R.drawable.toast_success)
        }

        private fun openMembershipBenefits(dialog: Dialog, which: Int) {
            ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
        }

        private fun notifyMainActivity(fragment: ServiceTabFragment) {
            // Safe cast: if the host is not MainActivity, the drawer request is dropped rather
            // than throwing.
            val mainActivity = fragment.requireActivity() as? MainActivity
            mainActivity?.openDrawer()
        }

        private fun onArticleClicked(fragment: ServiceTabFragment, bean: ArticleDetailItem) {
            com.valrevan.gps.util.AnalyticsTracker.trackClick("servicePage_petEncyclopedia_article_click")
            // Member-only articles need a membership on the current device
            if (bean.isMemberArticle) {
                val currentDevice = AppSession.getCurrentDevice()
                // A missing device counts as non-member, so a member article with no current
                // device always gets the dialog.
                if (currentDevice == null || !currentDevice.isMembership) {
                    DialogTips()
                            .setMessage(
                                    StringUtils.getString(R.string.p8, StringUtils.getString(R.string.L4))
                            )
                            .setConfirmText(
                                    StringUtils.getString(R.string.Yi)
                            )
                            .setConfirmListener { dialog, which ->
                                openMembershipBenefits(dialog, which)
                            }
                            .show(fragment.childFragmentManager, "MembershipDialog")
                    // Returning here keeps the article from opening behind the dialog.
                    return
                }
            }
            WebActivity.launch(
                    fragment.requireHostActivity(),
                    ConstantUrl.URL_ARTICLE(bean.id ?: ""),
                    fullScreen = false
            )

            Log.e(
                    "sajfdiasjiofdosawifd",
                    "URL:" + ConstantUrl.URL_ARTICLE(bean.id ?: "") + " "
            )
        }
    }

    override fun initSystemBar(isDark: Boolean) {
        // Status bar font follows isDark, while navigation bar icons stay dark in both cases.
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(isDark)
            .navigationBarColor(R.color.o0)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lambda passes this fragment into the companion helpers, which have no instance of
        // their own.
        viewBinding.composeView.setContent {
            ServiceTabScreen(
                viewModel = viewModel,
                onArticleClick = { bean -> onArticleClicked(this, bean) },
                onOpenSidebar = { notifyMainActivity(this) },
                onShowToast = { content -> showImage(this, content) },
                onShowDialog = { openEncyclopedia() }
            )
        }

        // Sent on every view creation, so a recreated view fetches the data again.
        viewModel.sendIntent(HomeEvent.FetchHomeData)
    }

}
