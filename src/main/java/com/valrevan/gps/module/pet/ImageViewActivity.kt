/*
 * Image viewer that shows the url extra in ivPhoto and closes when ivClose is tapped.
 */
package com.valrevan.gps.module.pet

import android.graphics.BitmapFactory
import android.os.Bundle
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityImageDetailBinding
import com.squareup.picasso.Picasso

class ImageViewActivity: BaseActivity<ActivityImageDetailBinding>(ActivityImageDetailBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initView()
    }

    private fun init() {
        val url = intent.getStringExtra("url")
        if (url != null) {
            // Any value starting with http, including https, is fetched through Picasso. Anything
            // else is read as a local file path and decoded synchronously on the calling thread. A
            // missing url leaves the image empty.
            if (url.startsWith("http")) {
                Picasso.with(this).load(url).into(viewBinding.ivPhoto)
            } else {
                viewBinding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(url))
            }
        }
    }

    private fun initView() {
        viewBinding.ivClose.setOnClickListener {
            finish()
        }
    }
}
