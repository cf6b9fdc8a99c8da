/*
 * Runs the behavior-analysis loading screen: it turns a video URI into a local file, gets
 * temporary storage credentials, uploads the video, registers it for a file id, submits an
 * analysis task and polls that task until it ends. Intents come in through onIntent. StartAnalysis
 * stores its request in pendingIntent, and launchFlow runs startFlow inside the single coroutine
 * held in flowJob. Progress and the retry dialog go out through updateState, and navigation and
 * toasts through sendEffect. The task id, start time, failure count and showPollError are reset on
 * each launch and shared by the polling helpers.
 */
package com.valrevan.gps.module.main.viewModel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.AnalysisBean
import com.valrevan.gps.bean.AnalysisSubmitBean
import com.valrevan.gps.bean.FileInfo
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.StsUser
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.OssManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BehaviorAnalysisLoadingViewModel : BaseViewModel<BehaviorAnalysisLoadingState, BehaviorAnalysisLoadingIntent, BehaviorAnalysisEvent>(
    BehaviorAnalysisLoadingState()
) {

    /**
     * At most one upload-and-poll run exists at a time, because launchFlow cancels the previous
     * job before it stores the new one.
     */
    private var flowJob: Job? = null
    /**
     * The last StartAnalysis request is kept so a dialog retry can run the flow again without the
     * screen resending it.
     */
    private var pendingIntent: BehaviorAnalysisLoadingIntent.StartAnalysis? = null
    /**
     * This is set right after the task is submitted, and polling measures elapsed time from it to
     * compute the displayed progress.
     */
    private var analysisStartTime: Long = 0
    /**
     * Counts poll exceptions since the last success response. Every third one raises a toast and
     * sets the count back to zero.
     */
    private var pollFailureCount = 0
    private var analysisTaskId = ""
    /**
     * Stays true until the first poll that gets a success response or throws. While it is true, a
     * non-success response stops polling with a toast. After that, such responses are treated as
     * still running.
     */
    private var showPollError = true

    override suspend fun onIntent(intent: BehaviorAnalysisLoadingIntent) {
        when (intent) {
            is BehaviorAnalysisLoadingIntent.StartAnalysis -> {
                pendingIntent = intent
                flowJob?.let { job ->
                    if (job.isActive) return
                }
                launchFlow(restartProgress = false)
            }
            BehaviorAnalysisLoadingIntent.ClickBackToList -> sendEffect(BehaviorAnalysisEvent.NavigateAnalysisList)
            BehaviorAnalysisLoadingIntent.ClickDialogBack -> {
                clearErrorState()
                sendEffect(BehaviorAnalysisEvent.NavigateBehaviorHome)
            }
            // Retry behaviour follows the mode stored in the current dialog. With no dialog
            // showing, the click does nothing.
            BehaviorAnalysisLoadingIntent.ClickDialogRetry -> when (state.dialog?.retryMode) {
                RetryMode.RestartAnalysis -> {
                    clearErrorState()
                    // Progress drops to 0 on a retry, while the first start keeps whatever
                    // progress the state already holds.
                    launchFlow(restartProgress = true)
                }
                RetryMode.ReRecord -> {
                    clearErrorState()
                    sendEffect(BehaviorAnalysisEvent.NavigateBehaviorRecord)
                }
                null -> Unit
            }
        }
    }

    fun clearErrorState() {
        updateState { it.copy(dialog = null) }
    }

    private fun launchFlow(restartProgress: Boolean) {
        // With no stored request, for example a retry before any StartAnalysis, nothing is
        // launched.
        val intent = pendingIntent ?: return
        flowJob?.cancel()
        flowJob = viewModelScope.launch {
                // These per-run fields are reset inside the new coroutine so values from a
                // cancelled run do not carry over.
                analysisTaskId = ""
                pollFailureCount = 0
                showPollError = true
                updateState {
                    it.copy(
                        progress = if (restartProgress) 0 else it.progress,
                        dialog = null
                    )
                }
                startFlow(intent)
            }
    }

    private suspend fun startFlow(intent: BehaviorAnalysisLoadingIntent.StartAnalysis) {
        try {
            // Resolving the path can copy data through the content resolver, so it runs on IO. A
            // null path throws and ends in the restart dialog below.
            val videoPath = withContext(Dispatchers.IO) { resolveVideoPath(intent.videoUri) } ?: throw IllegalStateException(StringUtils.getString(R.string.lj))
            val videoFile = File(videoPath)
            // The extension falls back to mp4, so a file named "clip" gives the content type
            // "video/mp4".
            val fileType = videoFile.extension.ifBlank { "mp4" }
            val contentType = "video/$fileType"
            val fileSize = videoFile.length().toInt()
            val stsUser = StsUser(userType = 9, userId = AppSession.getAccountUserId())
            val stsRequest = GetSTSBean(
                bizType = "behavior-analysis",
                contentType = contentType,
                ext = fileType,
                user = stsUser,
                sizeBytes = fileSize,
                instanceName = "valrevan-internal-gn"
            )
            Log.d(TAG, "Requesting STS with: $stsRequest")
            // getOrThrow turns a failed call into an exception, which is caught below. If the
            // response or its sts is null, OssManager.initialize is skipped and the upload still
            // goes ahead.
            val stsBean = NetworkApi.getSTS(stsRequest).getOrThrow()
            Log.d(TAG, "STS response: bucket=${stsBean?.bucket} region=${stsBean?.region}")
            stsBean?.sts?.let { sts ->
                Log.d(TAG, "Initializing OssManager with STS (masking keys)")
                OssManager.initialize(
                    sts.accessKeyId,
                    sts.accessKeySecret,
                    sts.securityToken,
                    stsBean.bucket,
                    stsBean.endpoint,
                    stsBean.region,
                    Utils.getApp()
                )
            }
            val fileName = AppUtils.generateFileName(videoPath)
            val objectKey = AppUtils.buildUploadPath(fileName)

            Log.d(TAG, "Start uploadVideo localPath=$videoPath objectKey=$objectKey")
            // Suspends until the upload callback fires. A failure rethrows here and aborts the
            // rest of startFlow.
            uploadVideo(videoPath, objectKey)
            Log.d(TAG, "Upload returned, now saving file id to backend: objectKey=$objectKey")
            val fileId = requestFileId(
                contentType = contentType,
                objectKey = objectKey,
                originFilename = videoFile.name,
                fileSize = videoFile.length()
            )
            Log.d(TAG, "Got fileId from backend: $fileId")

            // With no selected pet, an empty petId is sent instead of failing.
            val petId = AppSession.getSelectedPet()?.petId ?: ""
            val analysisRequest = AnalysisSubmitBean(
                petId = petId,
                fileId = fileId,
                sceneId = intent.sceneValue,
                petStatusId = intent.petStatusValue,
                videoObjectId = intent.videoObjectValue
            )
            Log.d(TAG, "Calling submitAnalysis with: $analysisRequest")
            analysisTaskId = com.valrevan.gps.network.NetworkApi.submitAnalysis(analysisRequest).getOrThrow() ?: ""
            // A null or blank task id counts as a failed submit.
            if (analysisTaskId.isBlank()) {
                throw IllegalStateException(StringUtils.getString(R.string.df))
            }
            // The clock starts only after submission, so the progress bar counts from the start of
            // polling and not from the start of the upload.
            analysisStartTime = System.currentTimeMillis()
            pollAnalysisLoop()
        } catch (e: Exception) {
            Log.e(TAG, "startFlow error", e)
            // Any exception from resolving, uploading, registering or submitting shows the same
            // message, with a retry that restarts the whole flow.
            showRetryError(StringUtils.getString(R.string.Z0), RetryMode.RestartAnalysis)
        }
    }

    /**
     * A blank input gives null. A file: URI gives its own path. Any other URI is copied into the
     * cache.
     */
    private fun resolveVideoPath(uriString: String): String? {
        if (uriString.isBlank()) return null
        val uri = Uri.parse(uriString)
        if (uri.scheme == "file") return uri.path
        val context = Utils.getApp()
        // Content URIs are copied into the cache so the uploader gets a real file path
        return try {
            val tempFile = File(context.cacheDir, "behavior_${System.currentTimeMillis()}.mp4")
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output -> input.copyTo(output) }
            }
            tempFile.absolutePath
        } catch (e: Throwable) {
            // Any failure while copying returns null, and startFlow turns that into its error.
            null
        }
    }

    private suspend fun uploadVideo(videoPath: String, objectKey: String) {
        Log.d(TAG, "uploadVideo called: path=$videoPath objectKey=$objectKey")
        // Wraps the callback-based upload in a suspension. The isActive checks stop a callback
        // that arrives after cancellation, or a second callback, from resuming again.
        return suspendCancellableCoroutine { continuation ->
            OssManager.uploadImageAsync(videoPath, objectKey, object : OssManager.SingleUploadCallback {
                override fun onSuccess(url: String) {
                    Log.d(TAG, "OssManager upload success: objectKey=$objectKey url=$url")
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }

                override fun onFailure(exception: Exception) {
                    Log.e(TAG, "OssManager upload failure: objectKey=$objectKey", exception)
                    if (continuation.isActive) {
                        continuation.resumeWithException(exception)
                    }
                }
            })
        }
    }

    private suspend fun pollAnalysisLoop() {
        var state: PollingState = PollingState.InProgress
        while (true) {
            // For example, 15,000 ms elapsed gives (0.5 × 99) truncated to 49, and anything past
            // 30,000 ms gives 99.
            val elapsed = System.currentTimeMillis() - analysisStartTime
            // Progress climbs towards 99% over 30 seconds; 100% is only shown on success
            val progress = if (elapsed > 30_000) 99
            else ((elapsed / 30_000f) * 99).toInt().coerceIn(0, 99)
            // Progress is only ever raised, so the bar never moves backwards when a retry keeps
            // the earlier value.
            if (progress > stateFlow.value.progress) {
                updateState { it.copy(progress = progress) }
            }
            // Any state other than InProgress ends the loop, so each round takes about one second
            // plus the request time.
            state = fetchAnalysisResult()
            if (state != PollingState.InProgress) break
            delay(1000)
        }
        when (state) {
            is PollingState.Success -> {
                updateState { it.copy(progress = 100, dialog = null) }
                // A short pause lets 100% appear on screen before the report screen opens.
                delay(500)
                sendEffect(BehaviorAnalysisEvent.NavigateAnalysisReport(state.reportId, state.taskId))
            }
            is PollingState.Failed -> {
                showRetryError(state.message, state.retryMode)
            }
            is PollingState.StopPolling -> {
                // StopPolling resets progress and only shows a toast, with no retry dialog.
                updateState { it.copy(progress = 0, dialog = null) }
                sendEffect(BehaviorAnalysisEvent.ShowToast(state.message))
            }
            // This branch is never reached, because the loop exits only on the other states.
            PollingState.InProgress -> Unit
        }
    }

    private suspend fun fetchAnalysisResult(): PollingState {
        // Polling without a task id fails with a restart retry.
        if (analysisTaskId.isBlank()) {
            return PollingState.Failed(
                StringUtils.getString(R.string.W0),
                RetryMode.RestartAnalysis
            )
        }
        return try {
            val petId = AppSession.getSelectedPet()?.petId ?: ""
            val response = NetworkApi.service.getAnalysisResult(petId, analysisTaskId)
            // A response counts as success if either ret or code equals 1. It clears the failure
            // state and lets the task status decide the outcome.
            if (response.ret == 1 || response.code == 1) {
                showPollError = false
                pollFailureCount = 0
                mapAnalysisResult(response.data)
            } else if (showPollError) {
                showPollError = false
                PollingState.StopPolling(response.msg.ifBlank { StringUtils.getString(R.string.X0) })
            } else PollingState.InProgress
        } catch (e: Throwable) {
            showPollError = false
            // Exceptions never end polling. Failures 1 and 2 stay silent, the 3rd shows a toast
            // and resets the count, and the next toast comes at the 6th.
            pollFailureCount++
            if (pollFailureCount >= 3) {
                pollFailureCount = 0
                sendEffect(BehaviorAnalysisEvent.ShowToast(e.message ?: StringUtils.getString(R.string.X0)))
            }
            PollingState.InProgress
        }
    }

    /**
     * Null data or status, 0 and 1 keep polling. Status 2 and unknown codes ask for a restart.
     * Status 3 asks for a re-record. Status 4 succeeds only when the report id and task id are
     * both non-blank.
     */
    private fun mapAnalysisResult(data: AnalysisBean?): PollingState {
        val status = data?.status ?: return PollingState.InProgress
        return when (status) {
            0, 1 -> PollingState.InProgress
            2 -> PollingState.Failed(StringUtils.getString(R.string.W0), RetryMode.RestartAnalysis)
            3 -> PollingState.Failed(StringUtils.getString(R.string.V0), RetryMode.ReRecord)
            4 -> {
                val reportId = data.reportId.orEmpty()
                // The task id from the response is used when it is non-blank. Otherwise the
                // submitted id is used.
                val taskId = (data.taskId ?: analysisTaskId).takeIf { it.isNotBlank() } ?: analysisTaskId
                if (reportId.isNotBlank() && taskId.isNotBlank()) {
                    PollingState.Success(taskId, reportId)
                } else {
                    PollingState.Failed(StringUtils.getString(R.string.W0), RetryMode.RestartAnalysis)
                }
            }
            else -> PollingState.Failed(StringUtils.getString(R.string.W0), RetryMode.RestartAnalysis)
        }
    }

    /**
     * Registers the uploaded object with a second GetSTSBean-shaped request and returns its id.
     * Only the first list item is used, and a null result, an empty list or a null fileId all
     * throw.
     */
    private suspend fun requestFileId(
        contentType: String,
        objectKey: String,
        originFilename: String,
        fileSize: Long
    ): String {
        val stsUser = StsUser(userType = 9, userId = AppSession.getAccountUserId())
        val petId = AppSession.getSelectedPet()?.petId
        val fileInfo = listOf(
            FileInfo(
                contentType = contentType,
                objectKey = objectKey,
                originFilename = originFilename,
                fileSize = fileSize
            )
        )
        val getStsRequest = GetSTSBean(
            bizType = "behavior-analysis",
            user = stsUser,
            instanceName = "valrevan-internal-gn",
            appId = 1,
            petId = petId,
            file = fileInfo
        )
        Log.d(TAG, "Calling getFileId with request: $getStsRequest")
        val fileIdBean = NetworkApi.getFileId(getStsRequest).getOrThrow()?.firstOrNull()
            ?: throw IllegalStateException(StringUtils.getString(R.string.lj))
        Log.d(TAG, "getFileId response first item: $fileIdBean")
        return fileIdBean.fileId ?: throw IllegalStateException(StringUtils.getString(R.string.lj))
    }

    /**
     * The dialog's retryMode later decides what ClickDialogRetry does.
     */
    private fun showRetryError(message: String, retryMode: RetryMode) {
        updateState { it.copy(dialog = BehaviorAnalysisDialogState(message, retryMode)) }
    }
}

private const val TAG = "BehaviorAnalysisVM"
