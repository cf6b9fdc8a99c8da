/*
 * Shows recorded voice clips in a paged list and lets the user play, select, delete and share
 * them, and ask for the recording state. The list comes from RecordViewModel LiveData. Each
 * refresh, load-more or poll rebuilds the VoicePlayer playlist from the list rows, and the player
 * callbacks write playing and selected flags back into those rows. Edit mode is kept in
 * AppSession.pushTokenSaved: enterEditMode sets it, reset clears it, and it decides whether
 * tapping a row selects it or plays it. Sharing downloads each clip, collects the results through
 * VoiceHandler on the main looper, and opens the system share sheet once every download has
 * finished or failed.
 */
package com.valrevan.gps.module.record

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.databinding.FragmentVoiceBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.item.VoiceItem
import com.valrevan.gps.module.home.CommonTipsDialog
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.module.record.player.VoicePlayer
import com.valrevan.gps.module.record.player.VoicePlayerListener
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.CustomerServiceLauncher
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.DownloadManager
import com.valrevan.gps.util.RefreshTimer
import java.io.File
import java.lang.ref.WeakReference

/**
 * The fragment is its own click listener, timer tick listener and player listener, so
 * bindClickListeners registers this same instance for the header and bottom-bar buttons, the timer
 * and the player.
 */
