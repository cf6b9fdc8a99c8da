/*
 * Lets the user pick one image from the device's shared image store and returns its content URI to
 * the caller as the activity result. Each onResume starts loadImages, which reads image IDs on a
 * worker thread and then replaces the images list and the adapter's data on the UI thread. Cells
 * are sized to a third of the screen width so three fill each grid row, and tapping a cell returns
 * that image's URI and finishes.
 */
package com.valrevan.gps.module.mine

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Image
import com.valrevan.gps.databinding.ActivityImageSelectListBinding
import com.valrevan.gps.util.ActionGuard
import pub.devrel.easypermissions.EasyPermissions

class ImageSelectListActivity : BaseActivity<ActivityImageSelectListBinding>(ImageSelectListBindingInflater),
    OnItemClickListener {


    /**
     * Created in initView and null until then, hence the safe calls in loadImages.
     */
    private var imageAdapter: MyAdapter? = null
    /**
     * Changed only on the UI thread: the worker thread fills its own list, and the copy into this
     * one happens inside runOnUiThread.
     */
    private val images = arrayListOf<Image>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    private fun initView() {
        // Example: a 1080-pixel app width gives 360-pixel square cells. Integer division drops any
        // remainder, so a few pixels may stay unused at the end of a row.
        val imageSize = ScreenUtils.getAppScreenWidth() / 3
        imageAdapter = MyAdapter(imageSize)
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerView.adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(this)
        viewBinding.viewNavigation.setOnNaviRight1Listener {
            // Asks for the storage permissions listed by ActionGuard, with R.string.M4 as the
            // rationale text.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.M4),
                5,
                *ActionGuard.getStoragePermissions()
            )
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun loadImages() {
        // The query runs off the main thread so that a large image store does not block the UI.
        Thread {
            val loaded = arrayListOf<Image>()
            val projection = arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.SIZE
            )
            // Newest images come first, by the time they were added.
            val sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED + " desc"
            val cursor: Cursor? = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
            )
            // A null cursor or an empty result still reaches runOnUiThread with an empty list,
            // which clears any grid shown before.
            if (cursor != null) {
                if (cursor.count > 0) {
                    val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                    val sizeIndex =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)
                    while (cursor.moveToNext()) {
                        val id: Long = cursor.getLong(idIndex)
                        // Turns the row ID into a content URI under the external images
                        // collection, so Glide and the caller can open it without a file path.
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                        );
                        val size = cursor.getLong(sizeIndex)
                        // Rows with a zero or negative size are skipped, so such entries never
                        // appear in the grid.
                        if (size > 0) {
                            loaded.add(Image(uri))
                        }
                    }
                }
                cursor.close()
            }
            runOnUiThread {
                // Clearing before adding replaces the list instead of appending, so repeated
                // onResume calls do not duplicate images.
                images.clear()
                images.addAll(loaded)
                imageAdapter?.setList(images)
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up images added while the activity was in the
        // background.
        loadImages()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val image = adapter.getItem(position) as Image
        // An item without a URI is ignored, and the picker stays open.
        if (image.uri == null) return
        val intent = Intent()
        // The caller reads the chosen image from the data of the result Intent.
        intent.data = image.uri
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Makes each grid cell an imageSize square and has Glide decode the bitmap at that same size,
     * so thumbnails are not loaded at full resolution.
     */
    class MyAdapter(private val imageSize: Int) : BaseQuickAdapter<Image, BaseViewHolder>(R.layout.X4) {
        override fun convert(holder: BaseViewHolder, item: Image) {
            val imageView = holder.getView<ImageView>(R.id.A4)
            imageView.layoutParams.width = imageSize
            imageView.layoutParams.height = imageSize
            Glide.with(context).load(item.uri).apply(RequestOptions().override(imageSize, imageSize)).into(imageView)
        }
    }

}
