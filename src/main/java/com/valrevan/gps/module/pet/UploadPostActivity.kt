/*
 * Screen for composing a post with up to nine images, a title, body text and a place found through
 * nearby or keyword map searches, with a local draft. Picked images are copied into the app cache,
 * checked for duplicates by MD5 and for size, and the publish button is enabled only while at
 * least one image is held. Publishing runs in stages: submitPost asks the view model for STS
 * credentials, the observed stsResult configures OssManager and uploads compressed copies, and the
 * upload callback calls createPost, whose observed result closes the screen. The location popup,
 * the POI search listener and the activity share currentLatLng, locationAdapter and
 * selectedLocation. Leaving with unsaved content offers to save a JSON draft to PreferenceStore,
 * and onCreate restores it once the views exist.
 */
package com.valrevan.gps.module.pet

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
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
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.valrevan.gps.R
import com.valrevan.gps.adapter.SelectedImageAdapter
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.SearchLocation
import com.valrevan.gps.bean.StsUser
import com.valrevan.gps.databinding.ActivityUploadPostBinding
import com.valrevan.gps.map.baidu.BaiduLocator
import com.valrevan.gps.module.fence.base.BasePopupWindow
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.pet.adapter.LocationSelectAdapter
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ImageUtils
import com.valrevan.gps.util.OssManager
import com.valrevan.gps.widget.MyItemDecoration
import java.io.File
import java.security.MessageDigest
import java.util.UUID

/**
 * 发布帖子页面
 */