class VoiceFragment : BaseFragment<FragmentVoiceBinding>(FragmentVoiceBinding::inflate), View.OnClickListener,
    RefreshTimer.TickListener,
    VoicePlayerListener {

    /**
     * Created in initView, so it is null before onViewCreated runs; every use goes through a safe
     * call.
     */
    private var player: VoicePlayer? = null
    /**
     * Counts downloads in the current share batch that have ended, whether they succeeded or
     * failed. VoiceHandler compares it with voices.size to tell when the batch is done.
     */
    private var downloadedCount: Int = 0
    /**
     * Last recording state received from voiceStateLiveData. A value of 0 makes
     * showVoiceCommandDialog disable the status icon and show the pending text.
     */
    private var voiceState: Int = 0
    /**
     * Row last played through playVoiceItem. When a different row is played, this one is
     * deselected and its repeatTimes is set back to 3.
     */
    private var selectedItem: VoiceItem? = null

    /**
     * Started in onResume and stopped in onDestroy; its tick arrives in onFinish.
     */
    private val idleTimer: RefreshTimer = RefreshTimer()
    private val viewModelLazy: RecordViewModel by viewModels()
    /**
     * Created lazily, on first use, in either a share or onDestroy.
     */
    private val handlerLazy: VoiceHandler by lazy {
        VoiceHandler(this)
    }

    /**
     * Default range shown in tvDate until the user picks dates: thirty days back through today,
     * both formatted as yyyy-MM-dd.
     */
    private var startDate: String = DateUtils.formatThirtyDaysAgo("yyyy-MM-dd")
    private var endDate: String = DateUtils.formatNow("yyyy-MM-dd")

    /**
     * Clips in the current share batch, not the player's playlist. The local variable with the
     * same name in updatePlayerList shadows this field.
     */
    private var voices: MutableList<Voice> = mutableListOf()
    /**
     * Files that downloaded successfully in the current batch; only these are shared.
     */
    private var shareFiles: MutableList<File> =
        mutableListOf()

    /**
     * Handles download results on the main looper, so shareFiles and downloadedCount change only
     * on that thread, whatever thread the download callbacks use. The fragment is held through a
     * WeakReference, and messages that arrive after it has been collected are ignored.
     */
    class VoiceHandler(fragment: VoiceFragment) : Handler(Looper.getMainLooper()) {
        private val viewRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = viewRef.get()
            if (fragment != null) {
                // 1000: download finished, 1001: download failed
                when (msg.what) {
                    1000 -> {
                        val file = msg.obj as File
                        fragment.shareFiles.add(file)
                        fragment.downloadedCount++
                    }

                    1001 -> {
                        fragment.downloadedCount++
                    }
                }
                // The batch ends when the ended downloads equal the batch size. Example: with 3
                // clips, 2 successes and 1 failure bring the count to 3, and two files are shared.
                // If every download fails, shareVoiceFiles returns without sharing.
                if (fragment.downloadedCount == fragment.voices.size) {
                    fragment.hideLoading()
                    fragment.shareVoiceFiles()
                }
            }
        }
    }

    /**
     * Order matters here: initView creates the player before bindClickListeners assigns its
     * callback and its sort direction.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // These observers follow this view's lifecycle.
        viewModelLazy.refreshData.observe(viewLifecycleOwner) {
            updateVoiceTitle()
            reset()
            updatePlayerList()
        }
        viewModelLazy.loadMoreData.observe(viewLifecycleOwner) {
            updateVoiceTitle()
            updatePlayerList()
        }
        viewModelLazy.voiceStateLiveData().observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // A failed result, or one that does not hold a VioceState, leaves the icon and
                // text unchanged.
                val vs = it.getOrNull() as? VioceState ?: return@observe
                viewBinding.apply {
                    voiceState = vs.vioceState
                    val isOpen = viewModelLazy.isRecordingState(voiceState)
                    // Whether the icon is enabled and whether it looks selected come from two
                    // separate view-model checks on the same state value.
                    ivVoiceStatus.isEnabled = viewModelLazy.isVoiceAllowed(voiceState)
                    ivVoiceStatus.isSelected = isOpen
                    tvVoiceStatus.isSelected = isOpen
                    tvVoiceStatus.text = viewModelLazy.getVoiceStateText(voiceState)
                }
            }
        }
        // After a delete-all succeeds, the first page is reloaded and edit mode is left. On
        // failure, only the loading view is hidden.
        viewModelLazy.delAllVoiceResult().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.isSuccess) {
                ToastUtils.showLong(R.string.delete_success)
                viewModelLazy.loadData(false, false)
                reset()
            }
        }
        viewModelLazy.pollingData.observe(viewLifecycleOwner) {
            updateVoiceTitle()
            updatePlayerList()
        }
        viewModelLazy.delVoiceResult().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.isSuccess) {
                ToastUtils.showLong(R.string.delete_success)
                // Reloading and resetting keeps the playlist and the selection in step with the
                // shortened list.
                viewModelLazy.loadData(false, false)
                reset()
            } else {
                ToastUtils.showLong(it.exceptionOrNull()?.message)
            }
        }
        // The event carries two yyyy-MM-dd strings, start first and end second. The start is
        // widened to 00:00:00 and the end to 23:59:59 before conversion, so both whole days fall
        // inside the range.
        EventBus.observe<List<String>>(this, "date_event") {
            viewBinding.tvDate.text = "${it[0]} ~ ${it[1]}"
            val startTime = DateUtils.toUtcString("${it[0]} 00:00:00")
            val endTime = DateUtils.toUtcString("${it[1]} 23:59:59")
            viewModelLazy.setTimeRange(startTime, endTime)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        player = VoicePlayer(requireContext())
        viewBinding.apply {
            // The list pulls its pages from the view model, with pull-to-refresh and load-more
            // both enabled.
            viewRecycler.setup(XRecyclerView.Builder().setEmptyImage(R.drawable.ic_empty_record)
                .setEmptyText(getString(R.string.no_record_data)).setViewModel(viewModelLazy)
                .setRefreshEnabled(true).setLoadMoreEnabled(true)
                .setOnItemClickListener(object : XRecyclerView.ItemClickListener {
                    override fun onItemClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ViewData<*>,
                        position: Int,
                        id: Long
                    ) {
                        if (viewData is VoiceItem) {
                            // In edit mode a tap only toggles the row's selection, for a later
                            // delete or share. Outside edit mode the tap plays or stops the clip.
                            if (AppSession.pushTokenSaved) {
                                viewData.value.selected = !viewData.value.selected
                                viewRecycler.updateViewData(viewData)
                            } else {
                                playVoiceItem(viewData)
                            }
                        }
                    }
                }).setOnItemChildClickListener(object : XRecyclerView.ItemEventListener {
                    override fun onItemChildClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ViewData<*>,
                        position: Int,
                        id: Long,
                        data: Any?
                    ) {
                        if (viewData is VoiceItem) {
                            when (view.id) {
                                R.id.iv_delete -> {
                                    // Deletes just this clip. The delVoiceResult observer reports
                                    // the outcome and reloads the list.
                                    viewModelLazy.deleteVoices(viewData.value.voiceId!!)
                                }

                                R.id.iv_share -> {
                                    showLoading()
                                    // The clip goes to the head of voices, and the handler shares
                                    // once downloadedCount reaches voices.size.
                                    voices.add(0, viewData.value)
                                    downloadVoice(viewData.value)
                                }

                                R.id.iv_more -> {
                                    showItemMenu(view, viewData)
                                }

                                R.id.iv_play -> {
                                    // Play and pause act only on a row that a tap has already
                                    // selected.
                                    if (viewData.value.selected) {
                                        player?.togglePlay(viewData.value)
                                    }
                                }
                            }
                        }
                    }
                })
            )
            // Shows the default range until a date_event replaces it.
            tvDate.text = "$startDate ~ $endDate"
            showRecordTips()
            showGuide()
        }
        EventBus.observe<Voice>(this, "record_progress") {
            // The player seeks to the clip's sortIndex, and the row is then redrawn from a new
            // VoiceItem wrapping the posted clip.
            player?.seekToProgress(it.sortIndex)
            viewBinding.viewRecycler.updateViewData(VoiceItem(it))
        }
        EventBus.observe<Voice>(this, "record_cur_progress") {
            viewBinding.viewRecycler.updateViewData(VoiceItem(it))
        }
        // Mirrors a play state posted elsewhere onto the player, without touching the rows.
        EventBus.observe<Boolean>(this, "record_play_state") {
            player?.setPlaying(it)
        }
        EventBus.observeAction(this, "record_success") {
            AppUtils.showToast(requireContext(), getString(R.string.record_success), R.drawable.ic_toast_success)
            // A new recording triggers a reload of the first page and leaves edit mode.
            viewModelLazy.loadData(false, false)
            reset()
        }
    }

    private fun bindClickListeners() {
        viewBinding.apply {
            ivPlayAll.setOnClickListener(this@VoiceFragment)
            ivCalendar.setOnClickListener(this@VoiceFragment)
            ivEdit.setOnClickListener(this@VoiceFragment)
            tvCancelOperate.setOnClickListener(this@VoiceFragment)
            btnDel.setOnClickListener(this@VoiceFragment)
            btnShare.setOnClickListener(this@VoiceFragment)
            btnDelAll.setOnClickListener(this@VoiceFragment)
            ivVoiceStatus.setOnClickListener(this@VoiceFragment)
            ivRobot.setOnClickListener(this@VoiceFragment)
            // Sends the sort direction to the view model, then copies the view model's resulting
            // isAscending onto the player so playback order matches the list.
            cbSort.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModelLazy.setSortOrder(isChecked)
                player?.ascending = viewModelLazy.isAscending
            }
        }
        idleTimer.setTickListener(this@VoiceFragment)
        // Needs the player from initView; without it, onPlayStart, onPlayStop and onPlayComplete
        // would never be called.
        player?.callback = this
    }

    override fun onDestroy() {
        idleTimer.stopCallbacks()
        // Dropping queued messages stops download results from opening a share sheet after the
        // fragment is destroyed.
        handlerLazy.removeCallbacksAndMessages(null)
        // Clears the edit-mode flag so it does not carry over to the next time the screen opens.
        AppSession.pushTokenSaved = false
        player?.release()
        super.onDestroy()
    }

    private fun updateVoiceTitle() {
        viewBinding.apply {
            // The count is the number of rows currently loaded in the list, so it grows as more
            // pages load.
            tvVoiceSize.text = "${getString(R.string.voice_list)}(${getVoiceCount()})"
        }
    }

    /**
     * Leaves edit mode: stops playback, clears every row's selected and playing flags, and brings
     * back the bottom bar and the right-side views.
     */
    private fun reset() {
        AppSession.pushTokenSaved = false
        player?.stopPlayback()
        clearSelection()
        viewBinding.apply {
            viewBottom.visibility = View.VISIBLE
            viewOperate.visibility = View.GONE
            tvCancelOperate.visibility = View.GONE
            viewRight.visibility = View.VISIBLE
        }
        // Posts false on play_event so listeners know nothing is playing any more.
        EventBus.post("play_event", false)
    }

    private fun enterEditMode() {
        // From now on, row taps toggle selection instead of playing.
        AppSession.pushTokenSaved = true
        player?.stopPlayback()
        EventBus.post("play_event", false)
        viewBinding.apply {
            viewBottom.visibility = View.GONE
            viewOperate.visibility = View.VISIBLE
            tvCancelOperate.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the space of the right-side views in the layout.
            viewRight.visibility = View.INVISIBLE
            // Redraws every row after the edit-mode flag changes.
            viewRecycler.notifyDataChanged()
        }
    }

    private fun getVoiceCount(): Int {
        return viewBinding.viewRecycler.getViewDataSize()
    }

    /**
     * Joins the voiceId of every selected row, each preceded by a comma. Example: selected ids 7
     * and 9 give ",7,9", and no selection gives an empty string, which onClick treats as nothing
     * to delete.
     */
    private fun getSelectedVoiceIds(): String {
        val viewData = viewBinding.viewRecycler.getViewData()
        var voiceIds = ""
        for (vd in viewData) {
            if (vd is VoiceItem && vd.value.selected) {
                voiceIds += "," + vd.value.voiceId
            }
        }
        return voiceIds
    }

    private fun showVoiceCommandDialog() {
        // The lambda passed to the dialog queries the recording state again.
        val dialog = VoiceCommandDialog(voiceState, 0, false) {
            viewModelLazy.queryVoiceState()
        }
        dialog.showNow(childFragmentManager, "RecordCommandDialog")
        viewBinding.apply {
            // While the state is 0, the icon is disabled and the pending text is shown right after
            // the dialog opens, until a new state arrives through voiceStateLiveData.
            if (voiceState == 0) {
                ivVoiceStatus.isEnabled = false
                tvVoiceStatus.text = com.blankj.utilcode.util.StringUtils.getString(R.string.voice_state_pending)
            }
        }
    }

    private fun updatePlayerList() {
        val viewData = viewBinding.viewRecycler.getViewData()
        val voices = mutableListOf<Voice>()
        for (vd in viewData) {
            if (vd is VoiceItem) {
                voices.add(vd.value)
            }
        }
        // The player gets a new list of the clips from every VoiceItem row, in list order; other
        // row types are skipped.
        player?.playlist = ArrayList(voices)
    }

    private fun clearSelection() {
        viewBinding.apply {
            val viewData = viewRecycler.getViewData()
            for (vd in viewData) {
                if (vd is VoiceItem) {
                    vd.value.selected = false
                    vd.value.playing = false
                }
            }
            // One full redraw after every flag has been cleared.
            viewRecycler.notifyDataChanged()
        }
    }

    private fun highlightPlaying(voice: Voice?) {
        viewBinding.apply {
            var playingItemData: VoiceItem? = null
            val viewData = viewRecycler.getViewData()
            for (vd in viewData) {
                if (vd is VoiceItem) {
                    // Exactly the rows whose voiceId matches the clip are marked as playing; every
                    // other row is cleared, so only that clip shows as playing.
                    vd.value.playing = voice?.voiceId == vd.value.voiceId
                    if (voice?.voiceId == vd.value.voiceId) {
                        playingItemData = vd
                    }
                }
            }
            viewRecycler.notifyDataChanged()
            // Scrolls the list to the playing row.
            viewRecycler.scrollToViewData(playingItemData)
        }
    }

    fun playVoiceItem(viewData: VoiceItem) {
        // The tapped row's selection is toggled before the player is asked to play or stop it.
        viewData.value.selected = !viewData.value.selected
        // Switching to a different row deselects the previous one and sets its repeatTimes back to
        // 3.
        if (selectedItem != viewData) {
            selectedItem?.value?.selected = false
            selectedItem?.value?.repeatTimes = 3
            selectedItem = viewData
        }
        player?.playOrStop(viewData.value)
    }

    private fun downloadVoice(bean: Voice?) {
        if (bean == null || TextUtils.isEmpty(bean.url)) {
            ToastUtils.showLong(R.string.download_failed)
            // A clip with no URL still counts as ended, so the batch can still finish.
            handlerLazy.sendEmptyMessage(1001)
        } else {
            // The recording time is formatted as yyyy-MM-dd HH:mm:ss, and then its dashes, colons
            // and space are removed, which leaves a 14-digit yyyyMMddHHmmss string.
            val fileTime = DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", bean.recTime)
                .replace("-", "")
                .replace(":", "")
                .replace(" ", "")
            // The file name is the user id, an ampersand and that 14-digit time.
            val fileName = AppSession.userId + "&" + fileTime
            downloadVoiceFile(bean.url!!, fileName)
        }
    }

    private fun downloadVoiceFile(downloadUrl: String, fileName: String) {
        // Files are saved under a voices folder in the app's internal files directory.
        val saveDirPath = requireActivity().filesDir.absolutePath + "/voices"
        DownloadManager.getInstance().download(downloadUrl, saveDirPath, fileName, object : DownloadManager.DownloadCallback() {
            override fun onFailure() {
                // A failure posts 1001, so the batch count still goes up.
                handlerLazy.sendEmptyMessage(1001)
            }

            override fun onProgress(progress: Int) {
            }

            override fun onSuccess(file: File) {
                // The downloaded file travels in the message, so only the handler adds it to
                // shareFiles.
                val message = Message.obtain().apply {
                    what = 1000
                    obj = file
                }
                handlerLazy.sendMessage(message)
            }
        })
    }

    private fun shareSelectedVoices() {
        // Starts a fresh batch: earlier clips, files and counts are discarded.
        voices.clear()
        shareFiles.clear()
        downloadedCount = 0
        var count = 0
        val viewData = viewBinding.viewRecycler.getViewData()
        for (vd in viewData) {
            if (vd is VoiceItem) {
                if (vd.value.selected) {
                    count++
                    voices.add(vd.value)
                }
            }
        }
        // With no selection a hint is shown. With more than 10 selected clips only the limit toast
        // is shown and nothing is downloaded. Otherwise each selected clip is downloaded in list
        // order.
        if (count == 0) {
            ToastUtils.showLong(R.string.please_select_voice)
            return
        } else if (count > 10) {
            ToastUtils.showLong(getString(R.string.share_limit_exceeded))
        } else {
            showLoading()
            for (voice in voices) {
                downloadVoice(voice)
            }
        }
    }

    private fun shareVoiceFiles() {
        if (shareFiles.size == 0) {
            return
        }
        // Two or more files use ACTION_SEND_MULTIPLE with a list of content URIs; a single file
        // uses ACTION_SEND with one stream.
        if (shareFiles.size > 1) {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                // 设置来意和分享类型
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "audio/mp3"
                val uris = ArrayList<Uri>()
                for (voiceFile in shareFiles) {
                    // Each file is exposed as a content URI through the FileProvider registered
                    // under the package name plus ".fileProvider". FLAG_GRANT_READ_URI_PERMISSION
                    // lets the chosen app read it.
                    val uri = FileProvider.getUriForFile(
                        requireContext(), com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileProvider",
                        File(voiceFile.absolutePath)
                    )
                    uris.add(uri)
                }
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            startActivity(Intent.createChooser(shareIntent, "Share"))
        } else {
            val voiceFile = shareFiles[0]
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // 设置来意和分享类型
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "audio/mp3"
                putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        requireContext(), com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileProvider",
                        File(voiceFile.absolutePath)
                    )
                )
            }
            startActivity(Intent.createChooser(shareIntent, "Share"))
        }
        // Clears the batch so the next share starts counting from zero.
        voices.clear()
        shareFiles.clear()
        downloadedCount = 0
    }


    private fun showRecordTips() {
        // Skipped when the key_voice preference is already true.
        if (PreferenceStore.getBoolean("key_voice")) {
            return
        }
        val dialog = RecordTipsDialog()
        dialog.showNow(childFragmentManager, "RecordTipsDialog")
        // Once shown, the tips dialog cannot be dismissed by back press or by a tap outside it.
        dialog.isCancelable = false
    }

    private fun showGuide() {
        viewBinding.apply {
            // The guide runs only when the hosting activity is a VoiceActivity that returns a
            // setting view; in any other case nothing is shown.
            val settingView = if (activity is VoiceActivity) (activity as VoiceActivity).getSettingView() else null
            settingView?.let {
                val commandGuideComponent = com.app.hubert.guide.model.HighlightOptions.Builder()
                    .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.guide_voice_setting, Gravity.BOTTOM) {
                        override fun offsetMargin(marginInfo: com.app.hubert.guide.model.RelativeGuide.MarginInfo, viewGroup: ViewGroup, view: View) {
                            marginInfo.leftMargin = 0
                        }

                        override fun onLayoutInflated(view: View) {
                        }
                    }).setOnHighlightDrewListener { canvas, rectF ->
                        val paint = Paint()
                        paint.isAntiAlias = true
                        val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        paint.xfermode = porterDuffXfermode
                        // PorterDuff CLEAR erases the overlay pixels inside the rounded rectangle,
                        // so the highlighted view shows through.
                        canvas.drawRoundRect(rectF, 10f, 10f, paint)
                    }.build()

                val calendarGuideComponent = com.app.hubert.guide.model.HighlightOptions.Builder()
                    .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.guide_voice_calendar, Gravity.BOTTOM) {
                        override fun onLayoutInflated(view: View) {

                        }
                    }).setOnHighlightDrewListener { canvas, rectF ->
                        val paint = Paint()
                        paint.isAntiAlias = true
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        canvas.drawRoundRect(rectF, 10f, 10f, paint)
                    }.build()

                val commandStatusGuideComponent = com.app.hubert.guide.model.HighlightOptions.Builder()
                    .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.guide_voice_status, Gravity.TOP) {
                        override fun offsetMargin(marginInfo: com.app.hubert.guide.model.RelativeGuide.MarginInfo, viewGroup: ViewGroup, view: View) {
                            // The guide view is measured with UNSPECIFIED specs so that
                            // measuredWidth is valid before layout.
                            view.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            // Shifts the guide left by half its own width and right by half the
                            // status icon's width. Example: leftMargin 100, guide width 200 and
                            // icon width 40 give 100 − 100 + 20 = 20.
                            marginInfo.leftMargin = marginInfo.leftMargin - view.measuredWidth / 2 + ivVoiceStatus.width / 2
                        }

                        override fun onLayoutInflated(view: View) {
                        }
                    }).setOnHighlightDrewListener { canvas, rectF ->
                        val paint = Paint()
                        paint.isAntiAlias = true
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        canvas.drawRoundRect(rectF, 10f, 10f, paint)
                    }.build()

                // Three pages in turn highlight the setting view, the top bar and the status icon,
                // each with the same tip layout.
                com.app.hubert.guide.NewbieGuide.with(this@VoiceFragment).setLabel("guide_voice_with_common")
                    .addGuidePage(
                        com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLightWithOptions(
                                settingView,
                                com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                                15,
                                8,
                                commandGuideComponent
                            )
                            .setLayoutRes(R.layout.guide_voice_tip, R.id.guide_close)
                            .setOnLayoutInflatedListener { view, controller ->
                                val tvKnow: TextView = view.findViewById(R.id.tv_guide_know)
                                // Each page turns off closing by a tap anywhere, so the page
                                // closes only through its own close controls.
                                tvKnow.setOnClickListener { controller.remove() }
                            }.setEverywhereCancelable(false))
                    .addGuidePage(
                        com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLightWithOptions(
                                viewTop,
                                com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                                15,
                                8,
                                calendarGuideComponent
                            )
                            .setLayoutRes(R.layout.guide_voice_tip, R.id.guide_close)
                            .setOnLayoutInflatedListener { view, controller ->
                                val tvKnow: TextView = view.findViewById(R.id.tv_guide_know)
                                tvKnow.setOnClickListener { controller.remove() }
                            }.setEverywhereCancelable(false))
                    .addGuidePage(
                        com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLightWithOptions(
                                ivVoiceStatus,
                                com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                                15,
                                8,
                                commandStatusGuideComponent
                            )
                            .setLayoutRes(R.layout.guide_voice_tip, R.id.guide_close)
                            .setOnLayoutInflatedListener { view, controller ->
                                val tvKnow: TextView = view.findViewById(R.id.tv_guide_know)
                                tvKnow.setOnClickListener { controller.remove() }
                            }.setEverywhereCancelable(false))
                    .show()
            }
        }
    }

    private fun showCalendarDialog() {
        val calendarDialog = CalendarDialog()
        calendarDialog.showNow(childFragmentManager, "CalendarDialog")
    }

    override fun onPlayStart(voice: Voice?) {
        if (voice != null) {
            highlightPlaying(voice)
            // The old state is read before state is set to 1. A clip that was at 0 is marked as
            // read through the view model once, and the next play sees 1 and skips that call.
            val preState = voice.state
            voice.state = 1
            if (preState == 0) {
                val vioceId = voice.voiceId
                if (vioceId != null) {
                    viewModelLazy.markAsRead(vioceId)
                }
            }
            // Tells listeners that playback has started.
            EventBus.post("play_event", true)
        }
    }

    override fun onPlayStop(voice: Voice?) {
        if (voice != null) {
            // Redraws the stopped clip's row from a new VoiceItem that wraps it.
            viewBinding.viewRecycler.updateViewData(VoiceItem(voice))
        }
    }

    override fun onPlayComplete(voice: Voice?) {
        if (voice != null) {
            // When a clip finishes, every row's selected and playing flags are cleared, and
            // play_event reports false.
            clearSelection()
            EventBus.post("play_event", false)
        }
    }

    fun showItemMenu(view: View?, viewData: VoiceItem) {
        // A quick-action popup with 56 dp items, a shadow, and a 20 dp gap kept from the screen
        // edges.
        QMUIPopups.quickAction(
            requireContext(),
            QMUIDisplayHelper.dp2px(requireContext(), 56),
            QMUIDisplayHelper.dp2px(requireContext(), 56)
        )
            .shadow(true)
            .skinManager(QMUISkinManager.defaultInstance(requireContext()))
            .edgeProtection(QMUIDisplayHelper.dp2px(requireContext(), 20))
            .addAction(
                QMUIQuickAction.Action()
                    .icon(R.drawable.ic_share).text(getString(R.string.share))
                    .onClick { action, what, extra ->
                        action.dismiss()
                        showLoading()
                        // Same one-clip share path as the row's share icon.
                        voices.add(0, viewData.value)
                        downloadVoice(viewData.value)
                    }
            )
            .addAction(
                QMUIQuickAction.Action()
                    .icon(R.drawable.ic_delete).text(getString(R.string.delete))
                    .onClick { action, what, extra ->
                        action.dismiss()
                        showLoading()
                        // Shows loading first; the delVoiceResult observer hides it again.
                        viewModelLazy.deleteVoices(viewData.value.voiceId!!)
                    }
            )
            .show(view!!)
    }

    override fun onFinish() {
        // On each timer tick, the recording state is queried again and the latest clip is fetched;
        // results arrive through voiceStateLiveData and pollingData.
        viewModelLazy.queryVoiceState()
        viewModelLazy.fetchLatestVoice()
    }

    override fun onClick(view: View?) {
        viewBinding.apply {
            if (view?.id == ivPlayAll.id) {
                player?.playEdge()
            } else if (view?.id == ivEdit.id) {
                enterEditMode()
            } else if (view?.id == tvCancelOperate.id) {
                reset()
            } else if (view?.id == ivCalendar.id) {
                showCalendarDialog()
            } else if (view?.id == ivVoiceStatus.id) {
                showVoiceCommandDialog()
            } else if (view?.id == btnDel.id) {
                // Batch delete sends the comma-joined ids built by getSelectedVoiceIds.
                val selectedVoiceIds = getSelectedVoiceIds()
                if (selectedVoiceIds.isNotEmpty()) {
                    showLoading()
                    viewModelLazy.deleteVoices(selectedVoiceIds)
                } else {
                    ToastUtils.showLong(R.string.please_select_delete_voice)
                }
            } else if (view?.id == btnShare.id) {
                shareSelectedVoices()
            } else if (view?.id == btnDelAll.id) {
                DeviceFunctionDispatcher.showTipsDialog(
                    requireActivity(),
                    object : CommonTipsDialog.ConfirmListener {
                        override fun onConfirm() {
                            showLoading()
                            // Runs only after the user confirms the tips dialog; delAllVoiceResult
                            // handles the result.
                            viewModelLazy.deleteAll(0)
                        }
                    })
            } else if (view?.id == ivRobot.id) {
                CustomerServiceLauncher.openCustomerService(context)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Starts the timer with 5 each time the fragment resumes; onDestroy is where it is
        // stopped.
        idleTimer.start(5)
    }
}
