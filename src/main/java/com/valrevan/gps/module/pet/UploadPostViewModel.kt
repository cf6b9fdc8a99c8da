/*
 * Backs the screen for publishing and editing a pet post, and gives each network call its own
 * LiveData result. requestSts and queryImages load upload credentials and existing photo urls on
 * the main-thread scope. createPost and editPost run on the IO dispatcher. They describe files
 * that were already uploaded, register those files with getFileId to get file ids, then call the
 * album create or update API and post the outcome. petId is read when the coroutine runs, and an
 * empty petId falls back to AppSession.selectedPetId.
 */
package com.valrevan.gps.module.pet

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.CreatePostResponse
import com.valrevan.gps.bean.EditAlbumBean
import com.valrevan.gps.bean.FileInfo
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.ImageBean
import com.valrevan.gps.bean.Photos
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.StsUser
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadPostViewModel : BaseApiViewModel() {
    private val logTag = "createaaaaaaa"

    /**
     * Receives both API outcomes and Result.failure for any exception thrown in createPost, so
     * observers see one result for each call.
     */
    val createResult = MutableLiveData<Result<CreatePostResponse>>()
    val editResult = MutableLiveData<Result<String>>()
    // 核心字段：用于存储宠物 ID
    var petId: String = ""

    /** STS credentials for the OSS upload (ossFile/sts.do). */
    val stsResult = MutableLiveData<Result<STSBean>>()

    fun requestSts(request: GetSTSBean) {
        // Assigns value directly because viewModelScope launches on the main thread. postValue is
        // not needed here.
        viewModelScope.launch { stsResult.value = NetworkApi.getSTS(request) }
    }

    /** The urls of a post's existing photos, for the edit screen. */
    val imagesResult = MutableLiveData<Result<List<ImageBean>>>()

    fun queryImages(fileIds: List<String>) {
        viewModelScope.launch { imagesResult.value = NetworkApi.getUrl(fileIds, 3600, false) }
    }

    /**
     * 发布动态：Get File ID (ossFile/save.do) -> Create Album (photoAlbum/create.do)
     */
    fun createPost(
        address: String,
        title: String,
        context: String,
        lat: Double,
        lon: Double,
        uploadResults: List<UploadResult>
    ) {
        Log.e(
            logTag,
            "Step 3: createPost Start - Params: address=$address, title=$title, context=$context, lat=$lat, lon=$lon"
        )

        // Runs on IO because File.length touches the disk and the network calls block. For that
        // reason results are published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 1. 转换 FileInfo 列表
                val fileInfos = uploadResults.map {
                    // Name and size come from the local file. If the file is missing, File.length
                    // returns 0, so the size is sent as 0 without an error.
                    FileInfo(
                        contentType = "image/jpg",
                        objectKey = it.objectKey,
                        originFilename = File(it.localPath).name,
                        fileSize = File(it.localPath).length()
                    )
                }

                val stsUserParam = StsUser(
                    userId = AppSession.accountUserId,
                    userType = 9
                )

                // 2. 第一步：调用 ossFile/save.do 建立资源 ID 映射
                val saveFileParam = GetSTSBean(
                    bizType = "post",
                    contentType = "image/jpeg",
                    ext = "jpg",
                    appId = 1,
                    user = stsUserParam,
                    bizId = AppSession.preferenceDeviceId,
                    petId = petId.ifEmpty { AppSession.selectedPetId },
                    file = fileInfos
                )
                Log.e(logTag, "Step 4: Request getFileId (ossFile/save.do) 入参: ${GsonUtils.toJson(saveFileParam)}")
                val saveFileResult = NetworkApi.getFileId(saveFileParam)
                Log.e(logTag, "Step 4: Response getFileId 出参: ${GsonUtils.toJson(saveFileResult)}")
                // Throwing here skips the album call and sends the catch block's Result.failure
                // carrying this message.
                if (saveFileResult.isFailure) {
                    val error = "Save file mapping failed: ${saveFileResult.exceptionOrNull()?.message}"
                    Log.e(logTag, "Step 4 Error: $error")
                    throw Exception(error)
                }

                // 3. 拿到 photos 列表
                val photosMap = saveFileResult.getOrNull() ?: emptyList()
                // A successful save with a null list gives no photos. Null sizes stay null after
                // conversion.
                val photosList = photosMap.map { item ->
                    Photos(
                        fileId = item.fileId,
                        fileSize = item.fileSize?.toInt()
                    )
                }

                // 4. 第二步：调用 photoAlbum/create.do 发布动态
                // 没有宠物 ID 时改用设备 ID
                val albumPetId = petId.ifEmpty {
                    // Same fallback as the save request. If both ids are empty, the album is keyed
                    // by the device id instead.
                    AppSession.selectedPetId
                }
                // The map holds exactly one owner key: petId when one is known, otherwise carId
                // set to the device id.
                val createParams = hashMapOf<String, Any>(
                    "address" to address,
                    "title" to title,
                    if (albumPetId.isNotEmpty()) "petId" to albumPetId else "carId" to AppSession.preferenceDeviceId,
                    "context" to context,
                    "lat" to lat,
                    "lon" to lon,
                    "photos" to photosList
                )

                Log.e(logTag, "Step 5: Request createPetAlbum (photoAlbum/create.do) 入参: ${GsonUtils.toJson(createParams)}")
                // The same petId test chooses the V2 endpoint for pet albums and the older
                // endpoint for device albums.
                val createApiResult = if (albumPetId.isNotEmpty()) {
                    NetworkApi.createPetAlbumV2(createParams)
                } else {
                    NetworkApi.createPetAlbum(createParams)
                }
                
                Log.e(logTag, "Step 5: Response createPetAlbum 出参: ${GsonUtils.toJson(createApiResult)}")
                
                // postValue from a background thread can merge with a later post before the main
                // thread reads it, so only the latest result is delivered.
                createResult.postValue(createApiResult)

            } catch (e: Exception) {
                Log.e(logTag, "Process Exception: ${e.message}")
                // Exceptions from file access, the save step or the create call all reach
                // observers here as a failure.
                createResult.postValue(Result.failure(e))
            }
        }
    }

    /**
     * Adds newly uploaded photos and removes photos by id in a single update call. If nothing new
     * was uploaded, the save step is skipped entirely.
     */
    fun editPost(
        photoAlbumId: String,
        address: String,
        title: String,
        context: String,
        lat: Double,
        lon: Double,
        newUploadResults: List<UploadResult>,
        deletePhotoIds: List<String>
    ) {
        Log.e(logTag, "Edit Step 3: editPost Start - ID=$photoAlbumId, title=$title, deleteCount=${deletePhotoIds.size}, newCount=${newUploadResults.size}")

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Contains only the newly saved photos, because existing photos stay on the album
                // unless their ids are listed for deletion.
                val finalPhotosList = mutableListOf<Photos>()

                // 1. 如果有新上传的图片，获取 fileId 并加入到列表
                if (newUploadResults.isNotEmpty()) {
                    val fileInfos = newUploadResults.map {
                        // Positional arguments follow FileInfo's order: content type, object key,
                        // file name, size.
                        FileInfo("image/jpg", it.objectKey, File(it.localPath).name, File(it.localPath).length())
                    }
                    // Unlike createPost, this request leaves contentType and ext unset.
                    val saveFileParam = GetSTSBean(
                        bizType = "post",
                        appId = 1,
                        user = StsUser(
                            userId = AppSession.accountUserId,
                            userType = 9
                        ),
                        bizId = AppSession.preferenceDeviceId,
                        petId = petId.ifEmpty { AppSession.selectedPetId },
                        file = fileInfos
                    )
                    
                    Log.e(logTag, "Edit Step 4: Request getFileId (ossFile/save.do) 入参: ${GsonUtils.toJson(saveFileParam)}")
                    val saveResult = NetworkApi.getFileId(saveFileParam)
                    Log.e(logTag, "Edit Step 4: Response getFileId 出参: ${GsonUtils.toJson(saveResult)}")
                    
                    // Aborts before the update, so no photos are deleted when saving the new ones
                    // fails.
                    if (saveResult.isFailure) {
                        throw Exception("Save new files failed: ${saveResult.exceptionOrNull()?.message}")
                    }
                    
                    // A null success list adds nothing, and the update then runs with deletions
                    // only.
                    saveResult.getOrNull()?.forEach { item ->
                        finalPhotosList.add(Photos(
                            fileId = item.fileId,
                            fileSize = item.fileSize?.toInt()
                        ))
                    }
                }

                // 2. 调用编辑接口
                val editParam = EditAlbumBean(
                    addPhotos = finalPhotosList.ifEmpty { null },
                    deletePhotoIds = deletePhotoIds.ifEmpty { null },
                    petId = petId.ifEmpty { AppSession.selectedPetId },
                    photoAlbumId = photoAlbumId,
                    lat = lat,
                    lon = lon,
                    address = address,
                    title = title,
                    context = context
                )
                
                // editParam sends null instead of empty lists, so an edit with no photo changes
                // carries neither field.
                Log.e(logTag, "Edit Step 5: Request editAlbum (photoAlbum/update.do) 入参: ${GsonUtils.toJson(editParam)}")
                val editApiResult = NetworkApi.editAlbum(editParam)
                Log.e(logTag, "Edit Step 5: Response editAlbum 出参: ${GsonUtils.toJson(editApiResult)}")
                
                // Every failure goes through the catch block to editResult, so the result for one
                // edit always arrives on this LiveData.
                editResult.postValue(editApiResult)

            } catch (e: Exception) {
                Log.e(logTag, "Edit Process Exception: ${e.message}")
                editResult.postValue(Result.failure(e))
            }
        }
    }
}
