/*
 * Lists providers in a single-column recycler fed by ProviderViewModel and opens
 * ProviderDetailActivity for a tapped entry. onCreate sets up the recycler first and then starts
 * the query. The chosen ProviderInfo travels to the detail screen as JSON in the "data" extra,
 * which is the key ProviderDetailActivity checks before it falls back to its own query.
 */
package com.valrevan.gps.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.ProviderInfo
import com.valrevan.gps.databinding.ActivityProviderListBinding
import com.valrevan.gps.item.ProviderItem

class ProviderListActivity : BaseActivity<ActivityProviderListBinding>(ProviderListBindingInflater) {

    private val viewModel: ProviderViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initObserve() {
        // Runs once per creation of the activity, and nothing else in this activity queries again.
        viewModel.queryProviders()
    }

    private fun initView() {
        // The builder gets the same view model whose query initObserve starts. Pull-to-refresh and
        // load-more are turned off, so the list comes from that single load.
        viewBinding.viewRecycler.setup(
            XRecyclerView.Builder()
                .viewModel(viewModel)
                .refreshEnable(false)
                .loadMoreEnable(false)
                .layoutManager(LinearLayoutManager(this))
                .onItemClickListener(object : XRecyclerView.OnItemClickListener {
                    override fun onItemClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ViewData<*>,
                        position: Int,
                        id: Long
                    ) {
                        // Only ProviderItem rows react to taps; other ViewData types are ignored.
                        when (viewData) {
                            is ProviderItem -> {
                                val itemData = viewData.value
                                openDetail(itemData)
                            }
                        }
                    }
                })
                .onItemExtraClickListener(object : XRecyclerView.OnItemExtraClickListener {
                    override fun onItemExtraClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ViewData<*>,
                        position: Int,
                        id: Long,
                        extra: Any?
                    ) {
                    }
                })
        )
    }

    fun openDetail(itemData: ProviderInfo) {
        val intent = Intent(this, ProviderDetailActivity::class.java)
        // Serialized with GsonUtils so that ProviderDetailActivity can rebuild the same
        // ProviderInfo with GsonUtils.fromJson and skip its own query.
        intent.putExtra("data", GsonUtils.toJson(itemData))
        startActivity(intent)
    }

    override fun getPageName() = "login"
}
