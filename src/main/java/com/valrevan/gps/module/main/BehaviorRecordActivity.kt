/*
 * Runs a back-camera CameraX preview inside a Compose screen, records HD video to a cache file,
 * and checks recorded or gallery-picked videos for size and duration before telling the view
 * model. The view model receives RecordIntents and sends back one-shot effects, such as toasts,
 * closing the page, opening the gallery, the torch, a timeout stop and navigation, which onCreate
 * turns into actions. The camera starts only when both a PreviewView and the camera permission
 * exist, so whichever of the two arrives last starts it. A recording runs from startRecording
 * until a Finalize event, and it shares the recording, outputFile and elapsed-ticker state with
 * stopRecording and the finalize handler.
 */
package com.valrevan.gps.module.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.BehaviorRecordScreen
import com.valrevan.gps.module.main.viewModel.BehaviorRecordViewModel
import com.valrevan.gps.module.main.viewModel.RecordEffect
import com.valrevan.gps.module.main.viewModel.RecordIntent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * @Desc: 行为录像页（Compose）
 *
 * PreviewView 用 AndroidView 嵌入 Compose，配合 CameraX Recorder 录像；
 * 权限、CameraProvider、VideoCapture、Recording 保留在 Activity。
 */
class BehaviorRecordActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    companion object

    private val viewModel: BehaviorRecordViewModel by viewModels()

    /**
     * Set by the AndroidView factory and update; startCameraIfReady returns early while it is
     * null.
     */
    private var previewView: PreviewView? = null
    private var camera: Camera? = null
    /**
     * Null until the provider listener has run, which startRecording checks before recording; each
     * camera start replaces it.
     */
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Non-null only between start and stop or finalize; it blocks a second start and ends the
     * elapsed-ticker loop.
     */
    private var recording: Recording? = null
    private var recordingJob: Job? = null
    private var recordStartTime: Long = 0L
    /**
     * File of the active recording, read and then cleared by onRecordingFinalized.
     */
    private var outputFile: File? = null
    private var hasCameraPermission = false

    /**
     * On a grant, starts the camera if the PreviewView already exists; on a denial, shows a toast
     * and closes the page.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            hasCameraPermission = granted
            if (granted) {
                startCameraIfReady()
            } else {
                ToastUtils.showShort(getString(R.string.b1))
                finish()
            }
        }

    /**
     * A cancelled pick has no Uri and returns silently; a picked video goes through the same
     * validation as a recorded one.
     */
    private val pickVideoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            val error = validateVideo(uri)
            if (error != null) {
                viewModel.sendIntent(RecordIntent.ShowError(error))
            } else {
                viewModel.sendIntent(RecordIntent.VideoValidated(uri.toString()))
            }
        }

    /**
     * Called from both the PreviewView factory and the permission paths, so the call that finds
     * both preconditions met is the one that binds.
     */
    private fun startCameraIfReady() {
        val preview = previewView ?: return
        if (!hasCameraPermission) return

        // The provider arrives asynchronously; the listener runs on the main thread.
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            val provider = providerFuture.get()

            val previewUseCase = Preview.Builder().build().apply {
                setSurfaceProvider(preview.surfaceProvider)
            }

            val recorder = Recorder.Builder()
                .setQualitySelector(QualitySelector.from(Quality.HD))
                .build()
            videoCapture = VideoCapture.withOutput(recorder)

            try {
                // Unbinding first makes a repeated call rebind the use cases instead of adding to
                // them, and binding to this activity lets CameraX open and close the camera with
                // its lifecycle.
                provider.unbindAll()
                camera = provider.bindToLifecycle(
                    this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    previewUseCase,
                    videoCapture
                )
            } catch (_: Exception) {
                // A binding failure only shows a toast, and camera stays null, so later torch
                // effects do nothing.
                ToastUtils.showShort(getString(R.string.a1))
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun requestCameraPermission() {
        // Checks the current grant first, so the system dialog appears only when the permission is
        // missing.
        hasCameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (hasCameraPermission) {
            startCameraIfReady()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in lifecycleScope; each effect maps to one action on the Activity.
        lifecycleScope.launch {
            viewModel.effectFlow.collect { event ->
                when (event) {
                    is RecordEffect.ShowToast -> {
                        ToastUtils.showShort(event.message)
                    }

                    RecordEffect.ClosePage -> finish()

                    RecordEffect.OpenGallery -> {
                        val intent = Intent(Intent.ACTION_PICK).apply {
                            setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
                        }
                        pickVideoLauncher.launch(intent)
                    }

                    is RecordEffect.ToggleTorch -> camera?.cameraControl?.enableTorch(event.enabled)
                    // A timeout from the view model ends recording through the same path as the
                    // stop button.
                    RecordEffect.StopRecordingByTimeout -> stopRecording()
                    is RecordEffect.NavigateToConfirm -> {
                        VideoConfirmLauncher.launch(this@BehaviorRecordActivity, event.videoUri)
                    }
                }
            }
        }
        // The state is collected from stateFlow, so the screen recomposes on every state change.
        viewBinding.composeView.setContent {
            BehaviorRecordScreen(
                state = viewModel.stateFlow.collectAsState().value,
                cameraPreview = {
                    AndroidView(
                        factory = { context ->
                            PreviewView(context).apply {
                                // FILL_CENTER crops the preview to fill the view; PERFORMANCE lets
                                // PreviewView use a SurfaceView where it can.
                                scaleType = PreviewView.ScaleType.FILL_CENTER
                                implementationMode = PreviewView.ImplementationMode.PERFORMANCE
                                previewView = this
                                // If the permission is already granted, the camera starts here
                                // once the view exists.
                                startCameraIfReady()
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        update = { view ->
                            // 保持在 Compose 重组时持有最新的 PreviewView 引用
                            previewView = view
                        }
                    )
                },
                onBackClick = { viewModel.sendIntent(RecordIntent.ClickBack) },
                onPickVideoClick = { viewModel.sendIntent(RecordIntent.ClickGallery) },
                onRetryClick = { viewModel.sendIntent(RecordIntent.ToggleFlash) },
                onRecordClick = { startRecording() },
                onStopClick = { stopRecording() }
            )
        }
        // If the permission is granted but the PreviewView is not created yet, startCameraIfReady
        // returns early and the factory's call starts the camera instead.
        requestCameraPermission()
    }

    override fun onDestroy() {
        // Stops any active recording so the recorder can finalize and the ticker is cancelled.
        stopRecording()
        super.onDestroy()
    }

    private fun startRecording() {
        val outputDir = cacheDir
        // Named from the current millis, for example behavior_<millis>.mp4, in app cache.
        val outputFile = File(outputDir, "behavior_${System.currentTimeMillis()}.mp4")
        val videoCapture = videoCapture ?: run {
            ToastUtils.showShort(getString(R.string.a1))
            return
        }
        // An active recording makes this a no-op; the file object is built but nothing is written.
        if (recording != null) return

        this@BehaviorRecordActivity.outputFile = outputFile
        // Only Finalize events are handled; they are delivered on the main thread.
        recording = videoCapture.output
            .prepareRecording(this, FileOutputOptions.Builder(outputFile).build())
            .start(ContextCompat.getMainExecutor(this)) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    onRecordingFinalized(event)
                }
            }

        recordStartTime = System.currentTimeMillis()
        viewModel.sendIntent(RecordIntent.StartRecording)

        // Cancels any leftover ticker before starting a new one.
        recordingJob?.cancel()
        recordingJob = lifecycleScope.launch {
            // Sends the elapsed time every 50 ms until recording is cleared; 3,250 ms after the
            // start it sends 3250.
            while (recording != null) {
                val elapsed = System.currentTimeMillis() - recordStartTime
                viewModel.sendIntent(RecordIntent.UpdateElapsed(elapsed))
                delay(50)
            }
        }
    }

    /**
     * Finalize follows stop() or a recorder error, so the state is cleared here as well as in
     * stopRecording.
     */
    private fun onRecordingFinalized(event: VideoRecordEvent.Finalize) {
        recordingJob?.cancel()
        recordingJob = null
        recording = null
        viewModel.sendIntent(RecordIntent.StopRecording)

        val file = outputFile
        if (event.hasError()) {
            // A failed recording's partial file is deleted and no validation runs.
            file?.delete()
            outputFile = null
            viewModel.sendIntent(RecordIntent.ShowError(getString(R.string.o1)))
            return
        }

        if (file == null) return

        outputFile = null
        val uri = Uri.fromFile(file)
        val error = validateVideo(uri)
        if (error != null) {
            file.delete()
            viewModel.sendIntent(RecordIntent.ShowError(error))
        } else {
            viewModel.sendIntent(RecordIntent.VideoValidated(uri.toString()))
        }
    }

    /**
     * stop() finalizes asynchronously, and validation happens later in the Finalize callback;
     * clearing recording here ends the ticker loop at once.
     */
    private fun stopRecording() {
        recording?.stop()
        recording = null
        recordingJob?.cancel()
        recordingJob = null
        viewModel.sendIntent(RecordIntent.StopRecording)
    }

    /**
     * Transparent status and navigation bars with light icons, whatever the value of isDark.
     */
    override fun initSystemBar(isDark: Boolean) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            transparentNavigationBar()
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            init()
            init()
        }
    }

    /**
     * 校验视频：文件大小 ≤ 40MB，时长 3~10 秒。
     * @return null 表示通过；否则返回错误提示文案。
     */
    private fun validateVideo(uri: Uri): String? {
        val sizeBytes = getUriSize(uri)
        // The limit is 40 × 1024 × 1024 = 41,943,040 bytes; an unknown size reads as 0 and passes.
        if (sizeBytes > 40 * 1024 * 1024) return getString(R.string.r1)

        val durationMs = getVideoDurationMs(uri)
        // The range is inclusive: 3000 and 10000 ms pass and 2999 fails; an unreadable duration is
        // 0 and fails.
        if (durationMs !in 3000..10000) return getString(R.string.q1)

        return null
    }

    private fun getUriSize(uri: Uri): Long {
        if (uri.scheme == "file") {
            // Takes the length of the local file; a missing file gives 0.
            return File(uri.path ?: "").length()
        }
        // Content Uris are queried for the _size column; a null cursor, a missing column or an
        // empty result fall through to 0.
        contentResolver.query(uri, arrayOf("_size"), null, null, null)?.use { cursor ->
            val idx = cursor.getColumnIndex("_size")
            if (idx >= 0 && cursor.moveToFirst()) return cursor.getLong(idx)
        }
        return 0
    }

    private fun getVideoDurationMs(uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(this, uri)
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Missing or non-numeric duration metadata yields 0.
            duration?.toLongOrNull() ?: 0L
        } catch (_: Exception) {
            0L
        } finally {
            // Releases the retriever on every path, including when setDataSource throws.
            retriever.release()
        }
    }

    /**
     * 跳转视频确认页。
     */
    object VideoConfirmLauncher {
        /**
         * Passes the video Uri as a string under extra_video_uri to the confirm page.
         */
        fun launch(activity: BehaviorRecordActivity, videoUri: String) {
            val intent = Intent(activity, BehaviorVideoConfirmActivity::class.java)
            intent.putExtra("extra_video_uri", videoUri)
            activity.startActivity(intent)
        }
    }
}
