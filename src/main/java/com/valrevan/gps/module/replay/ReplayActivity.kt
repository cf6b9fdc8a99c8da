/*
 * Hosts the replay screen, a Compose view driven by ReplayViewModel that creates and releases its
 * own map view. The activity keeps the current MapDelegateView in one field and forwards its
 * lifecycle, low-memory and zoom callbacks to it, so each call does nothing while no view exists.
 * Actions go to the view model through sendIntent, and one-shot effects come back through
 * effectFlow. The device home marker is drawn only once the map reports it has loaded.
 */
package com.valrevan.gps.module.replay

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MembershipBenefitsActivity
import com.valrevan.gps.module.replay.screen.replayScreen
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.MapDelegateView
import com.valrevan.gps.widget.MapZoomView
import kotlinx.coroutines.launch

class ReplayActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeInflater), MapZoomView.MapCallBack, MapLoadedCallback {

    private val viewModel: ReplayViewModel by viewModels()
    /**
     * Set in createMapView, and cleared on release or destroy.
     */
    private var mapView: MapDelegateView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.composeView.setContent {
            ReplayComposeContent()
        }
        collectEvents()
    }

    override fun onResume() {
        super.onResume()
        // Initial data is requested on every resume, not only on first creation.
        viewModel.sendIntent(ReplayAction.FetchInitialData)
        mapView?.apply {
            // The cast assumes the state is always a ReplayUiState and throws otherwise. A
            // satellite map becomes map type 2, and anything else becomes 1.
            val isSatellite = (viewModel.stateFlow.value as ReplayUiState).isSatelliteMap
            setMapType(if (isSatellite) 2 else 1)
            resume()
        }
        refreshDeviceMarker()
    }

    override fun onPause() {
        mapView?.pause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        mapView?.start()
    }

    override fun onStop() {
        super.onStop()
        mapView?.stop()
    }

    override fun onDestroy() {
        // Dropping the view before super keeps later callbacks away from a destroyed map.
        mapView?.destroy()
        mapView = null
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.lowMemory()
    }

    override fun onMapLoaded() {
        // A refresh from onResume is skipped while the map is still loading, so this repeats it
        // once loading ends.
        refreshDeviceMarker()
    }

    override fun onMapZoomInClick() {
        mapView?.zoomIn()
    }

    override fun onMapZoomOutClick() {
        mapView?.zoomOut()
    }

    @Composable
    private fun ReplayComposeContent() {
        replayScreen(
            viewModel = viewModel,
            onBack = { finish() },
            createMapView = { createMapView(it) },
            releaseMapView = ::releaseMapDelegateView
        )
    }

    /**
     * The view is started and resumed here because onStart and onResume only reach the view held
     * in mapView, which was still null when they ran.
     */
    private fun createMapView(context: Context): MapDelegateView {
        val view = MapDelegateView(context).also {
            it.loadedCallback = this
        }
        mapView = view
        view.start()
        view.resume()
        return view
    }

    /**
     * The load callback is detached first so a late load cannot refresh a released view. The field
     * is cleared only if it still holds this instance, so a replacement created in between stays
     * tracked.
     */
    private fun releaseMapDelegateView(mapView: MapDelegateView) {
        mapView.loadedCallback = null
        mapView.pause()
        mapView.stop()
        mapView.destroy()
        if (this.mapView === mapView) {
            this.mapView = null
        }
    }

    private fun refreshDeviceMarker() {
        val view = mapView ?: return
        if (!view.isMapLoaded) return
        val device = AppSession.getCurrentDevice() ?: return
        // Drawing is deferred through the view's message queue, which is why updateDeviceMarker
        // checks its conditions again.
        view.post {
            updateDeviceMarker(view, device)
        }
    }

    private fun updateDeviceMarker(view: MapDelegateView, device: Device) {
        // By the time the posted action runs, the view may have been released or replaced, and
        // either case skips the draw.
        if (mapView !== view || !view.isMapLoaded) return
        view.createDeviceHomeMarker(false, device)
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            // Effects are collected only while the activity is at least STARTED, and collection
            // restarts on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectFlow.collect { effect ->
                    handleEvent(effect)
                }
            }
        }
    }

    private fun handleEvent(event: ReplayEffect) {
        when (event) {
            is ReplayEffect.ShowToastRes -> ToastUtils.showShort(event.resId)
            is ReplayEffect.ShowToast -> ToastUtils.showShort(event.message)
            is ReplayEffect.ZoomInMap -> mapView?.zoomIn()
            is ReplayEffect.ZoomOutMap -> mapView?.zoomOut()
            is ReplayEffect.OpenDatePicker -> {
                // The picker's result is routed by the effect's isStart flag.
                AppUtils.showDatePicker(this) {
                    dispatchSelectedResult(event, it)
                }
            }
            is ReplayEffect.OpenTimePicker -> {
                AppUtils.showTimePicker(this) {
                    dispatchSearchResult(event, it)
                }
            }
            is ReplayEffect.NavigateToDetail -> {
                Intent(this, ReplayDetailActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putString("startTime", event.startTime)
                    bundle.putString("endTime", event.endTime)
                    bundle.putBoolean("defaultLineMode", event.defaultLineMode)
                    // The times travel through AppSession rather than as Intent extras.
                    AppSession.setPendingBundle(bundle)
                    startActivity(this)
                }
            }
            is ReplayEffect.ShowMembershipDialog -> {
                DialogTips().setMessage(event.message)
                    .setConfirmText(getString(R.string.Yi))
                    .setConfirmListener { dialog, _ ->
                        openMembershipBenefits(dialog)
                    }.show(supportFragmentManager, "MembershipDialog")
            }
        }
    }

    private fun dispatchSelectedResult(
        event: ReplayEffect.OpenDatePicker,
        date: String
    ) {
        // An empty result sends nothing, and otherwise isStart chooses between the start date and
        // the end date.
        if (date.isEmpty()) return
        if (event.isStart) {
            viewModel.sendIntent(ReplayAction.SelectStartDate(date))
        } else {
            viewModel.sendIntent(ReplayAction.SelectEndDate(date))
        }
    }

    private fun dispatchSearchResult(
        event: ReplayEffect.OpenTimePicker,
        time: String
    ) {
        if (time.isEmpty()) return
        if (event.isStart) {
            viewModel.sendIntent(ReplayAction.SelectStartTime(time))
        } else {
            viewModel.sendIntent(ReplayAction.SelectEndTime(time))
        }
    }

    private fun openMembershipBenefits(dialog: Dialog) {
        startActivity(Intent(this, MembershipBenefitsActivity::class.java))
    }

    private companion object {
        /**
         * BaseActivity builds viewBinding with this inflater.
         */
        val LayoutComposeInflater: (LayoutInflater) -> LayoutComposeBinding =
            LayoutComposeBinding::inflate
    }
}
