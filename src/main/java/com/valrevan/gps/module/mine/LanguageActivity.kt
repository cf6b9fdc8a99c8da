/*
 * Lists the selectable app languages and applies the one the user confirms. The list is the
 * fallback set for domestic builds and the full supported set otherwise. A single selectedLocale
 * field is shared by the adapter, the tap handler and the confirm button: taps update it and
 * rebind every row, and confirm hands it to LanguageUtils. The confirm button starts disabled and
 * is enabled only by a tap.
 */
package com.valrevan.gps.module.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Language
import com.valrevan.gps.databinding.ActivityLanguageBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.widget.MyItemDecoration

class LanguageActivity :
    BaseActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate), OnItemClickListener {

    private val viewModel by viewModels<BaseApiViewModel>()
    private var adapter: MyAdapter? = null
    /**
     * Starts at the current app locale, so that row shows the selected icon on first bind; each
     * tap replaces it, and confirm applies whatever it holds.
     */
    private var selectedLocale = LocaleUtils.getCurrentLocale()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        setListener()
    }

    private fun initView() {
        viewBinding.run {
            adapter = MyAdapter()
            viewRecycler.layoutManager = LinearLayoutManager(this@LanguageActivity)
            viewRecycler.adapter = adapter
            // With no item animator, the full rebind after each tap swaps the icons without change
            // animations.
            viewRecycler.itemAnimator = null
            viewRecycler.addItemDecoration(MyItemDecoration(0, 0, 0, 8))
            // Domestic builds get only the fallback languages, and all others get the full
            // supported list.
            val inputLanguages = if (AppUtils.isDomestic()) {
                LocaleUtils.fallbackLanguages
            } else {
                LocaleUtils.supportedLanguages
            }
            adapter?.setNewInstance(inputLanguages.toMutableList())
            // Disabled so that confirming without a tap cannot reapply the current locale.
            viewNavigation.setRightEnable(false)
        }
    }

    private fun setListener() {
        adapter?.setOnItemClickListener(this)
        viewBinding.viewNavigation.setOnNaviRight1Listener {
            // Runs in this order: LanguageUtils.applyLanguage with the picked locale, the cache clear, closing this
            // screen, then starting MainActivity.
            LanguageUtils.applyLanguage(selectedLocale)
            viewModel.clearCache()
            finish()
            MainActivity.start(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because this listener is only registered on MyAdapter, which holds only
        // Language items.
        val locale = (adapter.getItem(position) as Language).locale
        // 判断是否已选中，未选中允许点击
        viewBinding.viewNavigation.setRightEnable(locale != selectedLocale)
        // The enable check above compares against the locale from before this tap. For example, if
        // the app starts in English, tapping French enables confirm, but tapping French a second
        // time disables it.
        selectedLocale = locale
        // Every row is rebound, so the previously selected icon and the newly selected one both
        // change.
        adapter.notifyDataSetChanged()
    }

    /**
     * An inner class, so each bind reads the activity's current selectedLocale to choose the
     * selected or unselected icon.
     */
    inner class MyAdapter : BaseQuickAdapter<Language, BaseViewHolder>(R.layout.item_language) {
        override fun convert(holder: BaseViewHolder, item: Language) {
            holder.setText(R.id.tv_language, item.name)
            holder.setImageResource(
                R.id.iv_select,
                if (selectedLocale == item.locale) R.drawable.ic_language_selected else R.drawable.ic_language_unselected
            )
        }

    }
}
