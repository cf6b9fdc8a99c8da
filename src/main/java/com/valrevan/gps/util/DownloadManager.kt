/*
 * Streams one HTTP response body into a file using a single OkHttp client, reporting through a
 * DownloadCallback. download only enqueues the request. In the asynchronous response it either
 * reports failure at once, or creates the folder, copies the body in 8 KB chunks with progress,
 * and then reports success. getInstance lazily creates the one instance.
 */
package com.valrevan.gps.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads a file into a folder under a given name. The callback runs on OkHttp's worker thread,
 * so callers hand results to the main thread themselves.
 */
class DownloadManager private constructor() {

    /**
     * One client serves every download made through the single instance.
     */
    private val client = OkHttpClient()

    abstract class DownloadCallback {
        abstract fun onSuccess(file: File)

        /** Percentage 0..100; only reported when the server sends the length. */
        abstract fun onProgress(progress: Int)

        abstract fun onFailure()
    }

    fun download(url: String, saveDirPath: String, fileName: String, callback: DownloadCallback) {
        val request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure()
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                // A non-success status or a missing body is closed and reported as a failure
                // before any folder or file is touched.
                if (!response.isSuccessful || body == null) {
                    response.close()
                    callback.onFailure()
                    return
                }
                val dir = File(saveDirPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, fileName)
                try {
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8 * 1024)
                            var sum = 0L
                            var len = input.read(buffer)
                            while (len != -1) {
                                output.write(buffer, 0, len)
                                sum += len
                                // contentLength is -1 when the length is unknown, so no progress
                                // is reported then; for example, 4096 of 16384 bytes gives 25.
                                if (total > 0) {
                                    callback.onProgress((sum * 100 / total).toInt())
                                }
                                len = input.read(buffer)
                            }
                        }
                    }
                    // Reached only after both streams have been closed by use.
                    callback.onSuccess(file)
                } catch (e: IOException) {
                    callback.onFailure()
                } finally {
                    // Runs whether the copy succeeded or threw, so the response is always closed.
                    response.close()
                }
            }
        })
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager = instance
    }
}
