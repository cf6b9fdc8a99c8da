/*
 * Caches resolved image URLs for file ids and uploads images to OSS. Resolution checks the map
 * first, then rechecks under one mutex and fetches through NetworkApi.getUrl, caching every
 * outcome with a lifetime chosen by ttlFor. Upload is a fixed order of steps: compress, request
 * STS credentials, initialize OssManager with them, upload, then register the object to obtain the
 * fileId it returns.
 */
package com.valrevan.gps.util

import android.content.Context
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.ImageBean
import com.valrevan.gps.network.NetworkApi
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Image URL cache.
 *
 * Stores resolved image URLs with a per-entry expiry time; resolved URLs are kept for 55 minutes.
 */
object ImageUrlCache {

    /**
     * Keys are file ids, or the non-URL imageUrl when fileId is blank; entries stay until
     * overwritten, since expired ones are only skipped on read.
     */
    private val cache = ConcurrentHashMap<String, CachedAvatar>()
    /**
     * A single lock for all keys, so misses for different ids are fetched one at a time.
     */
    private val mutex = Mutex()

    data class AvatarUrlResult(
        val url: String?,
        val auditStatus: String?
    )

    // Store resolved result with its expiry time
    data class CachedAvatar(
        val result: AvatarUrlResult,
        val expiresAt: Long
    )

    /**
     * Bulk cache images keyed by their fileId
     */
    fun cacheImages(images: List<ImageBean>?) {
        // Taken once, so every image in the batch expires relative to the same moment.
        val now = System.currentTimeMillis()
        images?.forEach { img ->
            cache["${img.fileId}"] =
                CachedAvatar(AvatarUrlResult(img.url, img.auditStatus), ttlFor(AvatarUrlResult(img.url, img.auditStatus)) + now)
        }
    }

    /**
     * Order matters: a PENDING entry gets 30 seconds even when it carries a URL; a non-blank URL
     * otherwise gets 55 minutes; a null or blank URL gets 10 seconds, so failures are retried
     * soon.
     */
    fun ttlFor(result: AvatarUrlResult): Long {
        return when {
            result.auditStatus == "PENDING" -> 30_000L  // 30 seconds
            !result.url.isNullOrBlank() -> 55 * 60 * 1000L  // 55 minutes
            else -> 10_000L // 10 seconds
        }
    }

    /**
     * Resolve the URL for a fileId (or an image URL), using the cache while the entry is fresh
     */
    suspend fun resolveAvatarUrl(fileId: String?, imageUrl: String?): AvatarUrlResult {
        // A blank fileId falls back to imageUrl; if both are null, nothing is cached and an empty
        // result is returned.
        val key = fileId?.takeIf { it.isNotBlank() } ?: imageUrl ?: return AvatarUrlResult(null, null)
        if (key.isBlank()) return AvatarUrlResult(null, null)
        // Full http or https URLs are returned as they are and are never cached.
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return AvatarUrlResult(key, null)
        }

        val now = System.currentTimeMillis()
        // Fast path without the lock; an entry counts as fresh only while expiresAt is strictly
        // later than now.
        cache[key]?.let { entry ->
            if (entry.expiresAt > now) return entry.result
        }

