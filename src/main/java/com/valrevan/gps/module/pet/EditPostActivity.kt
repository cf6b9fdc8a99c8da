/*
 * Edits an existing pet post: it fills the form from the PetPostDetail in the intent, asks the
 * view model for the post's image URLs, lets the user add local images or drop existing ones, then
 * submits. One list holds all images: strings starting with http are already uploaded, any other
 * string is a cached local file path. On submit with local files, an STS token is requested first;
 * its observer starts OssManager, compresses and uploads the files, and the upload callback calls
 * publishPost. A popup picker runs Baidu POI searches whose results return through this activity's
 * listener methods into the shared locationAdapter.
 */
package com.valrevan.gps.module.pet

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.SelectedImageAdapter
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.PetPostDetail
import com.valrevan.gps.bean.Photos
import com.valrevan.gps.bean.SearchLocation
import com.valrevan.gps.bean.StsUser
import com.valrevan.gps.databinding.ActivityUploadPostBinding
import com.valrevan.gps.map.baidu.BaiduLocator
import com.valrevan.gps.module.fence.base.BasePopupWindow
import com.valrevan.gps.module.pet.adapter.LocationSelectAdapter
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.OssManager
import com.valrevan.gps.util.ImageUtils
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.MyItemDecoration
import java.io.File
import java.util.UUID

