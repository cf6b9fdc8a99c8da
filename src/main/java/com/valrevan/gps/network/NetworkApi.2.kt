package com.valrevan.gps.network

import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.bean.ShareDevice
import com.valrevan.gps.bean.User
import com.valrevan.gps.network.base.BaseNetworkApi
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.util.ImageUrlCache

/**
 * Every process function edits the items inside the response and returns that same response
 * object.
 */
object NetworkApi : BaseNetworkApi<INetworkService>() {

    private suspend fun processDeviceListResponse(response: BaseResponse<List<Device>>): BaseResponse<List<Device>> {
        val devices = response.data
        // A null or empty list returns before any request is made.
        if (devices.isNullOrEmpty()) {
            return response
        }

        // 提取所有有效的 fileId
        val fileIds = devices.mapNotNull { device ->
            device.fileId?.takeIf { it.isNotBlank() }
        }.distinct()

        // If no item has a non-blank fileId, no URL request is sent.
        if (fileIds.isEmpty()) {
            return response
        }

        // A failed lookup is swallowed, so the response always comes back and items keep whatever
        // image field they already had.
        try {
            // 批量获取图片 URL
            val urlResult = getUrl(fileIds, 3600, false)
            // A failed result becomes null, which skips the assignment below but is still handed
            // to the cache.
            val imageBeans = urlResult.getOrNull()

            // 缓存图片 URL
            ImageUrlCache.cacheImages(imageBeans)

            // 将获取到的图片 URL 分配给对应的 Device
            imageBeans?.let { beans ->
                val fileIdToUrlMap = beans.associate { it.fileId.toString() to it.url }

                // Because fileIds were de-duplicated, one URL can fill several devices that share
                // a fileId.
                devices.forEach { device ->
                    val imageUrl = device.fileId?.let { fileId -> fileIdToUrlMap[fileId] }
                    // Devices whose fileId is missing from the map, or whose URL is blank, keep
                    // their previous imageURL.
                    if (!imageUrl.isNullOrBlank()) {
                        device.imageURL = imageUrl
                    }
                }
            }
        } catch (e: Exception) {
            // 如果获取图片URL失败，不影响主流程
        }

        return response
    }

    private suspend fun processDeviceResponse(response: BaseResponse<Device>): BaseResponse<Device> {
        val device = response.data ?: return response

        val fileId = device.fileId
        if (fileId.isNullOrBlank()) {
            return response
        }

        // No request is made here, so the URL is set only if an earlier list call already cached
        // this fileId.
        val avatarUrl = ImageUrlCache.getAvatarUrl(fileId)
        if (!avatarUrl.isNullOrBlank()) {
            device.imageURL = avatarUrl
        }

        return response
    }

    private suspend fun processPetInfoResponse(response: BaseResponse<PetInfo>): BaseResponse<PetInfo> {
        val petInfo = response.data ?: return response

        val fileId = petInfo.fileId
        if (fileId.isNullOrBlank()) {
            return response
        }

        // A missing cache entry leaves imageUrl untouched.
        val avatarUrl = ImageUrlCache.getAvatarUrl(fileId)
        if (!avatarUrl.isNullOrBlank()) {
            petInfo.imageUrl = avatarUrl
        }

        return response
    }

    private suspend fun processPetListResponse(response: BaseResponse<List<PetListItem>>): BaseResponse<List<PetListItem>> {
        val petList = response.data
        if (petList.isNullOrEmpty()) {
            return response
        }

        // 提取所有有效的 fileId
        val fileIds = petList.mapNotNull { pet ->
            pet.fileId?.takeIf { it.isNotBlank() }
        }.distinct()

        if (fileIds.isEmpty()) {
            return response
        }

        try {
            // 批量获取图片 URL
            val urlResult = getUrl(fileIds, 3600, false)
            val imageBeans = urlResult.getOrNull()

            // 缓存图片 URL
            ImageUrlCache.cacheImages(imageBeans)

            // 将获取到的图片 URL 分配给对应的 PetListItem
            imageBeans?.let { beans ->
                val fileIdToUrlMap = beans.associate { it.fileId.toString() to it.url }

                petList.forEach { pet ->
                    val imageUrl = pet.fileId?.let { fileId -> fileIdToUrlMap[fileId] }
                    if (!imageUrl.isNullOrBlank()) {
                        pet.imageUrl = imageUrl
                    }
                }
            }
        } catch (e: Exception) {
            // 如果获取图片URL失败，不影响主流程
        }

        return response
    }

    private suspend fun processShareDeviceListResponse(response: BaseResponse<List<ShareDevice>>): BaseResponse<List<ShareDevice>> {
        val devices = response.data
        if (devices.isNullOrEmpty()) {
            return response
        }

        // 提取所有有效的 fileId
        val fileIds = devices.mapNotNull { device ->
            device.fileId?.takeIf { it.isNotBlank() }
        }.distinct()

        if (fileIds.isEmpty()) {
            return response
        }

        try {
            // 批量获取图片 URL
            val urlResult = getUrl(fileIds, 3600, false)
            val imageBeans = urlResult.getOrNull()

            // 缓存图片 URL
            ImageUrlCache.cacheImages(imageBeans)

            // 将获取到的图片 URL 分配给对应的 ShareDevice
            imageBeans?.let { beans ->
                val fileIdToUrlMap = beans.associate { it.fileId.toString() to it.url }

                devices.forEach { device ->
                    val imageUrl = device.fileId?.let { fileId -> fileIdToUrlMap[fileId] }
                    if (!imageUrl.isNullOrBlank()) {
                        // 使用 petImg 字段存储设备图片URL
                        device.petImg = imageUrl
                    }
                }
            }
        } catch (e: Exception) {
            // 如果获取图片URL失败，不影响主流程
        }

        return response
    }

    private suspend fun processUserInfoResponse(response: BaseResponse<User>): BaseResponse<User> {
        val user = response.data ?: return response

        val fileId = user.fileId
        if (fileId.isNullOrBlank()) {
            return response
        }

        val avatarUrl = ImageUrlCache.getAvatarUrl(fileId)
        if (!avatarUrl.isNullOrBlank()) {
            user.imageURL = avatarUrl
        }

        return response
    }

}
