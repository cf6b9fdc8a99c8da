package com.valrevan.gps.module.fence

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.valrevan.gps.AppRun
import com.valrevan.gps.MapJobs
import com.valrevan.gps.R
import com.baidu.mapapi.map.TextureMapView
import android.view.MotionEvent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.TestBackend

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class FenceManagerActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun shown(text: String) = AppRun.waitFor {
        compose.waitForIdle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun fence(name: String) = TestBackend.ensureStarted().items("fences").firstOrNull { it.get("name").asString == name }

    private fun texts(view: android.view.View): List<String> = if (view is android.view.ViewGroup)
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? android.widget.TextView)?.text?.toString())

    @Test fun fencesAreListedSwitchedAddedAndDeleted() {
        val location = MapJobs.location()
        val fences = MapJobs.click<FenceManagerActivity>(location, "llFence")
        assertTrue(shown("Home") && shown("Park"))
        assertTrue(shown("Buckingham Palace Road, London")) // Home's centre ("lon,lat") looked up in the address cache
        // The Park fence's switch binds it to the tracker.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText("Park"))), true)
            .performClick()
        assertTrue(AppRun.waitFor { fence("Park")!!.get("boundCar").asBoolean })
        // A fence's alarm records: Home's leaving and entering, not the Park's.
        compose.onAllNodes(hasText("O") and hasClickAction()).onFirst().performClick()
        AppRun.idle(300)
        val records = AppRun.open<AlarmRecordActivity>(AppRun.next(fences)!!)
        assertTrue(AppRun.waitFor { texts(records.window.decorView).filter { it.endsWith("_fence") } == listOf("alarm_out_fence", "alarm_in_fence") })
        // Add a circle fence, then it is listed.
        compose.onAllNodes(hasText("ld") and hasClickAction()).onLast().performClick()
        AppRun.idle(300)
        val editor = AppRun.open<FenceNewActivity>(AppRun.next(fences)!!)
        // The place search: an empty word is refused; a word opens the list of places near the tracker.
        val search = AppRun.view(editor, "etSearch") as EditText
        search.onEditorAction(EditorInfo.IME_ACTION_SEND)
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip is QMUITipDialog && tip.isShowing && editor.getString(R.string.d6) in texts(tip.window!!.decorView))
        search.setText("Park")
        search.onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppRun.idle(300)
        val places = shadowOf(editor.application).latestPopupWindow as LocationSearchPopup
        assertTrue(places.isShowing && places.poiSearch != null && !editor.progressDialog!!.isShowing)
        places.dismiss()
        (AppRun.view(editor, "etName") as EditText).setText("School")
        AppRun.view(editor, "llType").performClick()
        AppRun.view(editor, "tvHome").performClick()
        // The fence is centred where the map stands (the map reports its centre to the editor).
        AppRun.view(editor, "btnSave").performClick()
        assertTrue(AppRun.waitFor { fence("School") != null })
        assertEquals(0, fence("School")!!.get("type").asInt)
        val shown = (AppRun.view(editor, "viewMap") as com.valrevan.gps.widget.MapDelegateView).getMapDelegate()!!.target()!!
        val (lon, lat) = fence("School")!!.get("points").asString.split(",").map { it.toDouble() }
        assertEquals(shown.latitude, lat, 1e-6)
        assertEquals(shown.longitude, lon, 1e-6)
        // Open the Park fence from the list and delete it: the stand-in has it no more.
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("Park")), true).performClick()
        AppRun.idle(300)
        val edit = AppRun.open<FenceNewActivity>(AppRun.next(fences)!!)
        AppRun.view(edit, "btnDelete").performClick()
        AppRun.view(ShadowDialog.getLatestDialog(), "tvConfirm").performClick()
        assertTrue(AppRun.waitFor { fence("Park") == null })
        // A fence list opened afresh shows the added fence.
        MapJobs.click<FenceManagerActivity>(location, "llFence")
        assertTrue(shown("School"))
    }

    @Test fun anUnchangedCircleFenceClosesWithoutTheDiscardPrompt() {
        val location = MapJobs.location()
        val fences = MapJobs.click<FenceManagerActivity>(location, "llFence")
        assertTrue(shown("Home"))
        compose.onAllNodes(hasText("ld") and hasClickAction()).onLast().performClick()
        AppRun.idle(300)
        val editor = AppRun.open<FenceNewActivity>(AppRun.next(fences)!!)
        (AppRun.view(editor, "etName") as EditText).setText("School")
        AppRun.view(editor, "llType").performClick()
        AppRun.view(editor, "tvHome").performClick()
        AppRun.view(editor, "btnSave").performClick()
        assertTrue(AppRun.waitFor { fence("School") != null })
        // Open the saved circle fence from a fresh list and go back with nothing changed.
        val list = MapJobs.click<FenceManagerActivity>(location, "llFence")
        assertTrue(shown("School"))
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("School")), true).performClick()
        AppRun.idle(300)
        val edit = AppRun.open<FenceNewActivity>(AppRun.next(list)!!)
        AppRun.view(edit, "ivBack").performClick()
        AppRun.idle(300)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && edit.getString(R.string.B8) in texts(it.window!!.decorView) })
        assertTrue(edit.isFinishing)
    }

    /** The older fence screen, opened directly (nothing starts it), as a logged-in user sees it. */
    private fun legacyFences(): FenceActivity {
        AppRun.login()
        return AppRun.open(FenceActivity::class.java).also { AppRun.idle(500) }
    }

    @Test fun theOlderFenceScreenShowsItsPanelsAndMap() {
        val screen = legacyFences()
        assertTrue(screen.binding.root.isAttachedToWindow)
        assertTrue(screen.findViewById<TextureMapView>(R.id.X9).isAttachedToWindow)
    }

    @Test fun aNewFenceOnTheOlderScreenIsCentredWhereTheMapWasDraggedTo() {
        val screen = legacyFences()
        screen.binding.btNew.performClick()
        screen.binding.etName.setText("School")
        AppRun.idle(300)
        // The user drags the map; the fence's circle stays at the map's centre.
        val map = screen.findViewById<TextureMapView>(R.id.X9)
        val before = map.map.mapStatus.target
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f))
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        AppRun.idle(300)
        val centre = map.map.mapStatus.target
        assertNotEquals(before.latitude, centre.latitude, 1e-4)
        screen.binding.btEdit.performClick()
        assertTrue(AppRun.waitFor { fence("School") != null })
        val (lon, lat) = fence("School")!!.get("points").asString.split(",").map { it.toDouble() }
        assertEquals(centre.latitude, lat, 1e-6)
        assertEquals(centre.longitude, lon, 1e-6)
    }

    @Test fun editWithNoFenceSelectedOnTheOlderScreenKeepsTheListOpen() {
        val screen = legacyFences()
        // The seeded fences are one-point polygons to this screen, which draws and selects none of them.
        assertEquals(null, screen.currentFence)
        screen.binding.btEdit.performClick()
        screen.binding.etName.setText("School")
        screen.binding.btEdit.performClick()
        assertEquals(1, screen.mode)
    }

    /** A tap on the older screen's map at (x, y), far enough in time from the last to be no double tap. */
    private fun tapMap(screen: FenceActivity, x: Float, y: Float) {
        val map = screen.findViewById<TextureMapView>(R.id.X9)
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        AppRun.idle(400)
    }

    /** Starts a new polygon fence on the older screen and taps n points on its map. */
    private fun newPolygon(screen: FenceActivity, name: String, n: Int) {
        screen.binding.btNew.performClick()
        screen.binding.ibPolygon.performClick()
        screen.binding.etName.setText(name)
        for (i in 0 until n) tapMap(screen, 20f + 95f * (i % 4), 200f + 200f * (i / 4))
    }

    @Test fun aPolygonOnTheOlderScreenKeepsTenPointsWhenMoreAreTapped() {
        val screen = legacyFences()
        newPolygon(screen, "Yard", 11)
        screen.binding.btEdit.performClick()
        assertTrue(AppRun.waitFor { fence("Yard") != null })
        assertEquals(10, fence("Yard")!!.get("points").asString.split(";").size)
    }

    @Test fun aSavedPolygonFenceIsDrawnWhenTheOlderScreenOpens() {
        val screen = legacyFences()
        newPolygon(screen, "Yard", 3)
        screen.binding.btEdit.performClick()
        assertTrue(AppRun.waitFor { fence("Yard") != null })
        val again = AppRun.open(FenceActivity::class.java).also { AppRun.idle(500) }
        val overlays = com.baidu.mapapi.map.BaiduMap::class.java.getDeclaredField("overlays").apply { isAccessible = true }
            .get(again.findViewById<TextureMapView>(R.id.X9).map) as List<*>
        assertTrue(AppRun.waitFor { overlays.any { it is com.baidu.mapapi.map.Polygon } })
    }

    @Test fun threeTapsOfAPolygonOnTheOlderScreenShowOneShapeAndThreeVertexMarkers() {
        val screen = legacyFences()
        val overlays = com.baidu.mapapi.map.BaiduMap::class.java.getDeclaredField("overlays").apply { isAccessible = true }
            .get(screen.findViewById<TextureMapView>(R.id.X9).map) as List<*>
        val markers = overlays.count { it is com.baidu.mapapi.map.Marker }
        val shapes = overlays.count { it is com.baidu.mapapi.map.Polygon }
        newPolygon(screen, "Yard", 3)
        assertEquals(markers + 3, overlays.count { it is com.baidu.mapapi.map.Marker })
        assertEquals(shapes + 1, overlays.count { it is com.baidu.mapapi.map.Polygon })
    }

    @Test fun reloadsOnTheOlderScreenKeepOneCircleEntryPerFence() {
        val screen = legacyFences()
        screen.binding.btNew.performClick()
        screen.binding.etName.setText("School")
        screen.binding.btEdit.performClick()
        assertTrue(AppRun.waitFor { fence("School") != null })
        // The reload the screen runs after each add, update or delete. The stand-in answers on its
        // own thread, where the views can't be touched, so the list the fragment loads is handed
        // to the screen here, on the main thread.
        repeat(2) {
            FenceActivity.clearAndReload(screen)
            val fragment = screen.insideFragment!!
            assertTrue(AppRun.waitFor { fragment.fenceList.orEmpty().any { it.name == "School" } })
            screen.onFencesLoaded(fragment.fenceList)
        }
        assertEquals(1, screen.circleOverlays.size)
    }

    @Test fun theReloadAfterADangerFenceOnTheOlderScreenEnds() {
        val screen = legacyFences()
        screen.binding.btNew.performClick()
        screen.binding.rbDangerous.performClick()
        screen.binding.etName.setText("Road")
        screen.binding.btEdit.performClick()
        assertTrue(AppRun.waitFor { fence("Road") != null })
        // The reload the save runs (see above): its progress ends once the list is back.
        FenceActivity.clearAndReload(screen)
        assertTrue(AppRun.waitFor { !screen.progressDialog!!.isShowing })
    }
}
