/*
 * Shows one pet album post. It reads the post id from the intent, asks BaseApiViewModel for the
 * detail, and fills the title, text, address and an image pager from the LiveData results. A
 * detail with non-empty file ids starts fetchImageUrls, and the spinner stays up until
 * imageListLiveData answers. The top-right button opens PetPostMenuDialog: its pin callback sends
 * the cached topStatus to updatePin, and its edit callback passes the last detail to
 * EditPostActivity. An OK return from that screen, or a successful deleteLiveData result, reloads
 * the detail.
 */
package com.valrevan.gps.module.pet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.PetPostImageAdapter
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityPetPostBinding
import com.valrevan.gps.util.AnalyticsTracker

/**
 * 宠物相册帖子详情页
 */
class PetPostActivity :
    BaseActivity<ActivityPetPostBinding>(ActivityPetPostBinding::inflate) {

    val viewModel: BaseApiViewModel by viewModels()

    private var albumId: String? = null          // 帖子id（photoAlbumId），请求详情/置顶用
    /**
     * Refreshed from detail.isSetTop on every successful detail, with null counted as 0;
     * showMoreMenu treats only 1 as pinned.
     */
    private var topStatus: Int = 0               // 0:未置顶 1:置顶
    private lateinit var imageAdapter: PetPostImageAdapter

    private var currentPage = 0
    /**
     * Kept so openPhotoViewer gets the same list the adapter shows; it stays empty until
     * showImages receives a non-empty list.
     */
    private var imageUrls: List<String> = emptyList()

    // 编辑页返回后刷新详情
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as backing out of the editor, keeps the current detail.
        if (it.resultCode == RESULT_OK) loadDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before loadDetail, which needs it; if both extras are missing, requests get an
        // empty string.
        albumId = intent.getStringExtra("photoAlbumId") ?: intent.getStringExtra("albumId")
        loadDetail()
        setupNavigation()
        // Observers attach after the request starts; LiveData still hands a value that was already
        // set to an observer once the activity is active.
        observeViewModel()
    }

    private fun setupNavigation() {
        viewBinding.nvTitle.setOnNaviRight1Listener { showMoreMenu() }
    }

    //region 数据加载与渲染
    private fun loadDetail() {
        showProgress()
        viewModel.requestDetail(albumId ?: "")
    }

    private fun observeViewModel() {
        // A successful detail with usable file ids leaves the spinner up; it is hidden when the
        // image-list result arrives.
        viewModel.postDetailLiveData.observe(this) { result ->
            result.onSuccess { detail ->
                detail ?: return@observe
                // Null and empty ids are dropped, so ["a", null, ""] becomes ["a"] and one URL is
                // fetched. If none remain, the spinner is hidden here because no image result will
                // follow.
                val fileIds = detail.photos?.mapNotNull { it.fileId }?.filter { it.isNotEmpty() }
                if (!fileIds.isNullOrEmpty()) {
                    viewModel.fetchImageUrls(fileIds)
                } else {
                    hideProgress()
                }
                topStatus = detail.isSetTop ?: 0
                viewBinding.tvPostTitle.text = detail.title
                viewBinding.tvContent.text = detail.context
                viewBinding.tvAddress.visibility =
                    if (detail.address.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBinding.tvAddress.text = detail.address
            }.onFailure {
                hideProgress()
                ToastUtils.showShort(it.message)
            }
        }

        // The spinner is hidden on both success and failure. A null list returns without touching
        // the pager, so earlier images stay.
        viewModel.imageListLiveData.observe(this) { result ->
            hideProgress()
            result.onSuccess { list ->
                list ?: return@observe
                val urls = ArrayList<String>()
                list.forEach { bean -> urls.add(bean.url) }
                showImages(urls)
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }

        viewModel.deleteLiveData.observe(this) { result ->
            if (result.isSuccess) {
                ToastUtils.showShort(R.string.Uc)
                // The detail is reloaded so the page reflects the change; on failure only the
                // message is shown.
                loadDetail()
            } else {
                ToastUtils.showShort(result.exceptionOrNull()?.message)
            }
        }
    }

    /**
     * An empty list returns early and leaves the previous adapter and counter as they were. With 3
     * URLs the counter reads 1/3 and the indicator starts at 0; selecting position 2 shows 3/3.
     * With 1 URL the indicator is hidden and the counter reads 1/1.
     */
    fun showImages(urls: List<String>) {
        if (urls.isEmpty()) return
        imageUrls = urls
        val adapter = PetPostImageAdapter(urls) { pos ->
            openPhotoViewer(pos)
        }
        imageAdapter = adapter
        viewBinding.vpImages.adapter = imageAdapter
        val count = urls.size
        viewBinding.tvImageCounter.text = "1/$count"
        if (count > 1) {
            viewBinding.indicatorView.setItemCount(count)
            viewBinding.indicatorView.setSelectedPosition(0)
        } else {
            viewBinding.indicatorView.visibility = View.GONE
        }
        viewBinding.vpImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewBinding.tvImageCounter.text = "${position + 1}/$count"
                if (count > 1) viewBinding.indicatorView.setSelectedPosition(position)
                currentPage = position
            }
        })
    }

    private fun openPhotoViewer(pos: Int) {
        PhotoViewActivity.openImages(this, imageUrls, pos, null, viewBinding.vpImages)
    }
    //endregion

    //region 右上角弹窗 置顶 / 編輯
    private fun showMoreMenu() {
        AnalyticsTracker.trackClick("petAlbum_albumDetail_more_click")
        val isPinned = (topStatus == 1)
        PetPostMenuDialog
            .newInstance(isPinned, ::onPinClick, ::onManageClick)
            .show(supportFragmentManager, "PetPostMenuDialog")
    }

    private fun onPinClick() {
        AnalyticsTracker.trackClick("petAlbum_albumDetail_pin_click")
        // topStatus is passed as it is, and this method does not reload the page.
        viewModel.updatePin(albumId ?: "", topStatus)
    }

    private fun onManageClick() {
        AnalyticsTracker.trackClick("petAlbum_albumDetail_manage_click")
        // Uses the last value in postDetailLiveData; a missing value, a failure or a null detail
        // makes the tap do nothing.
        val detail = viewModel.postDetailLiveData.value?.getOrNull() ?: return
        val intent = Intent(this, EditPostActivity::class.java).apply {
            putExtra("detail", detail)
        }
        editLauncher.launch(intent)
    }
    //endregion
}
