/*
 * Loads pages of pet albums on the IO dispatcher and fills in each album's cover URL by file id.
 * It publishes the album pages, pin results and delete results through LiveData. Each call posts
 * exactly one Result to its LiveData. That Result is a failure whenever the request fails or
 * throws. selectedAlbumId, when set, chooses which album list fetchPage requests.
 */
package com.valrevan.gps.module.pet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.ImageUrlCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PetAlbumViewModel : BaseApiViewModel() {

    val albums = MutableLiveData<Result<List<PetAlbumItem>>>()
    val pinResult = MutableLiveData<Result<String>>()
    val deleteResult = MutableLiveData<Result<String>>()
    private val pageSize = 20
    /**
     * Empty means no album is chosen, so fetchPage falls back to the session's default album id.
     */
    var selectedAlbumId: String = ""

    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val targetAlbumId: String? = selectedAlbumId.ifEmpty { AppSession.getDefaultAlbumId() }
                // With an album id, the album-based endpoint is used; if both this and the default
                // are null or empty, the list is fetched by the stored device id instead.
                val list = if (!targetAlbumId.isNullOrEmpty()) {
                    // page is zero-based here and sent one-based, so page 0 requests page 1 with
                    // 20 items.
                    NetworkApi.getPetAlbumListV2(targetAlbumId, page + 1, pageSize)
                } else {
                    NetworkApi.getPetAlbumList(AppSession.getPreferenceDeviceId(), page + 1, pageSize)
                }
                if (list.isFailure) {
                    // map keeps the failure and its exception unchanged and only adapts the
                    // success type.
                    albums.postValue(list.map { it.orEmpty() })
                    return@launch
                }
                val dataList = list.getOrDefault(emptyList()).orEmpty()
                // Items without a file id are skipped, so a page with no ids is posted without any
                // URL request.
                val fileIds = dataList.mapNotNull { it.fileId }.filter { it.isNotEmpty() }
                if (fileIds.isNotEmpty()) {
                    val result = NetworkApi.getUrl(fileIds, 60 * 60, false)
                    if (result.isSuccess) {
                        val urlList = result.getOrNull()
                        ImageUrlCache.cacheImages(urlList)
                        dataList.forEach { item ->
                            val cache = urlList?.firstOrNull { it.fileId.toString() == item.fileId }
                            item.proFileCoverUrl = cache?.url
                            item.reviewing = item.reviewing || cache?.auditStatus == "PENDING"
                        }
                    }
                }
                albums.postValue(Result.success(dataList))
            } catch (error: Exception) {
                albums.postValue(Result.failure(error))
            }
        }
    }

    /** The first page again (on resume and pull to refresh): loadPage's true is a reset, loadData's false. */
    fun loadMore() {
        loadData(false, false)
    }

    /**
     * isSetTop is the album's current state; any non-zero value sends 0.
     */
    fun pinAlbum(photoAlbumId: String, isSetTop: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Toggles the pinned state: an unpinned album gets pinned and vice versa
                val result = NetworkApi.pinPetAlbum(photoAlbumId, if (isSetTop == 0) 1 else 0)
                pinResult.postValue(result)
            } catch (error: Exception) {
                pinResult.postValue(Result.failure(error))
            }
        }
    }

    /** The next page (load more). */
    fun refresh() {
        loadData(true, false)
    }

    fun deleteAlbums(ids: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = NetworkApi.deletePetAlbum(ids)
                deleteResult.postValue(result)
            } catch (error: Exception) {
                deleteResult.postValue(Result.failure(error))
            }
        }
    }
}
