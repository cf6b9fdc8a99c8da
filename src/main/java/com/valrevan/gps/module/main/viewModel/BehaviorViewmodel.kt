/*
 * Loads the selected pet's remaining count from the network into state; on a jump request it sends
 * a navigation effect carrying whatever count the state holds at that moment.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.RemainCount
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

class BehaviorViewmodel :
    BaseViewModel<BehaviorState, UploadAction, UploadEvent>(
        BehaviorState()
    ) {

    private fun BehaviorState.applyRemainCount(count: RemainCount?): BehaviorState {
        // A null response body sets remaining to 0 instead of keeping the previous value.
        return this.copy(remaining = count?.count ?: 0)
    }

    suspend fun fetchRemainCount() {
        val petId = AppSession.selectedPet?.petId ?: ""
        // Only success changes state, so after a failure remaining keeps its prior value and
        // JumpToUpload sends that value.
        NetworkApi.getRemainingCount(petId).onSuccess { count ->
            updateState { applyRemainCount(count) }
        }
    }

    override suspend fun onIntent(intent: UploadAction) {
        super.onIntent(intent)
        when (intent) {
            is UploadAction.LoadCount -> {
                fetchRemainCount()
            }

            is UploadAction.JumpToUpload -> {
                sendEffect(
                    UploadEvent.NavigateToUpload(
                        remaining = state.remaining
                    )
                )
            }
        }
    }

}