class UploadPostActivity : BaseActivity<ActivityUploadPostBinding>(ActivityUploadPostBinding::inflate),
    OnGetPoiSearchResultListener {
    /**
     * Carries petId into the requests and exposes stsResult and createResult, which
     * observeViewModel turns into the upload and finish steps.
     */
    private val viewModel: UploadPostViewModel by viewModels()

    // 已选择的图片列表
    private val selectedImages = mutableListOf<String>()
    // 最大图片数量
    private val maxImageCount = 9
    /**
     * Set by the picker's confirm button or by restoreDraft. When it is null, createPost gets 0.0
     * for both coordinates and hasUnsavedContent ignores the location.
     */
    private var selectedLocation: SearchLocation? = null
    /**
     * Replaced by a new LocationPickerDialog each time showLocationPicker runs.
     */
    private var locationPopup: BasePopupWindow? = null
    // POI 搜索相关
    private var poiSearch: PoiSearch? = null
    /**
     * Null until the first nearby search gets a fix. Keyword searches reuse this value as their
     * centre.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Created anew inside each dialog's applyPopupConfig. onGetPoiResult fills it and the confirm
     * button reads its selectedLocation.
     */
    private var locationAdapter: LocationSelectAdapter? = null

    // 图片选择适配器
    private lateinit var selectedImageAdapter: SelectedImageAdapter

    /**
     * Used when exactly one slot is left, since the multi-select contract only takes a limit of
     * two or more.
     */
    private lateinit var singleImagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Entry i allows up to i + 2 items, so with a maximum of nine there are eight launchers
     * covering limits 2 through 9.
     */
    private lateinit var multipleImagePickerLaunchers: List<ActivityResultLauncher<PickVisualMediaRequest>>
    /**
     * Tag shared by every log line of the staged upload flow ("Step 0" through "Step 6").
     */
    private val logTag = "createaaaaaaa"

    /**
     * Registers the pickers before anything else, because activity result launchers must be
     * registered before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImagePickers()

        val petId = intent.getStringExtra("petId") ?: ""

        // A missing or empty "petId" extra falls back to the session's current pet.
        viewModel.petId = if (petId.isEmpty()) AppSession.getCurrentPetId() else petId

        setupViews()
        setupListeners()
        observeViewModel()
        initPoiSearch()

        // 恢复草稿
        restoreDraft()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the POI search created in initPoiSearch. Results that arrive after this are no
        // longer delivered to the listener.
        poiSearch?.destroy()
    }

    override fun initSystemBar(isDark: Boolean) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(isDark)
        immersionBar.navigationBarColor(R.color.o0)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
    }

    private fun initImagePickers() {
        singleImagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                addPickedImages(listOf(uri))
            }
        }
        // Builds one launcher per limit so launchImagePicker can choose one whose limit equals the
        // remaining slot count. For example, with 3 images held, 6 slots remain, launchImagePicker
        // picks index 4, and that launcher caps the selection at 6.
        multipleImagePickerLaunchers = (0 until maxImageCount - 1).map { index ->
            registerForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(index + 2)
            ) { uris ->
                addPickedImages(uris)
            }
        }
    }

    private fun setupViews() {
        initSystemBar(true)

        // The delete callback removes by adapter position, which assumes the adapter lists images
        // in the same order as selectedImages. The list is passed as a copy so that later changes
        // don't alias the adapter's data.
        selectedImageAdapter = SelectedImageAdapter(
            maxCount = maxImageCount,
            onAddClick = { launchImagePicker() },
            onDeleteClick = { position ->
                selectedImages.removeAt(position)
                selectedImageAdapter.setData(selectedImages.toList())
                updatePublishButton()
            }
        )

        // Lays the thumbnails out horizontally. The decoration adds an 8 offset on one side of
        // each item.
        viewBinding.rvSelectedImages.apply {
            layoutManager = LinearLayoutManager(this@UploadPostActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedImageAdapter
        }
        selectedImageAdapter.setData(emptyList())
        viewBinding.rvSelectedImages.addItemDecoration(MyItemDecoration(0, 0, 8, 0))
        updatePublishButton()

        // 返回处理 - 在有内容时弹出确认对话框
        viewBinding.nvTitle.setBackPressInterceptor(this) {
            onNavigateBack()
        }

        // 系统返回键也拦截
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (hasUnsavedContent()) {
                    showExitConfirmDialog()
                } else {
                    finish()
                }
            }
        })
    }

    private fun setupListeners() {
        // 发布
        viewBinding.btnPublish.setOnClickListener {
            submitPost()
        }

        // 位置选择
        viewBinding.tvLocation.setOnClickListener {
            requiresLocationPermission()
        }

        // Refreshes the counter after each edit. For example, a 5-character title shows "5/18".
        // The watcher only displays the count and enforces no limit.
        viewBinding.etTitle.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                val length = s?.length ?: 0
                viewBinding.tvTitleNum.text = "$length/18"
            }
        })
    }

    private fun observeViewModel() {
        viewModel.stsResult.observe(this) { result ->
            handleStsResult(result)
        }

        viewModel.createResult.observe(this) { result ->
            handleCreatePostResult(result)
        }
    }

    /**
     * Registers this activity as the listener, so every nearby or city search result, from any
     * dialog instance, arrives in onGetPoiResult.
     */
    private fun initPoiSearch() {
        poiSearch = PoiSearch.newInstance()
        poiSearch?.setOnGetPoiSearchResultListener(this)
    }

    // 位置选择 Dialog
    private inner class LocationPickerDialog : BasePopupWindow(this@UploadPostActivity) {
        private lateinit var etSearch: EditText
        private lateinit var rvLocation: RecyclerView
        private lateinit var btnConfirm: Button

        /**
         * Runs when the popup's layout is inflated. It binds the views, creates a fresh
         * locationAdapter, wires search and confirm, and starts a nearby search so the list is not
         * empty at first.
         */
        override fun applyPopupConfig() {
            super.applyPopupConfig()

            etSearch = contentView.findViewById(R.id.b3)
            rvLocation = contentView.findViewById(R.id.kc)
            btnConfirm = contentView.findViewById(R.id.M)

            // 初始化适配器
            locationAdapter = LocationSelectAdapter { location ->
                // 选中位置时回调传入 location，启用确认按钮
                btnConfirm.isEnabled = true
                // The confirm button stays in its default state until the adapter reports that a
                // row was selected.
                btnConfirm.setBackgroundResource(R.drawable.X8)
            }

            // The list is vertical, unlike the horizontal image strip.
            rvLocation.layoutManager = LinearLayoutManager(activity)
            rvLocation.adapter = locationAdapter

            // 搜索输入框监听
            etSearch.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Non-blank text runs a keyword search on every change. Clearing the field, or
                // entering only spaces, goes back to the nearby results.
                override fun afterTextChanged(s: android.text.Editable?) {
                    val keyword = s.toString().trim()
                    if (keyword.isNotEmpty()) {
                        searchPoisByKeyword(keyword)
                    } else {
                        onSearchTextCleared()
                    }
                }
            })

            // 确认按钮
            btnConfirm.setOnClickListener {
                // Copies the adapter's current choice. If nothing is chosen the popup still closes
                // and the previous selection is replaced by null, while the label keeps its old
                // text.
                selectedLocation = locationAdapter?.selectedLocation
                selectedLocation?.let { loc ->
                    viewBinding.tvLocation.text = loc.detail
                    updatePublishButton()
                }
                dismiss()
            }

            // 初始搜索附近位置
            searchNearbyPois()
        }

        private fun onSearchTextCleared() {
            // 搜索文本清空时，重新搜索附近位置
            searchNearbyPois()
        }

        /**
         * 启动时：搜索附近位置（关键词：写字楼、小区、学校、购物）
         */
        private fun searchNearbyPois() {
            // Asks for a fresh position, then searches within 3000 metres of it. A null location
            // skips the search, leaving the list as it was.
            BaiduLocator.getInstance().requestLocation(object : BaiduLocator.LocationCallback {
                override fun onLocationReceived(location: BDLocation?) {
                    location?.let { loc ->
                        currentLatLng = LatLng(loc.getLatitude(), loc.getLongitude())
                        // 搜索多个关键词
                        val keywords = "写字楼,小区,学校,购物"
                        poiSearch?.searchNearby(
                            PoiNearbySearchOption()
                                .location(currentLatLng)
                                .keyword(keywords)
                                .radius(3000)
                                .pageNum(0)
                        )
                    }
                }
            }, true)
        }

        /**
         * 键盘输入：搜索指定 POI
         */
        private fun searchPoisByKeyword(keyword: String) {
            // 优先尝试附近搜索
            val success = poiSearch?.searchNearby(
                PoiNearbySearchOption()
                    .keyword(keyword)
                    .location(currentLatLng)
                    .radius(500000)
                    .pageNum(0)
                    .scope(1)
                    .radiusLimit(false)
            )

            // success is null only when poiSearch itself is null.
            if (success == null) {
                poiSearch?.searchInCity(
                    PoiCitySearchOption()
                        .city("中国")
                        .keyword(keyword)
                        .cityLimit(false)
                        .pageNum(0)
                )
            }
        }
    }

    /**
     * Called from hasPermissions when state is 1. Each call builds and inflates a new popup
     * anchored to the bottom of the root view.
     */
    private fun showLocationPicker() {
        locationPopup = LocationPickerDialog()
        locationPopup?.inflateLayout(R.layout.Z4)
        locationPopup?.showAtLocation(viewBinding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 更新发布按钮状态
     */
    private fun updatePublishButton() {
        // Only images decide the state. Title, content and location are not required to publish.
        viewBinding.btnPublish.isEnabled = selectedImages.isNotEmpty()
    }

    /**
     * 处理STS获取结果
     */
    private fun handleStsResult(result: Result<STSBean>) {
        // Stage 1 of publishing. It runs each time stsResult emits, and a null result only hides
        // the progress, with no toast.
        Log.e(logTag, "Step 1: STS Result: ${result.isSuccess}")
        val stsData = result.getOrNull()
        if (stsData != null) {
            Log.e(logTag, "Step 1: STS Data Success, init OssManager")
            // 初始化OssManager
            OssManager.initialize(
                accessKeyId = stsData.sts.accessKeyId,
                accessKeySecret = stsData.sts.accessKeySecret,
                securityToken = stsData.sts.securityToken,
                bucket = stsData.bucket,
                ossEndpoint = stsData.endpoint,
                ossRegion = stsData.region,
                context = this
            )

            // 准备上传任务列表：压缩后文件路径 -> objectKey
            val uploadTasks = selectedImages.mapIndexed { index, imagePath ->
                val compressedPath = ImageUtils.compressImage(imagePath)
                // The first image uses the server-issued objectKey. Later images get generated
                // file names in the same folder. For example, objectKey "a/b/k.jpg" gives
                // "a/b/<generated name>". An objectKey with no "/" gives just the generated name.
                val objectKey = if (index == 0) {
                    stsData.objectKey
                } else {
                    val fileName = AppUtils.generateFileName(compressedPath)
                    val folder = stsData.objectKey.substringBeforeLast("/", "")
                    if (folder.isNotEmpty()) "$folder/$fileName" else fileName
                }
                Log.e(logTag, "Step 2: Preparing Upload - Original: $imagePath, Compressed: $compressedPath, ObjectKey: $objectKey")
                compressedPath to objectKey
            }

            Log.e(logTag, "Step 2: Start Oss Upload, Task Size: ${uploadTasks.size}")

            // 批量上传图片
            OssManager.uploadBatch(
                tasks = uploadTasks,
                callback = object : OssManager.BatchUploadCallback {
                    // Pairs urls[i] with task i by index, so the result list keeps the order of
                    // selectedImages.
                    override fun onSuccess(urls: List<String>) {
                        Log.e(logTag, "Step 2: Oss Upload Success, URLs: ${GsonUtils.toJson(urls)}")
                        // 构建上传结果列表
                        val uploadResults = uploadTasks.indices.map { i ->
                            UploadResult(
                                localPath = uploadTasks[i].first,
                                objectKey = uploadTasks[i].second,
                                ossUrl = urls[i]
                            )
                        }

                        // 调用创建帖子接口
                        Log.e(logTag, "Step 3: Call ViewModel.createPost with Results size: ${uploadResults.size}")
                        // Stage 3. The address is whatever tvLocation currently shows, and both
                        // text fields are trimmed.
                        viewModel.createPost(
                            address = viewBinding.tvLocation.text.toString(),
                            lat = selectedLocation?.latitude ?: 0.0,
                            lon = selectedLocation?.longitude ?: 0.0,
                            context = viewBinding.etContent.text.toString().trim(),
                            title = viewBinding.etTitle.text.toString().trim(),
                            uploadResults = uploadResults
                        )
                    }

                    // Upload failure shows a toast and hides the progress. The selected images and
                    // fields stay, so the user can publish again.
                    override fun onFailure(exception: Exception) {
                        ToastUtils.showShort(R.string.lj)
                        Log.e(logTag, "Step 2: Oss Upload Failure: ${exception.message}", exception)
                        hideProgress()
                    }
                }
            )
        } else {
            Log.e(logTag, "Step 1: STS Data is Null or Error")
            hideProgress()
        }
    }

    /**
     * Last stage. Progress is hidden first in both branches. On success the draft is cleared
     * before finish so it is not restored next time, and on failure the exception message is
     * shown.
     */
    private fun handleCreatePostResult(result: Result<Any>) {
        Log.e(logTag, "Step 6: Create Post Result: ${GsonUtils.toJson(result)}")
        hideProgress()
        if (result.isSuccess) {
            clearDraft()
            ToastUtils.showShort(R.string.pj)
            finish()
        } else {
            ToastUtils.showShort(result.exceptionOrNull()?.message)
        }
    }


    // ========== 草稿 ==========

    data class PostDraft(
        val images: List<String> = emptyList(),
        val title: String = "",
        val content: String = "",
        val locationTitle: String = "",
        val locationDetail: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
    )

    /**
     * True if any of the four inputs has content. Whitespace-only text counts as empty.
     */
    fun hasUnsavedContent(): Boolean {
        return selectedImages.isNotEmpty() ||
               viewBinding.etTitle.text.toString().trim().isNotEmpty() ||
               viewBinding.etContent.text.toString().trim().isNotEmpty() ||
               selectedLocation != null
    }

    /**
     * Writes an empty string rather than removing the key; restoreDraft returns early on an empty
     * value.
     */
    fun clearDraft() {
        PreferenceStore.putString("upload_post_draft", "")
    }

    private fun onNavigateBack() {
        if (hasUnsavedContent()) {
            showExitConfirmDialog()
        } else {
            finish()
        }
    }

    /**
     * Picks a launcher whose limit equals the remaining slots and does nothing when all nine are
     * taken. For example, 7 held leaves 2, which gives index 0 and a limit of 2.
     */
    private fun launchImagePicker() {
        val remainingCount = maxImageCount - selectedImages.size
        if (remainingCount <= 0) return

        val request = PickVisualMediaRequest(
            ActivityResultContracts.PickVisualMedia.ImageOnly
        )

        if (remainingCount == 1) {
            singleImagePickerLauncher.launch(request)
            return
        }

        // coerceIn keeps the index valid even if remainingCount were larger than the launcher list
        // allows.
        val launcherIndex = (remainingCount - 2).coerceIn(0, multipleImagePickerLaunchers.lastIndex)
        multipleImagePickerLaunchers[launcherIndex].launch(request)
    }

    /**
     * Copies the picked content into externalCacheDir, or cacheDir when external storage is
     * unavailable. A timestamp plus a random UUID keeps names from colliding. The return inside
     * the lambda exits the whole function with null when no stream can be opened, and any
     * exception also gives null.
     */
    private fun copyUriToCache(uri: Uri): String? = runCatching {
        val cacheRoot = externalCacheDir ?: cacheDir
        val outFile = File(cacheRoot, "post_${System.currentTimeMillis()}_${UUID.randomUUID()}.jpg")
        contentResolver.openInputStream(uri)?.use { input ->
            outFile.outputStream().use { output ->
                input.copyTo(output)
            }
        } ?: return null
        outFile.absolutePath
    }.getOrNull()

    /**
     * Hashes in 8 KB chunks until read returns -1. The output is a 32-character lowercase hex
     * string. It returns null for missing paths, non-files or read errors.
     */
    fun computeFileMd5(file: File): String? {
        if (!file.exists() || !file.isFile) return null
        return runCatching {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } > 0) {
                    digest.update(buffer, 0, bytesRead)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        }.getOrNull()
    }

    /**
     * Pipeline: cap at the remaining slots, copy each URI to the cache, drop MD5 duplicates,
     * append, then remove oversized files and refresh the list and button.
     */
    private fun addPickedImages(uris: List<Uri>) {
        if (uris.isEmpty()) return

        val remainingCount = maxImageCount - selectedImages.size
        // Existing images whose hash can't be computed, such as restored draft paths that no
        // longer exist, are not in the set, so they can't block new picks.
        val existingMd5Set = selectedImages
            .mapNotNull { path -> computeFileMd5(File(path)) }
            .toMutableSet()

        var hasDuplicate = false
        val acceptedNewImages = buildList {
            // URIs beyond the remaining slots are ignored silently. For example, with 8 held only
            // the first of 3 picks is used.
            uris.take(remainingCount).forEach { uri ->
                val copiedPath = copyUriToCache(uri) ?: return@forEach
                val copiedFile = File(copiedPath)
                val md5 = computeFileMd5(copiedFile)
                // Set.add returns false for a hash already present, which catches both repeats of
                // existing images and repeats within the same pick. The copy is deleted so the
                // cache does not keep it. A null hash skips the check and accepts the image.
                if (md5 != null && !existingMd5Set.add(md5)) {
                    copiedFile.delete()
                    hasDuplicate = true
                    return@forEach
                }
                add(copiedPath)
            }
        }

        if (hasDuplicate) {
            AppUtils.showCustomToast(StringUtils.getString(R.string.Qc))
        }

        selectedImages.addAll(acceptedNewImages)

        // 20 × 1024 × 1024 = 20,971,520 bytes. The filter runs over the whole list, not only new
        // picks, and a path whose file is gone has length 0 and stays.
        val oversizedImages = selectedImages.filter { path ->
            File(path).length() > 20 * 1024 * 1024
        }
        if (oversizedImages.isNotEmpty()) {
            AppUtils.showCustomToast(
                StringUtils.getString(R.string.Sc)
            )
        }
        selectedImages.removeAll(oversizedImages)

        // The live list is passed here, unlike the delete callback, which passes a copy.
        selectedImageAdapter.setData(selectedImages)
        updatePublishButton()
    }

    /**
     * Stores image paths, not file contents, so a restored draft depends on the cache files still
     * existing. A missing location is saved as blank strings and 0.0 coordinates.
     */
    fun saveDraft() {
        val draft = PostDraft(
            images = selectedImages.toList(),
            title = viewBinding.etTitle.text.toString().trim(),
            content = viewBinding.etContent.text.toString().trim(),
            locationTitle = selectedLocation?.title ?: "",
            locationDetail = selectedLocation?.detail ?: "",
            latitude = selectedLocation?.latitude ?: 0.0,
            longitude = selectedLocation?.longitude ?: 0.0
        )
        // A single key holds one draft, so each save overwrites the previous one.
        PreferenceStore.putString("upload_post_draft", GsonUtils.toJson(draft))
    }

    fun restoreDraft() {
        val json = PreferenceStore.getString("upload_post_draft", "")
        // Nothing is restored when no draft exists or after clearDraft.
        if (json.isEmpty()) return
        try {
            // A null parse result returns quietly. Malformed JSON throws, and the catch then logs
            // and clears the stored value.
            val draft = GsonUtils.fromJson(json, PostDraft::class.java) ?: return
            // Each field is applied only when non-empty, so blank parts of a draft leave the
            // default views as they are.
            if (draft.images.isNotEmpty()) {
                selectedImages.clear()
                selectedImages.addAll(draft.images)
                selectedImageAdapter.setData(selectedImages)
                updatePublishButton()
            }
            if (draft.title.isNotEmpty()) viewBinding.etTitle.setText(draft.title)
            if (draft.content.isNotEmpty()) viewBinding.etContent.setText(draft.content)
            // The location is rebuilt only when its detail text was saved. The title and
            // coordinates are copied as stored, even if blank or 0.0.
            if (draft.locationDetail.isNotEmpty()) {
                selectedLocation = SearchLocation().apply {
                    title = draft.locationTitle
                    detail = draft.locationDetail
                    latitude = draft.latitude
                    longitude = draft.longitude
                }
                viewBinding.tvLocation.text = draft.locationDetail
            }
        } catch (e: Exception) {
            Log.e(logTag, "Failed to load draft: ${e.message}")
            clearDraft()
        }
    }

    /**
     * Both buttons finish the screen. Cancel leaves without saving, and confirm saves the draft
     * first. showNow adds the dialog at once.
     */
    fun showExitConfirmDialog() {
        DialogTips()
            .setTitle(StringUtils.getString(R.string.e0))
            .setMessage(StringUtils.getString(R.string.w4))
            .setCancelText(StringUtils.getString(R.string.Pg))
            .setConfirmText(StringUtils.getString(R.string.qf))
            .setCancelListener { d, _ -> finish() }
            .setConfirmListener { d, _ -> saveDraft(); finish() }
            .showNow(supportFragmentManager, "save_draft_dialog")
    }

    /**
     * Stage 0. It stops with a toast when offline, otherwise shows progress and requests STS
     * credentials. The next step happens only when stsResult emits.
     */
    fun submitPost() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.ab)
            return
        }
        val stsRequest: GetSTSBean
        Log.e(logTag, "Step 0: Start Upload Flow - Image Count: ${selectedImages.size}, Location: ${selectedLocation?.title}，${selectedLocation?.latitude}，${selectedLocation?.longitude}}")
        showProgress()
        // One request is sent whatever the image count, with a fixed sizeBytes and type.
        // handleStsResult then derives keys for the other images from the returned objectKey.
        stsRequest = GetSTSBean(
            bizType = "post",
            contentType = "image/jpeg",
            ext = "jpg",
            user = StsUser(
                userType = 9,
                userId = AppSession.getUserId()
            ),
            sizeBytes = 34567,
        )
        Log.e(logTag, "Step 0: Request STS Token: ${GsonUtils.toJson(stsRequest)}")
        viewModel.requestSts(stsRequest)
    }

    /**
     * Serves both nearby and city searches, from the first popup or later ones, and always writes
     * into the current locationAdapter.
     */
    override fun onGetPoiResult(result: PoiResult?) {
        result?.let {
            // RESULT_NOT_FOUND is treated as an empty success, so the list is cleared. Other error
            // codes leave the previous list showing.
            if (it.error == SearchResult.ERRORNO.NO_ERROR || it.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                // POIs without coordinates are dropped, and a null allPoi gives an empty list.
                val locations = it.allPoi?.mapNotNull { poi ->
                    poi.location?.let { latLng ->
                        SearchLocation().apply {
                            title = poi.name
                            detail = poi.address
                            this.latitude = latLng.latitude
                            this.longitude = latLng.longitude
                        }
                    }
                } ?: emptyList()
                locationAdapter?.setData(locations)
            }
        }
    }

    /**
     * Detail and indoor results are never requested, so these callbacks are empty.
     */
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {}
    override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {}
    override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {}
    /**
     * Opens the location picker when the permission state is 1. Other states do nothing beyond the
     * base class.
     */
    override fun hasPermissions(state: Int) {
        super.hasPermissions(state)
        when(state) {
            1 -> {
                showLocationPicker()
            }
        }
    }
}
