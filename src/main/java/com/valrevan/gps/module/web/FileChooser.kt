package com.valrevan.gps.module.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebChromeClient

/**
 * Builds the picker for a page's file input: the system picker for the accepted types, offered
 * next to the camera (a video for video types, otherwise a photo) writing into a WebFileHelper file.
 */
class FileChooser(private val activity: Activity) {

    /** Where the camera writes; the result of a capture carries no data of its own. */
    private var captureUri: Uri? = null

    fun createIntent(params: WebChromeClient.FileChooserParams): Intent {
        val video = params.acceptTypes.any { it.startsWith("video") }
        val file = if (video) WebFileHelper.createVideoFile(activity) else WebFileHelper.createImageFile(activity)
        captureUri = file?.let { WebFileHelper.getUriForFile(activity, it) }
        val chooser = Intent.createChooser(params.createIntent(), params.title)
        captureUri?.let { uri ->
            val capture = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
        }
        return chooser
    }

    /** The picked files, the captured file, or null when the user backed out. */
    fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK) return null
        return WebChromeClient.FileChooserParams.parseResult(resultCode, data) ?: captureUri?.let { arrayOf(it) }
    }
}
