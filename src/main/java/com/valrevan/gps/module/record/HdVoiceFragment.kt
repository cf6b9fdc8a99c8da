/*
 * A list fragment tied to a VoicePlayer. The XRecyclerView pages rows through the view model, and
 * each refresh or load-more rebuilds the player's playlist from the VoiceItem rows now shown. The
 * player's callbacks redraw the list so rows can show the playing state, and "play_event" is
 * posted as true on a start and false on a completion. The player is built in onViewCreated and
 * released in onDestroy.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.databinding.FragmentXrecyclerBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.item.VoiceItem
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.module.record.player.VoicePlayer
import com.valrevan.gps.module.record.player.VoicePlayerListener
import com.valrevan.gps.util.DateUtils

/**
 * The high-quality recordings tab of VoiceActivity. HdVoiceViewModel pages the recordings of
 * voiceQuality 1 for the range picked in the calendar; a tap plays or stops one.
 */
class HdVoiceFragment : BaseFragment<FragmentXrecyclerBinding>(FragmentXrecyclerBinding::inflate),
    VoicePlayerListener {

    private val viewModel: HdVoiceViewModel by viewModels()
    /**
     * Nullable because it is only built once the view exists; before that every ?. call here does
     * nothing.
     */
    private var player: VoicePlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = VoicePlayer(requireContext())
        // Routes onPlayStart, onPlayStop and onPlayComplete back to this fragment.
        player?.callback = this
        viewBinding.viewRecycler.setup(XRecyclerView.Builder().setEmptyImage(R.drawable.ic_empty_record)
            .setEmptyText(getString(R.string.no_record_data)).setViewModel(viewModel)
            .setRefreshEnabled(true).setLoadMoreEnabled(true)
            .setOnItemClickListener(object : XRecyclerView.ItemClickListener {
                override fun onItemClick(
                    parent: RecyclerView,
                    view: View,
                    viewData: ViewData<*>,
                    position: Int,
                    id: Long
                ) {
                    // Only VoiceItem rows play; a tap on any other kind of row is ignored.
                    if (viewData is VoiceItem) {
                        player?.playOrStop(viewData.value)
                    }
                }
            }))
        // Both results rebuild the playlist, so rows appended by paging become playable as well.
        viewModel.refreshData.observe(viewLifecycleOwner) { updatePlaylist() }
        viewModel.loadMoreData.observe(viewLifecycleOwner) { updatePlaylist() }
        // The same range event as VoiceFragment, widened to whole days.
        EventBus.observe<List<String>>(this, "date_event") {
            // Expects at least two dates. The first is moved to 00:00:00 and the second to
            // 23:59:59, so a range with the same day at both ends covers that whole day.
            viewModel.setTimeRange(
                DateUtils.toUtcString("${it[0]} 00:00:00"),
                DateUtils.toUtcString("${it[1]} 23:59:59")
            )
        }
    }

    /**
     * Copies the Voice of every VoiceItem row, in list order, into a new list.
     */
    private fun updatePlaylist() {
        val voices = ArrayList<Voice>()
        for (vd in viewBinding.viewRecycler.getViewData()) {
            if (vd is VoiceItem) {
                voices.add(vd.value)
            }
        }
        player?.playlist = voices
        // The view model's ascending flag is handed over with each new list, so the player sees
        // the same order the list uses.
        player?.ascending = viewModel.ascending
    }

    override fun onPlayStart(voice: Voice?) {
        // A null voice causes no redraw and posts no event.
        if (voice != null) {
            viewBinding.viewRecycler.notifyDataChanged()
            EventBus.post("play_event", true)
        }
    }

    override fun onPlayStop(voice: Voice?) {
        if (voice != null) {
            viewBinding.viewRecycler.notifyDataChanged()
        }
    }

    override fun onPlayComplete(voice: Voice?) {
        if (voice != null) {
            viewBinding.viewRecycler.notifyDataChanged()
            // Stopping posts nothing; only a start (true) and a completion (false) are broadcast.
            EventBus.post("play_event", false)
        }
    }

    override fun onDestroy() {
        // Releases the player before the fragment itself is torn down.
        player?.release()
        super.onDestroy()
    }
}