        // Rechecking after taking the lock lets a caller that waited behind another fetch of the
        // same key reuse that result instead of calling the network again.
        mutex.withLock {
            // Double-check after acquiring lock
            cache[key]?.let { entry ->
                if (entry.expiresAt > System.currentTimeMillis()) return entry.result
            }

            val resolved = try {
                val res = NetworkApi.getUrl(listOf(key), 3600, false)
                // getResult turns a cancellation into a failed Result, so it is rethrown here.
                currentCoroutineContext().ensureActive()
                // An empty or failed response yields a null URL, which ttlFor caches for 10
                // seconds.
                val item = res.getOrNull()?.firstOrNull()
                AvatarUrlResult(item?.url, item?.auditStatus)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other error is cached like an empty response, so repeated calls within 10
                // seconds skip the network.
                AvatarUrlResult(null, null)
            }

            cache[key] = CachedAvatar(
                resolved,
                System.currentTimeMillis() + ttlFor(resolved)
            )
            return resolved
        }
    }

    /**
     * Drops auditStatus; callers get null for failures and for pending entries without a URL.
     */
    suspend fun getAvatarUrl(fileId: String?): String? {
        return resolveAvatarUrl(fileId, null).url
    }

    // --- Upload STS OSS Integration ---

    suspend fun uploadImage(
        context: Context,
        localPath: String,
        bizType: String,
        bizId: String?
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            // Everything after this uses the compressed file, whose path may differ from
            // localPath.
            val compressedPath = ImageUtils.compressImage(localPath)
            val imgFile = File(compressedPath)
            // Missing or zero-length output stops here, before any credentials are requested.
            if (!imgFile.exists() || imgFile.length() == 0L) {
                return@withContext Result.failure(Exception("Invalid image file"))
            }

            // Step 1: request STS credentials
            val stsBean = GetSTSBean(
                bizType = bizType,
                contentType = "image/jpeg",
                ext = "jpg",
                user = com.valrevan.gps.bean.StsUser(userId = com.valrevan.gps.persistence.AppSession.getDeviceCountValue(), userType = 9),
                sizeBytes = imgFile.length().toInt(),
                bizId = bizId
            )

            val stsResult = NetworkApi.getSTS(stsBean)
            // Keeps the network error when there is one; otherwise a generic message is used.
            val stsSuccess = stsResult.getOrNull() ?: return@withContext Result.failure(
                stsResult.exceptionOrNull() ?: Exception("Failed to prepare image upload")
            )

            // Step 2: Init OSS
            OssManager.initialize(
                stsSuccess.sts.accessKeyId,
                stsSuccess.sts.accessKeySecret,
                stsSuccess.sts.securityToken,
                stsSuccess.bucket,
                stsSuccess.endpoint,
                stsSuccess.region,
                context.applicationContext
            )

            // Step 3: Upload to OSS
            suspendCancellableCoroutine<Result<String>> { continuation ->
                var ossTask: OSSAsyncTask<PutObjectResult>? = null
                ossTask =
                    OssManager.uploadImageAsync(
                        imagePath = compressedPath,
                        objectKey = stsSuccess.objectKey,
                        callback = object : OssManager.SingleUploadCallback {
                            // The isActive guard stops a callback that arrives after cancellation
                            // from resuming the continuation.
                            override fun onSuccess(url: String) {
                                if (continuation.isActive) {
                                    continuation.resume(Result.success(url))
                                }
                            }

                            override fun onFailure(exception: Exception) {
                                if (continuation.isActive) {
                                    continuation.resume(Result.failure(exception))
                                }
                            }
                        }
                    )

                // Cancelling the coroutine also cancels the running OSS task.
                continuation.invokeOnCancellation {
                    ossTask?.cancel()
                    ossTask = null
                }
            }.getOrThrow()

            // Step 4: register the uploaded file to obtain its fileId
            val fileInfo = com.valrevan.gps.bean.FileInfo(
                contentType = "image/jpg",
                objectKey = stsSuccess.objectKey,
                originFilename = imgFile.name,
                fileSize = imgFile.length()
            )

            // Same fields as the STS request, plus the count and the uploaded file's description.
            val registerBean = GetSTSBean(
                bizType = bizType,
                contentType = "image/jpeg",
                ext = "jpg",
                user = com.valrevan.gps.bean.StsUser(userId = com.valrevan.gps.persistence.AppSession.getDeviceCountValue(), userType = 9),
                count = 1,
                bizId = bizId,
                file = listOf(fileInfo)
            )

            val fileIdResult = NetworkApi.getFileId(registerBean)
            val firstFileId = fileIdResult.getOrNull()?.firstOrNull()?.fileId

            // A missing or blank fileId counts as failure even if the register call itself
            // succeeded.
            return@withContext if (!firstFileId.isNullOrBlank()) {
                Result.success(firstFileId)
            } else {
                Result.failure(
                    fileIdResult.exceptionOrNull() ?: Exception("Image upload did not return a fileId")
                )
            }

        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }
}