class EditPostActivity :
    BaseActivity<ActivityUploadPostBinding>(ActivityUploadPostBinding::inflate),
    OnGetPoiSearchResultListener {

    private val viewModel by viewModels<UploadPostViewModel>()

    /**
     * Created in initPoiSearch and destroyed in onDestroy; every use goes through ?. so calls made
     * before creation do nothing.
     */
    private var poiSearch: PoiSearch? = null
    /**
     * Set by the picker's onLocated and used as the centre of the nearby POI search.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Seeded from the post's own address and coordinates in bindPostDetail and replaced when the
     * picker is confirmed; publishPost sends 0.0 coordinates while it is null.
     */
    private var selectedLocation: SearchLocation? = null
    /**
     * Created by LocationPickerDialog; onGetPoiResult drops results while it is still null.
     */
    private var locationAdapter: LocationSelectAdapter? = null
    /**
     * Assigned in bindPostDetail, which onCreate runs before anything can reach the picker or the
     * observers.
     */
    private lateinit var selectedImageAdapter: SelectedImageAdapter

    // 以 http 开头的为网络图片，其余为本地路径
    private val selectedImageUrls = mutableListOf<String>()

    /**
     * Sent to editPost, as an empty string if the detail had none.
     */
    private var photoAlbumId: String? = null
    /**
     * Photos of the post as received, used only to map the fileIds returned by queryImages back to
     * photoIds.
     */
    private val originalPhotos = mutableListOf<Photos>()

    // 缓存原始 Url 对应的 photoId，用于删除
    private val originalFileIdsMap = mutableMapOf<String, String>()

    /**
     * One cap shared by the picker contract, handlePickedImages, the adapter and openImagePicker.
     */
    private val maxImages = 9
    private val TAG = "createaaaaaaa"

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val photoPicker =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxImages)) { uris ->
            handlePickedImages(uris)
        }

    private fun handlePickedImages(uris: List<Uri>) {
        if (uris.isEmpty()) return
        // Room left under the cap. For example, with 6 images selected only the first 3 of 5
        // picked URIs are used.
        val remain = maxImages - selectedImageUrls.size
        // URIs that fail to copy are dropped, so fewer paths than remain may come back.
        val pickedPaths = uris.take(remain)
            .mapNotNull { uri -> copyUriToCache(uri) }

        // 添加新选的图片（多选后追加在最后）
        selectedImageUrls.addAll(pickedPaths)
        // Trims entries from the end until the list holds at most maxImages.
        if(selectedImageUrls.size > maxImages){
            val length = selectedImageUrls.size - maxImages
            for (i in 0..<length) {
                selectedImageUrls.removeAt(selectedImageUrls.size - 1)
            }
        }
        // 校验图片文件大小
        val oversized = selectedImageUrls.filter {
            // Only local files are checked, against 20 × 1024 × 1024 = 20,971,520 bytes. Remote
            // URLs are never removed here.
            !it.startsWith("http") && File(it).length() > 20 * 1024 * 1024
        }
        if (oversized.isNotEmpty()) {
            // A single warning covers all oversized files.
            AppUtils.showWarningToast(StringUtils.getString(R.string.Sc))
        }
        selectedImageUrls.removeAll(oversized)

        selectedImageAdapter.setData(selectedImageUrls)
        refreshPublishButton()
    }

    /**
     * Copies the picked content into the external cache dir, or the internal one when there is
     * none. A timestamp plus a random UUID keeps repeated picks from overwriting each other.
     * Returns null on any exception.
     */
    private fun copyUriToCache(uri: Uri): String? {
        return runCatching {
            val target = File(
                externalCacheDir ?: cacheDir,
                "post_${System.currentTimeMillis()}_${UUID.randomUUID()}.jpg"
            )
            contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            target.absolutePath
        }.getOrNull()
    }

    /**
     * Called once from onCreate. It wires the three view-model results that drive loading, upload
     * and submit.
     */
    private fun observeViewModel() {
        // 获取 STS 令牌
        viewModel.stsResult.observe(this) { result ->
            Log.e(TAG, "Edit Step 1: STS Result: ${result.isSuccess}")
            // A failed token request stops the flow here: no upload and no editPost.
            if (result.isFailure) {
                hideProgress()
                ToastUtils.showShort(result.exceptionOrNull()?.message)
                return@observe
            }
            result.getOrNull()?.let { ossTokenData ->
                // 初始化 OssManager
                OssManager.initialize(
                    ossTokenData.sts.accessKeyId,
                    ossTokenData.sts.accessKeySecret,
                    ossTokenData.sts.securityToken,
                    ossTokenData.bucket,
                    ossTokenData.endpoint,
                    ossTokenData.region,
                    this
                )

                // 触发上传
                val pendingPaths = selectedImageUrls.filter { !it.startsWith("http") }
                if (pendingPaths.isEmpty()) {
                    publishPost(emptyList())
                } else {
                    // Each local file is compressed, then paired with the object path it will be
                    // stored under remotely.
                    val localFiles = pendingPaths.map { filePath ->
                        val compressPath = ImageUtils.compressImage(filePath)
                        val name = AppUtils.generateFileName(compressPath)
                        val fileName = AppUtils.buildPostFilePath(name)
                        Pair(compressPath, fileName)
                    }
                    // The callback keeps localFiles so it can pair each uploaded URL with its
                    // source by index.
                    OssManager.uploadBatch(localFiles, PublishUploadCallback(localFiles, this))
                }
            }
        }

        // On success, RESULT_OK is set before finish so the caller can tell the edit went through.
        viewModel.editResult.observe(this) { result ->
            Log.e(TAG, "Edit Final Result: ${GsonUtils.toJson(result)}")
            hideProgress()
            if (result.isSuccess) {
                ToastUtils.showShort(R.string.J8)
                setResult(RESULT_OK)
                finish()
            } else {
                val e = result.exceptionOrNull()
                ToastUtils.showShort(e?.message)
            }
        }

        // Replaces the whole image list with the server's URLs. A failed result only hides the
        // progress.
        viewModel.imagesResult.observe(this) { result ->
            hideProgress()
            val list = result.getOrNull() ?: return@observe
            selectedImageUrls.clear()
            list.forEach {
                selectedImageUrls.add(it.url)
                // Matches by fileId compared as a string. URLs without a matching original photo
                // get no map entry, so removing them reports nothing.
                val filephoto = originalPhotos.find { p -> p.fileId == it.fileId.toString() }
                if (filephoto != null) {
                    originalFileIdsMap[it.url] = filephoto.photoId ?: ""
                }
            }
            selectedImageAdapter.setData(selectedImageUrls)
            refreshPublishButton()
        }
    }

    /**
     * A nested class, not an inner one, so the activity is passed in explicitly; Kotlin still lets
     * it reach the activity's private members.
     */
    class PublishUploadCallback(
        private val localFiles: List<Pair<String?, String?>>,
        private val activity: EditPostActivity
    ) : OssManager.BatchUploadCallback {

        override fun onSuccess(uploadedUrls: List<String>) {
            // Relies on uploadedUrls being in the same order as localFiles, so entry i describes
            // local file i.
            val newUploadResults = localFiles.mapIndexed { index, pair ->
                UploadResult(
                    pair.first!!,
                    pair.second!!,
                    uploadedUrls[index]
                )
            }
            activity.publishPost(newUploadResults)
        }

        /**
         * A failed upload only logs and hides the progress; editPost is not called.
         */
        override fun onFailure(exception: Exception) {
            Log.e(activity.TAG, "Edit Step 2: Oss Upload Failure: ${exception.message}")
            activity.hideProgress()
        }
    }

    /**
     * Sends the new uploads together with the photoIds of dropped originals. Example: map {A→p1,
     * B→p2} and list [A, /cache/x.jpg] give keepUrls [A] and removedFileIds [p2].
     */
    private fun publishPost(newUploadResults: List<UploadResult>) {
        val keepUrls = selectedImageUrls.filter { it.startsWith("http") }
        val removedFileIds = originalFileIdsMap.filterKeys { !keepUrls.contains(it) }
            .values.toList()

        // The address sent is the label's current text, not selectedLocation.title.
        viewModel.editPost(
            photoAlbumId ?: "",
            viewBinding.tvLocation.text.toString(),
            viewBinding.etTitle.text.toString().trim(),
            viewBinding.etContent.text.toString().trim(),
            selectedLocation?.latitude ?: 0.0,
            selectedLocation?.longitude ?: 0.0,
            newUploadResults,
            removedFileIds.toMutableList()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "detail" extra the activity finishes at once and returns from onCreate.
        val detail = intent.getParcelableExtra<PetPostDetail>("detail") ?: return finish()

        photoAlbumId = detail.photoAlbumId

        // Must run before observeViewModel and the image query, because it creates
        // selectedImageAdapter.
        bindPostDetail(detail)
        bindInputListeners()
        observeViewModel()
        initPoiSearch()

        // Only non-empty fileIds are queried. With none, the list stays empty and publishing stays
        // disabled.
        detail.photos?.mapNotNull { it.fileId }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.let {
            showProgress()
            viewModel.queryImages(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        poiSearch?.destroy()
    }

    override fun hasPermissions(requestCode: Int) {
        // Request code 1 opens the location picker; other codes are ignored.
        if (requestCode == 1) {
            showLocationPicker()
        }
    }

    private fun initPoiSearch() {
        poiSearch = PoiSearch.newInstance()
        // The activity itself receives the results, in onGetPoiResult.
        poiSearch?.setOnGetPoiSearchResultListener(this)
    }

    private fun bindPostDetail(detail: PetPostDetail) {
        initSystemBar(true)
        viewBinding.nvTitle.setTitle(getString(R.string.D4))

        selectedImageAdapter = SelectedImageAdapter(
            maxImages,
            { openImagePicker() },
            { pos -> removeImage(pos) }
        )
        viewBinding.rvSelectedImages.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvSelectedImages.adapter = selectedImageAdapter

        viewBinding.etTitle.setText(detail.title)
        // Counter in the form length/18, kept up to date by the watcher in bindInputListeners.
        viewBinding.tvTitleNum.text = "${detail.title?.length ?: 0}/18"
        viewBinding.etContent.setText(detail.context)
        viewBinding.tvLocation.text = detail.address

        // Coordinates are parsed from the detail; missing values become 0.0.
        selectedLocation = SearchLocation().apply {
            title = detail.address ?: ""
            latitude = detail.lat?.toDouble() ?: 0.0
            longitude = detail.lon?.toDouble() ?: 0.0
        }

        detail.photos?.let { originalPhotos.addAll(it) }

        viewBinding.rvSelectedImages.addItemDecoration(MyItemDecoration(0, 0, 8, 0))
        // The list is still empty here, so the button starts disabled until the images load.
        refreshPublishButton()
    }

    private fun removeImage(index: Int) {
        // Out-of-range indexes are ignored. Removing a remote URL makes its photoId part of
        // removedFileIds at publish.
        if (index < selectedImageUrls.size) {
            selectedImageUrls.removeAt(index)
            // 重新提交列表
            selectedImageAdapter.setData(selectedImageUrls.toList())
            refreshPublishButton()
        }
    }

    private fun bindInputListeners() {
        viewBinding.btnPublish.setOnClickListener { submitPost() }
        viewBinding.tvLocation.setOnClickListener { requiresLocationPermission() }

        viewBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvTitleNum.text = "${s?.length ?: 0}/18"
            }
        })
    }

    private fun refreshPublishButton() {
        // Only the image count decides this; title and content are not checked.
        viewBinding.btnPublish.isEnabled = selectedImageUrls.isNotEmpty()
    }

    private fun openImagePicker() {
        // At the cap the picker is not opened at all.
        if (selectedImageUrls.size >= maxImages) return
        photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun submitPost() {
        if (selectedImageUrls.isEmpty()) {
            ToastUtils.showShort(R.string.Q9)
            return
        }

        showProgress()
        // Remote-only lists skip the token and upload steps entirely.
        val hasLocalImage = selectedImageUrls.any { !it.startsWith("http") }
        if (hasLocalImage) {
            // The request fields are fixed and do not depend on the selected files.
            val request = GetSTSBean(
                bizType = "post",
                contentType = "image/jpeg",
                ext = "jpg",
                user = StsUser(userId = AppSession.getUserId(), userType = 9),
                sizeBytes = 34567
            )
            Log.e(TAG, "Step 0: Request STS Token: ${GsonUtils.toJson(request)}")
            viewModel.requestSts(request)
        } else {
            publishPost(emptyList())
        }
    }

    private fun showLocationPicker() {
        // A new popup is built on each open, inflated and then shown at the bottom of the root
        // view.
        LocationPickerDialog(this).apply {
            inflateLayout(R.layout.Z4)
            showAtLocation(viewBinding.root, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * The detail and indoor callbacks are required by the listener interface and ignored.
     */
    override fun onGetPoiDetailResult(detail: PoiDetailResult?) = Unit
    override fun onGetPoiIndoorResult(poiInfo: PoiIndoorResult?) = Unit
    override fun onGetPoiDetailResult(p0: PoiDetailSearchResult?) = Unit

    override fun onGetPoiResult(result: PoiResult?) {
        if (result == null) return
        // A not-found result is handled like a success. A null allPoi gives an empty list, which
        // clears the adapter.
        if (result.error == SearchResult.ERRORNO.NO_ERROR || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            val adapter = locationAdapter ?: return
            val data = result.allPoi?.mapNotNull { poi ->
                val pt = poi.location ?: return@mapNotNull null
                SearchLocation().apply {
                    title = poi.name
                    detail = poi.address
                    latitude = pt.latitude
                    longitude = pt.longitude
                }
            } ?: emptyList()
            adapter.setData(data)
        }
    }

    /**
     * Writes the activity's locationAdapter, selectedLocation and currentLatLng directly, so the
     * activity and the popup share this state.
     */
    class LocationPickerDialog(private val activity: EditPostActivity) :
        BasePopupWindow(activity) {

        private lateinit var etSearch: EditText
        private lateinit var rvLocation: RecyclerView
        private lateinit var btnConfirm: Button

        override fun applyPopupConfig() {
            super.applyPopupConfig()
            etSearch = contentView.findViewById(R.id.b3)
            rvLocation = contentView.findViewById(R.id.kc)
            btnConfirm = contentView.findViewById(R.id.M)

            // Each new popup replaces the activity's adapter, so POI results reach the popup that
            // is open.
            activity.locationAdapter = LocationSelectAdapter { onLocationSelected(it) }
            rvLocation.layoutManager = LinearLayoutManager(activity)
            rvLocation.adapter = activity.locationAdapter
            etSearch.addTextChangedListener(SearchTextWatcher(this))
            btnConfirm.setOnClickListener { onConfirmClick(activity, this) }

            // The popup opens with a nearby search around a fresh position fix.
            locateCurrentPosition()
        }

        private class SearchTextWatcher(private val dialog: LocationPickerDialog) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                // Clearing the search box falls back to the nearby search around the current
                // position.
                if (keyword.isNotEmpty()) dialog.searchPois(keyword) else dialog.locateCurrentPosition()
            }
        }

        /**
         * Enables confirm and changes its background. The chosen location itself is read from the
         * adapter at confirm time.
         */
        private fun onLocationSelected(location: SearchLocation) {
            btnConfirm.isEnabled = true
            btnConfirm.setBackgroundResource(R.drawable.X8)
        }

        private fun onConfirmClick(activity: EditPostActivity, dialog: LocationPickerDialog) {
            val selected = activity.locationAdapter?.selectedLocation
            // Overwritten even when nothing is selected, but the label and button refresh only for
            // a non-null selection.
            activity.selectedLocation = selected
            selected?.let {
                activity.viewBinding.tvLocation.text = it.title
                activity.refreshPublishButton()
            }
            dialog.dismiss()
        }

        private fun locateCurrentPosition() {
            // Requests a single location fix; the result goes to onLocated.
            BaiduLocator.getInstance().requestLocationOnce({ location -> onLocated(activity, location) }, true)
        }

        private fun onLocated(activity: EditPostActivity, location: BDLocation?) {
            // A null fix leaves the previous results in place.
            location ?: return
            activity.currentLatLng = LatLng(location.latitude, location.longitude)
            // Nearby search within 3000 metres of the new position, using a fixed keyword list.
            activity.poiSearch?.searchNearby(
                PoiNearbySearchOption()
                    .location(activity.currentLatLng)
                    .keyword("写字楼,小区,学校,购物")
                    .radius(3000)
            )
        }

        private fun searchPois(keyword: String) {
            // Keyword search that is not limited to the given city, starting at page 0 with scope
            // 1.
            activity.poiSearch?.searchInCity(
                PoiCitySearchOption()
                    .city("中国")
                    .keyword(keyword)
                    .cityLimit(false)
                    .pageNum(0)
                    .scope(1)
            )
        }
    }
}
