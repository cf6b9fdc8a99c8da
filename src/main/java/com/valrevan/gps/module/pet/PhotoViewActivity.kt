/*
 * Shows one or more images full screen, paged with a ViewPager2, as the target of a shared-element
 * transition. Callers go through openImages or openSingleImage, which put the URL list, start
 * position and single-image flag into the intent. onCreate makes the window transparent and
 * postpones the enter transition until the adapter reports that the initial page's bitmap is
 * loaded, or a 3 second fallback fires. In multi-image mode a navigation bar shows a position
 * title and opens a bottom bar whose save action downloads the current image with Glide and writes
 * it to MediaStore. Below API 29 it first asks for storage permission through EasyPermissions with
 * request code 123.
 */
package com.valrevan.gps.module.pet

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.transition.Fade
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ktx.immersionBar
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPhotoViewBinding
import com.valrevan.gps.databinding.ItemPhotoViewBinding
import com.valrevan.gps.listener.NaviReturnListener
import java.util.Objects
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PhotoViewActivity : BaseActivity<ActivityPhotoViewBinding>(ActivityPhotoViewBinding::inflate), EasyPermissions.PermissionCallbacks {

    private var imageUrls: ArrayList<String> = arrayListOf()
    /**
     * Index into imageUrls; the page callback keeps it current, and both the title and the save
     * action read it.
     */
    private var currentPosition = 0
    private var isSingleImage = false
    /**
     * Held in a field so onDestroy can unregister the same instance.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Ignores isDark: both system bars are always transparent with light icons, to suit the
     * transparent image background.
     */
    override fun initSystemBar(isDark: Boolean) {
        immersionBar {
            transparentStatusBar()
            transparentNavigationBar()
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            init()
        }
    }

    private lateinit var adapter:PhotoViewPagerAdapter
    /**
     * Guards supportStartPostponedEnterTransition so that only the first of the image-ready
     * callback and the timeout fallback starts it.
     */
    private var transitionStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在super.onCreate之前设置窗口背景
        window.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        // 让内容延伸到系统栏区域
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 窗口和根布局背景透明
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        viewBinding.root.setBackgroundColor(Color.TRANSPARENT)

        imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS) ?: arrayListOf()
        // Clamps the requested page into range; with 5 URLs a position of 7 becomes 4, and with an
        // empty list the range is 0..0, so coerceIn still gets a valid range.
        currentPosition = intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, maxOf(imageUrls.size - 1, 0))
        isSingleImage = intent.getBooleanExtra("is_single_image", false)

        if (imageUrls.isEmpty()) {
            finish()
            // The return stops initView from building pages for an empty list.
            return
        }

        transitionStarted = false
        // Holds the enter transition until the first image has a size, so the shared element does
        // not animate toward an empty view.
        supportPostponeEnterTransition()

        initView()
        setupSharedElementTransition()
    }

    private fun initView() {
        // The return listener does nothing here.
        viewBinding.viewNavigation.setOnNaviReturnListener(object : NaviReturnListener { override fun onReturn() {} })

        if (isSingleImage) {
            // 单张图片模式：隐藏导航栏，全屏显示
            viewBinding.viewNavigation.visibility = View.GONE
            // 调整VPager布局，使其占满整个屏幕
            (viewBinding.viewPager.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).apply {
                topToTop = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
            }.also {
                // Reassigning the layout params is what makes the changed constraints take effect.
                viewBinding.viewPager.layoutParams = it
            }
        } else {
            // 多张图片模式：显示导航栏，显示标题
            viewBinding.viewNavigation.visibility = View.VISIBLE
            updateTitle()

            // 设置导航栏右图标点击事件
            viewBinding.viewNavigation.setOnNaviRight1Listener {
                // 显示底部操作栏
                if (viewBinding.llBottomActions.visibility != View.VISIBLE) {
                    viewBinding.llBottomActions.apply {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate().alpha(1f).setDuration(200).start()
                    }
                }
            }
        }

        // 初始化ViewPager适配器
        adapter = PhotoViewPagerAdapter(
            urls = imageUrls,
            isSingle = isSingleImage,
            transName = "photo_transition",
            initialPos = currentPosition,
            onImageReady = {
                if (!transitionStarted) {
                    transitionStarted = true
                    supportStartPostponedEnterTransition()
                }
            }
        ) {
            // The trailing lambda is onImageClick, which the adapter calls only in single-image
            // mode; it closes with the reverse shared-element transition.
            supportFinishAfterTransition()
        }

        // 设置ViewPager
        viewBinding.viewPager.apply {
            // Keeps one neighbouring page on each side bound, so swiping to it shows an image that
            // has already loaded.
            offscreenPageLimit = 1
            adapter = this@PhotoViewActivity.adapter
            // Jumps without smooth scrolling, so the initial page, which carries the transition
            // name, is the one shown first.
            setCurrentItem(currentPosition, false)
        }

        // 设置兜底方案：3秒后强制启动共享元素动画
        viewBinding.root.postDelayed({
            // isFinishing is checked so a screen that is already closing doesn't start its enter
            // transition.
            if (!transitionStarted && !isFinishing) {
                transitionStarted = true
                supportStartPostponedEnterTransition()
            }
        }, 3000)

        // 监听页面变化
        if (!isSingleImage) {
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    updateTitle()
                }
            }
            viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
        }

        // 保存按钮
        viewBinding.tvSave.setOnClickListener {
            saveCurrentImage()
        }

        // 取消按钮
        viewBinding.tvCancel1.setOnClickListener {
            hideBottomActionsAnimated()
        }
    }

    /**
     * The request code matches the one passed to requestPermissions and checked in
     * onPermissionsGranted.
     */
    @AfterPermissionGranted(123)
    private fun saveCurrentImage() {
        // Android 10+ (API 29+) 使用 MediaStore 写入相册，不需要 WRITE_EXTERNAL_STORAGE 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadAndSave()
            return
        }

        // Android 9 及以下，需要申请权限
        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(this, *perms)) {
            downloadAndSave()
        } else {
            // R.string.e6 is passed as the rationale text that EasyPermissions shows with the
            // request.
            EasyPermissions.requestPermissions(this, getString(R.string.e6), 123, *perms)
        }
    }

    /**
     * 带动画地隐藏底部操作栏
     */
    private fun hideBottomActionsAnimated() {
        viewBinding.llBottomActions.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                // Resets alpha after hiding, so the view isn't left fully transparent once it is
                // made visible again.
                viewBinding.llBottomActions.visibility = View.GONE
                viewBinding.llBottomActions.alpha = 1f
            }
            .start()
    }

    private fun downloadAndSave() {
        // Guards the index before reading the URL; an empty URL is also skipped, before any
        // progress is shown.
        if (currentPosition >= imageUrls.size) return
        val url = imageUrls[currentPosition]
        if (url.isEmpty()) return

        // Both the success and the failure callbacks hide the progress again.
        showProgress()

        // The bitmap is fetched again at full size rather than taken from the page view, so what
        // gets saved is the decoded source image.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                override fun onResourceReady(
                    resource: android.graphics.Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?
                ) {
                    hideProgress()
                    saveBitmapToGallery(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    hideProgress()
                    ToastUtils.showShort("图片下载失败")
                }

                // Nothing to release here, since the bitmap is only used within onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun saveBitmapToGallery(bitmap: android.graphics.Bitmap) {
        try {
            // The name is IMG_ plus the current millisecond timestamp and a .jpg extension.
            val fileName = "IMG_${System.currentTimeMillis()}.jpg"

            // 适配 Android 10+ (Scoped Storage)
            val resolver = contentResolver
            val contentValues = android.content.ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH exists only from API 29, so older versions leave the column
                    // out.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Coolpet")
                }
            }

            // A null insert is turned into an exception, so it ends in the failure toast below.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw Exception("Failed to create MediaStore entry")

            // If no stream is returned, nothing is written and no toast appears, but the bottom
            // bar is still hidden.
            resolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, outputStream)
                ToastUtils.showShort("已保存到相册")
            }

            // 隐藏底部操作栏
            hideBottomActionsAnimated()
        } catch (e: Exception) {
            ToastUtils.showShort("保存失败: ${e.message}")
        }
    }

    private fun setupSharedElementTransition() {
        // 设置共享元素进场动画
        window.sharedElementEnterTransition = TransitionInflater.from(this).inflateTransition(android.R.transition.move)
        window.enterTransition = Fade()
        window.exitTransition = Fade()
    }

    private fun updateTitle() {
        if (!isSingleImage) {
            // The title is one-based, so position 2 of 5 images reads "3/5".
            viewBinding.viewNavigation.setTitle("${currentPosition + 1}/${imageUrls.size}")
        }
    }

    /**
     * Builds one page per URL. Only the page at initialPos carries the shared transition name and
     * reports when its bitmap is ready.
     */
    class PhotoViewPagerAdapter(
        private val urls: List<String>,
        private val isSingle: Boolean,
        private val transName: String,
        private val initialPos: Int,
        private val onImageReady: () -> Unit,
        private val onImageClick: () -> Unit
    ) : RecyclerView.Adapter<PhotoViewPagerAdapter.VH>() {

        inner class VH(val binding: ItemPhotoViewBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Remembers this holder's current Glide target, so a rebind can cancel the previous
             * load before it lands in a recycled view.
             */
            var target: com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>? = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                Objects.requireNonNull(
                    ItemPhotoViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            )
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val url = urls[position]

            // 只有初始位置的项设置 transitionName
            if (position == initialPos) {
                holder.binding.photoView.transitionName = transName
            } else {
                // Cleared on other positions because a recycled holder would otherwise keep the
                // name and confuse the transition.
                holder.binding.photoView.transitionName = null
            }

            // 使用 Glide 加载图片
            Glide.with(holder.itemView.context).clear(holder.target)
            holder.target = Glide.with(holder.itemView.context)
                .asBitmap()
                .load(url)
                .into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                    override fun onResourceReady(
                        resource: android.graphics.Bitmap,
                        transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?
                    ) {
                        holder.binding.photoView.setImageBitmap(resource)
                        // Compares the position captured at bind time, so only the initial page's
                        // load can trigger onImageReady.
                        if (position == initialPos) {
                            // 强制触发布局
                            holder.binding.photoView.requestLayout()
                            onImageReady()
                        }
                    }

                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                        holder.binding.photoView.setImageDrawable(null)
                    }
                })

            // 点击返回
            holder.binding.photoView.setOnClickListener {
                // In multi-image mode a tap on the image does nothing.
                if (isSingle) {
                    onImageClick()
                }
            }
        }

        override fun getItemCount(): Int = urls.size
    }

    override fun onDestroy() {
        pageChangeCallback?.let { viewBinding.viewPager.unregisterOnPageChangeCallback(it) }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_IMAGE_URLS = "extra_image_urls"
        private const val EXTRA_POSITION = "extra_position"

        fun openSingleImage(context: Context, imageUrl: String?, sharedView: android.view.View?) {
            // A null or empty URL opens nothing; otherwise it is shown as a one-item list in
            // single-image mode.
            if (imageUrl.isNullOrEmpty()) return
            openImages(context, listOf(imageUrl), 0, true, sharedView)
        }

        fun openImages(
            context: Context,
            images: List<String>?,
            position: Int = 0,
            isSingleImage: Boolean? = false,
            sharedView: android.view.View? = null
        ) {
            // A null or empty list opens nothing, so the activity never starts without URLs.
            if (images.isNullOrEmpty()) return
            val intent = Intent(context, PhotoViewActivity::class.java).apply {
                putStringArrayListExtra(EXTRA_IMAGE_URLS, ArrayList(images))
                putExtra(EXTRA_POSITION, position)
                putExtra("is_single_image", isSingleImage)
            }

            if (sharedView != null && context is Activity) {
                // Uses the same name the adapter gives the initial page, so the scene transition
                // pairs the source view with it.
                sharedView.transitionName = "photo_transition"
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context,
                    Pair.create(sharedView, "photo_transition")
                )
                context.startActivity(intent, options.toBundle())
            } else if (context is Activity) {
                context.startActivity(intent)
                // Without a shared view, an Activity caller gets the R.anim.c enter animation and
                // the system fade-out.
                context.overridePendingTransition(R.anim.c, android.R.anim.fade_out)
            } else {
                // A non-Activity context gets a plain start with no transition options.
                context.startActivity(intent)
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 123) {
            // Runs the save again once storage permission is granted for request 123.
            downloadAndSave()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        ToastUtils.showShort("需要存储权限才能保存图片")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which dispatches it to the granted and denied
        // callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
