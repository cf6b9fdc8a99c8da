package com.valrevan.gps.module.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.core.app.ActivityCompat

/**
 * WebActivity's chrome client: shows the page title and answers file inputs through FileChooser,
 * asking first for WebFileHelper's permissions. The activity forwards its results here.
 */
class WebChromeHandler(private val activity: Activity, private val fileChooser: FileChooser) : WebChromeClient() {

    private var titleView: TextView? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: FileChooserParams? = null

    fun bindTitle(titleView: TextView) {
        this.titleView = titleView
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A title passed in the intent stays; a page opened without one shows its own.
        titleView?.let { if (it.text.isNullOrEmpty() && !title.isNullOrEmpty()) it.text = title }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A page waiting on an earlier chooser is told it was cancelled.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        this.fileChooserParams = fileChooserParams
        val denied = WebFileHelper.getDeniedPermissions(activity)
        if (denied.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, denied, REQUEST_PERMISSIONS)
        } else {
            openChooser()
        }
        return true
    }

    private fun openChooser() {
        val params = fileChooserParams ?: return deliver(null)
        try {
            activity.startActivityForResult(fileChooser.createIntent(params), REQUEST_FILE_CHOOSER)
        } catch (e: ActivityNotFoundException) {
            deliver(null)
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FILE_CHOOSER) {
            deliver(fileChooser.parseResult(resultCode, data))
        }
    }

    /** After a permission answer: opens the pending chooser once all are granted, else cancels it. */
    fun handlePermissionResult() {
        if (filePathCallback == null) return
        if (WebFileHelper.getDeniedPermissions(activity).isEmpty()) openChooser() else deliver(null)
    }

    private fun deliver(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
        fileChooserParams = null
    }

    companion object {
        private const val REQUEST_FILE_CHOOSER = 2001
        private const val REQUEST_PERMISSIONS = 2002
    }
}
