/*
 * Uploads image files to an object storage bucket through the Alibaba Cloud OSS SDK and returns
 * URLs for the uploaded objects. initialize must run first: it stores bucket, endpoint and region
 * and builds the one shared client from STS credentials, and uploads attempted earlier report
 * IllegalStateException through their callback. uploadImageAsync hands one file to an SDK async
 * task. uploadBatch uploads a list item by item on an IO coroutine through the blocking helper and
 * reports one combined result on the main thread. Calling initialize again replaces the client and
 * target for later uploads.
 */
package com.valrevan.gps.util

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.signer.SignVersion
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OssManager {
    /**
     * Null until initialize runs; both public upload methods check it before doing any work.
     */
    private var ossClient: OSS? = null
    private var bucketName: String = ""
    private var endpoint: String = ""
    private var region: String = ""

    /**
     * 初始化OSS客户端
     */
    fun initialize(
        accessKeyId: String, accessKeySecret: String, securityToken: String,
        bucket: String, ossEndpoint: String, ossRegion: String, context: Context
    ) {
        // Only a leading "oss-" is removed, so "oss-xyz" becomes "xyz" and a region without the
        // prefix is kept as it is; the bare id is what setRegion gets below.
        val cleanRegion = stripOssPrefix(ossRegion)
        bucketName = bucket
        endpoint = ossEndpoint
        region = cleanRegion


        // The provider holds the three values as given, so fresh credentials need another
        // initialize call.
        val provider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)

        val conf = ClientConfiguration().apply {
            // V4 signing uses the region, which is why setRegion is applied to the client below.
            signVersion = SignVersion.V4
            connectionTimeout = 15 * 1000  // 15 seconds
            setSocketTimeout(15 * 1000)   // 15 seconds
            // At most five requests run at once, and the SDK retries a failing request up to
            // twice.
            setMaxConcurrentRequest(5)
            maxErrorRetry = 2
        }

        // Using applicationContext keeps the long-lived client from holding an Activity.
        ossClient = OSSClient(context.applicationContext, ossEndpoint, provider, conf).apply {
            setRegion(cleanRegion)
        }
    }

    /**
     * 异步上传（带回调）
     */
    fun uploadImageAsync(
        imagePath: String,
        objectKey: String,
        callback: SingleUploadCallback
    ): OSSAsyncTask<PutObjectResult>? {
        Log.d("OssManager", "Uploading image: $imagePath to $objectKey")

        ossClient ?: run {
            callback.onFailure(IllegalStateException("OSS client not initialized."))
            return null
        }

        // Missing and zero-byte files are rejected before any network call.
        if (!File(imagePath).let { it.exists() && it.length() > 0 }) {
            callback.onFailure(Exception("Invalid file: $imagePath"))
            return null
        }

        val put = PutObjectRequest(bucketName, objectKey, imagePath)
        return ossClient?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                // The URL is built from the bucket and object key after a successful upload; a
                // null result is reported as a failure.
                val url = ossClient?.presignPublicObjectURL(bucketName, objectKey)
                if (url != null) {
                    callback.onSuccess(url)
                } else {
                    callback.onFailure(Exception("Failed to get public URL."))
                }
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                Log.e(
                    "OssManager",
                    "OSS upload failed. bucket=$bucketName, endpoint=$endpoint, region=$region, objectKey=$objectKey, client=$clientException, service=$serviceException",
                    clientException ?: serviceException
                )
                // The client exception is preferred over the service exception, with a generic
                // exception only when both are null.
                callback.onFailure(clientException ?: serviceException ?: Exception("Unknown OSS upload error"))
            }
        })
    }

    /**
     * 单文件同步上传
     */
    @Throws(Exception::class)
    private fun uploadImageSync(imagePath: String, objectKey: String): String {
        Log.d("OssManager", "Sync uploading to: $objectKey")

        // Same file check as the async path, but it throws so that uploadBatch can record the
        // failure for this one item.
        if (File(imagePath).let { !it.exists() || it.length() == 0L }) {
            throw Exception("Invalid file: $imagePath")
        }

        val put = PutObjectRequest(bucketName, objectKey, imagePath)
        try {
            // putObject blocks until the upload finishes, which is why uploadBatch calls this on
            // Dispatchers.IO after its own client check.
            ossClient!!.putObject(put)
            return ossClient!!.presignPublicObjectURL(bucketName, objectKey)
        } catch (e: Exception) {
            Log.e("OssManager", "OSS sync upload failed. bucket=$bucketName, endpoint=$endpoint, region=$region, objectKey=$objectKey", e)
            throw e
        }
    }

    /**
     * 批量上传（逐个上传）
     */
    fun uploadBatch(
        tasks: List<Pair<String, String>>,
        callback: BatchUploadCallback
    ) {
        ossClient ?: run {
            callback.onFailure(IllegalStateException("OSS client not initialized."))
            return
        }

        // A new scope is created for each batch and is not tied to any lifecycle, so the batch
        // keeps running after the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            val results = mutableListOf<String>()
            val errors = mutableListOf<Throwable>()

            // Items are uploaded in order, and one failure does not stop the rest. Example: if the
            // second of three uploads fails, results holds two URLs and errors holds one, and the
            // caller gets only onFailure, not the two URLs.
            for ((path, key) in tasks) {
                try { results += uploadImageSync(path, key) } catch (e: Exception) {
                    Log.e("OssManager", "OSS batch upload item failed. objectKey=$key", e)
                    errors += e
                }
            }

            // Both outcomes are delivered on the main thread.
            withContext(Dispatchers.Main) {
                if (errors.isEmpty()) {
                    callback.onSuccess(results)
                } else {
                    val first = errors.first()
                    // Example: two failures produce "Upload failed: 2 errors, first: " followed by
                    // the first error's message, with that error attached as the cause.
                    callback.onFailure(Exception("Upload failed: ${errors.size} errors, first: ${first.message}", first))
                }
            }
        }
    }

    // ---------------------------------------------------------------
    // Callbacks
    // ---------------------------------------------------------------

    interface SingleUploadCallback {
        fun onSuccess(url: String)
        fun onFailure(e: Exception)
    }

    interface BatchUploadCallback {
        fun onSuccess(urls: List<String>)
        fun onFailure(e: Exception)
    }

    private fun stripOssPrefix(region: String): String {
        return region.removePrefix("oss-")
    }
}
