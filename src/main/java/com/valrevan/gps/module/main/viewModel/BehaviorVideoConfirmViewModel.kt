/*
 * Stores the chosen video URI and turns close and confirm taps into one-shot effects, passing the
 * stored URI onward only when it is not blank.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.base.BaseViewModel

class BehaviorVideoConfirmViewModel:
    BaseViewModel<BehaviorVideoConfirmState, BehaviorVideoEvent, VideoConfirmEffect>(BehaviorVideoConfirmState()) {

    private fun BehaviorVideoConfirmState.applyVideoUrl(intent: BehaviorVideoEvent.SetVideo): BehaviorVideoConfirmState {
        return this.copy(videoUri = intent.videoUri)
    }

    override suspend fun onIntent(intent: BehaviorVideoEvent) {
        when (intent) {
            is BehaviorVideoEvent.SetVideo -> {
                updateState { applyVideoUrl(intent) }
            }

            BehaviorVideoEvent.ClickClose -> {
                sendEffect(VideoConfirmEffect.ClosePage)
            }

            BehaviorVideoEvent.ClickConfirm -> {
                // isBlank also rejects a URI of only spaces, so SetVideo must have supplied a real
                // value before ClickConfirm can navigate.
                if (state.videoUri.isBlank()) {
                    sendEffect(VideoConfirmEffect.ShowToast("视频地址为空"))
                } else {
                    sendEffect(VideoConfirmEffect.NavigateNext(state.videoUri))
                }
            }
        }
    }
}
