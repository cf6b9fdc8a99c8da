/*
 * Robolectric and Compose tests of the pet behavior analysis flow, which opens from the butler
 * screen. behavior() opens that flow and waits until three uploads are left. From there the tests
 * visit the report history, make a recording that fails inside CameraX, and run a gallery clip
 * through the length check, confirmation, a three-part description, upload, submission and report.
 * The helpers fake the platform: clip() writes a file and registers its length with the shadow
 * metadata retriever, backCamera() registers a back camera and an H.264 encoder, and pick()
 * answers the album's ACTION_PICK with a uri. Record-screen buttons are found by position among
 * clickable nodes, so their order matters.
 */
package com.valrevan.gps.module.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.viewModel.AIButlerViewModel
import com.valrevan.gps.module.main.viewModel.AnalysisListViewModel
import com.valrevan.gps.module.main.viewModel.AnalysisReportViewModel
import com.valrevan.gps.module.main.viewModel.BehaviorNextViewModel
import com.valrevan.gps.module.main.viewModel.BehaviorViewmodel
import com.valrevan.gps.module.main.viewModel.ServiceTabEvent
import com.valrevan.gps.module.pet.HomeNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BehaviorActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The butler's behavior card, from the side bar's robot entry, once the uploads left are loaded. */
    private fun behavior(): BehaviorActivity {
        val main = HomeNav.main()
        main.viewBinding.sideBarView.tvRobot.performClick()
        val butler = AppRun.open<AIButlerActivity>(AppRun.next(main)!!)
        // The behavior entry is sent to the butler's view model as a ServiceTabEvent rather than
        // tapped in its Compose content.
        ViewModelProvider(butler)[AIButlerViewModel::class.java].sendIntent(ServiceTabEvent.ClickBehavior)
        AppRun.idle(300)
        // If the butler recorded no started intent, the lookup falls back to AppRun.next() with no
        // activity.
        val behavior = AppRun.open<BehaviorActivity>((AppRun.next(butler) ?: AppRun.next())!!)
        val uploads = ViewModelProvider(behavior)[BehaviorViewmodel::class.java]
        // The check sits in the helper, so every test begins with the uploads-left count already
        // loaded.
        assertTrue(AppRun.waitFor { uploads.state.remaining == 3 })
        return behavior
    }

    /** The record screen's buttons (back, flash, album, record), found under its elapsed-time text. */
    private fun recordButton(index: Int) = compose.onAllNodes(
        hasClickAction() and hasAnyAncestor(isRoot() and hasAnyDescendant(hasText("00:00 / 00:10")))
    )[index]

    /** A clip in the app's cache that the gallery hands back, [ms] long. */
    private fun clip(activity: Activity, name: String, ms: Int): Uri {
        // The file holds only 4096 zero bytes; its length in time comes from the metadata
        // registered next, keyed by this activity and uri, so the screen must read it through the
        // same uri.
        val uri = Uri.fromFile(File(activity.cacheDir, name).apply { writeBytes(ByteArray(4096)) })
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(activity, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, ms.toString())
        return uri
    }

    /** A phone's back camera (a 720p stream and one small enough for the preview) and its H.264 encoder. */
    private fun backCamera() {
        // The camera permission is granted up front, so the record screen asks for nothing; the
        // recording test checks that no request intent is started.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA)
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).apply {
            set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(Size(1280, 720)).addOutputSize(Size(320, 240)).build())
        }
        // The characteristics are registered under camera id "0" with the camera service, which
        // CameraX queries when it looks for a back camera.
        shadowOf(AppRun.app.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        // The encoder advertises AVC High profile at level 4, which sits alongside the 720p stream
        // registered above.
        val high = MediaCodecInfo.CodecProfileLevel().apply {
            profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh; level = MediaCodecInfo.CodecProfileLevel.AVCLevel4
        }
        // The encoder takes its input from a surface (COLOR_FormatSurface), which is the input the
        // later recording needs and does not get.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) })
                .setProfileLevels(arrayOf(high))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build()).build())
    }

    /** Taps the album button and picks [uri] in the gallery. */
    private fun pick(record: BehaviorRecordActivity, uri: Uri) {
        // Index 2 is the album button, following the order back, flash, album, record given for
        // recordButton.
        recordButton(2).performClick()
        AppRun.idle(100)
        val picker = AppRun.next(record)!!
        assertEquals(Intent.ACTION_PICK, picker.action)
        // The gallery result goes back to the record screen as RESULT_OK with the clip's uri as
        // its data.
        shadowOf(record).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        AppRun.idle(300)
    }

    @Test fun behaviorAnalysisFromTheButlerShowsTheUploadsLeftAndTheReports() {
        behavior()
        // The history link starts the list as the screen does (ActivityUtils.startActivity).
        val list = AppRun.open(AnalysisListActivity::class.java)
        val reports = ViewModelProvider(list)[AnalysisListViewModel::class.java]
        assertTrue(AppRun.waitFor { reports.state.items.size == 2 })
        val first = reports.state.items[0]
        // The report extras come from the first listed item, so the report read below belongs to
        // that row.
        val report = AppRun.open(AnalysisReportActivity::class.java) {
            putExtra("extra_task_id", first.taskId); putExtra("extra_report_id", first.reportId)
        }
        val read = ViewModelProvider(report)[AnalysisReportViewModel::class.java]
        assertTrue(AppRun.waitFor { read.state.result != null })
        assertEquals("Playing", read.state.result!!.behaviorLabel)
    }

    @Test fun theRecordScreenOpensTheBackCameraAndReportsAFailedRecording() {
        // The camera and encoder are registered before any screen opens, so CameraX finds them
        // when the record screen binds.
        backCamera()
        val behavior = behavior()
        compose.onNode(hasText("behavior_upload") and hasClickAction()).performClick()
        AppRun.idle(300)
        val record = AppRun.open<BehaviorRecordActivity>((AppRun.next(behavior) ?: AppRun.next())!!)
        // The permission is granted: no request; the preview and the video capture are bound to the back camera.
        assertNull(AppRun.next(record))
        // get() blocks until CameraX's provider is ready, and the camera info is then looked up
        // for the default back camera.
        val back = ProcessCameraProvider.getInstance(record).get().getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA)
        assertTrue(AppRun.waitFor { back.cameraState.value?.type == CameraState.Type.OPEN })
        // No toast yet shows that opening the camera raised no error.
        assertNull(AppRun.toast())

        // The recording goes to CameraX's recorder. Its H.264 encoder gets no input surface here (Robolectric's
        // MediaCodec has none), so the recorder ends the recording with an error: the screen says so and stays.
        recordButton(3).performClick()
        // Up to 10 s is allowed for the recorder to fail and for the screen's "o1" toast to show.
        assertTrue(AppRun.waitFor(10000) { AppRun.toast() == "o1" })
        assertNull(AppRun.next(record))
    }

    // A tall screen, so the description's three fields all show.
    @Config(qualifiers = "h1600dp")
    @Test fun aClipFromTheRecordScreenIsConfirmedDescribedAnalysedAndReported() {
        val behavior = behavior()
        compose.onNode(hasText("behavior_upload") and hasClickAction()).performClick()
        AppRun.idle(300)
        val record = AppRun.open<BehaviorRecordActivity>((AppRun.next(behavior) ?: AppRun.next())!!)
        // The camera permission request stays unanswered: CameraX does not run here (see README).
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppRun.next(record)!!.action)

        // A clip of two seconds is too short: a toast, no confirm screen.
        pick(record, clip(record, "short.mp4", 2000))
        // A 2000 ms clip is refused here and the 5000 ms clip below is accepted, so the screen's
        // shortest length lies between the two.
        assertEquals("q1", AppRun.toast())
        assertNull(AppRun.next(record))

        // The uri is kept so it can be compared with the extra handed on to the loading screen.
        val video = clip(record, "walk.mp4", 5000)
        pick(record, video)
        val confirm = AppRun.open<BehaviorVideoConfirmActivity>(AppRun.next(record)!!)
        // The confirm button: the right one of the two round buttons at the bottom of the player.
        compose.onAllNodes(isRoot() and !hasAnyDescendant(hasText("", substring = true))).onLast()
            .performTouchInput { click(Offset(center.x + 34.dp.toPx(), bottom - 40.dp.toPx())) }
        AppRun.idle(300)

        val next = AppRun.open<BehaviorNextActivity>(AppRun.next(confirm)!!)
        val describe = ViewModelProvider(next)[BehaviorNextViewModel::class.java]
        // Waiting for the two object options makes sure the choices have loaded before any chooser
        // is opened.
        assertTrue(AppRun.waitFor { describe.state.videoObjectOptions.size == 2 })
        // For each choice, the first clickable "j1" field is tapped to open its list and then the
        // option; the three picks are expected back as 101, 201 and 301 in the scene, pet status
        // and object extras.
        for (option in listOf("At home", "Calm", "Dog")) {
            compose.onAllNodes(hasText("j1") and hasClickAction()).onFirst().performClick()
            compose.onNode(hasText(option) and hasClickAction()).performClick()
        }
        // Tapping "k1" hands the clip and the three choices on to the loading screen.
        compose.onNode(hasText("k1") and hasClickAction()).performClick()
        AppRun.idle(300)
        val loading = AppRun.next(next)!!
        assertEquals(BehaviorAnalysisLoadingActivity::class.java.name, loading.component!!.className)
        assertEquals(video.toString(), loading.getStringExtra("extra_video_uri"))
        assertEquals(listOf("101", "201", "301"), listOf("extra_scene_value", "extra_pet_status_value",
            "extra_video_object_value").map { loading.getStringExtra(it) })

        // Analysing: the clip goes up through OSS, is saved as a file, submitted, then its report opens.
        val analysing = AppRun.open<BehaviorAnalysisLoadingActivity>(loading)
        var opened: Intent? = null
        // The block stores the loading screen's next started intent in opened and stops once there
        // is one, within 15 s.
        assertTrue(AppRun.waitFor(15000) { AppRun.next(analysing)?.also { opened = it } != null })
        // The last item in "analyses" is taken as this run's submission.
        val submitted = AppRun.items("analyses").last()
        assertEquals(listOf("101", "201", "301"), listOf("sceneId", "petStatusId", "videoObjectId").map { submitted.get(it).asString })
        // single() requires exactly one uploaded file whose fileId matches the submission, and its
        // original name must be the clip's name, walk.mp4.
        assertEquals("walk.mp4", AppRun.items("files").single { it.get("fileId").asString == submitted.get("fileId").asString }
            .get("originFilename").asString)
        val report = AppRun.open<AnalysisReportActivity>(opened!!)
        val read = ViewModelProvider(report)[AnalysisReportViewModel::class.java]
        assertTrue(AppRun.waitFor { read.state.result != null })
        // "Exploring" differs from the history's "Playing", which shows this report is the one
        // just submitted.
        assertEquals("Exploring", read.state.result!!.behaviorLabel)
    }
}
