/*
 * Collects the inputs for a behaviour interpretation: a video uri plus a scene, pet status and
 * video object picked from server dictionaries. On creation, three dictionaries are fetched one
 * after another and kept in private maps from display name to code. State holds only the key lists
 * as options and the chosen names. Starting interpretation looks each chosen name up in its map
 * and sends the codes with the uri in a navigation effect. A dictionary whose fetch fails becomes
 * an empty map, so its option list is empty and no error is shown.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.DictionaryTree
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.LocaleUtils
import kotlinx.coroutines.launch

class BehaviorNextViewModel : BaseViewModel<BehaviorNextState, BehaviorIntent, AnalysisNavigation>(BehaviorNextState()) {
    /**
     * Display name to submitted code; filled once by loadAllDictionaries and read when
     * interpretation starts.
     */
    private var petStatusMap: Map<String, String> = emptyMap()
    private var videoObjectMap: Map<String, String> = emptyMap()
    private var sceneMap: Map<String, String> = emptyMap()

    /**
     * Runs once per instance, so the dictionaries are not refetched on later intents.
     */
    init {
        viewModelScope.launch {
            loadDictionaries()
        }
    }

    private fun reduceSceneSelected(intent: BehaviorIntent.SelectPetStatus, current: BehaviorNextState): BehaviorNextState {
        return current.copy(selectedPetStatus = intent.value)
    }

    private fun reduceVideoSelected(intent: BehaviorIntent.SelectVideoObject, current: BehaviorNextState): BehaviorNextState {
        return current.copy(selectedVideoObject = intent.value)
    }

    private fun reduceLoading(current: BehaviorNextState): BehaviorNextState {
        return current.copy(isLoading = true)
    }

    /**
     * Option order follows map insertion order, which is the order of the dictionary's children.
     */
    private fun reduceOptions(current: BehaviorNextState): BehaviorNextState {
        return current.copy(
            isLoading = false,
            sceneOptions = sceneMap.keys.toList(),
            petStatusOptions = petStatusMap.keys.toList(),
            videoObjectOptions = videoObjectMap.keys.toList()
        )
    }

    override suspend fun onIntent(intent: BehaviorIntent) {
        when (intent) {
            is BehaviorIntent.SetVideoUri -> updateState { reducePetSelected(intent, it) }
            is BehaviorIntent.SelectScene -> updateState { reduceStatusSelected(intent, it) }

            is BehaviorIntent.SelectPetStatus -> updateState { reduceSceneSelected(intent, it) }

            is BehaviorIntent.SelectVideoObject -> updateState { reduceVideoSelected(intent, it) }

            // Going back to upload again is handled by the page through a navigation effect.
            BehaviorIntent.ClickRetryUpload -> sendEffect(AnalysisNavigation.NavigateBack)
            BehaviorIntent.ClickStartInterpretation -> {
                val current = stateFlow.value
                // A blank uri stops here with a toast and no navigation.
                if (current.videoUri.isBlank()) {
                    sendEffect(AnalysisNavigation.ShowToast())
                    return
                }
                // A name that is not in the map, for example because nothing was chosen or that
                // dictionary failed to load, yields an empty code.
                val sceneCode = sceneMap[current.selectedScene].orEmpty()
                val petStatusCode = petStatusMap[current.selectedPetStatus].orEmpty()
                val videoObjectCode = videoObjectMap[current.selectedVideoObject].orEmpty()
                sendEffect(
                    AnalysisNavigation.NavigateAnalysisLoading(
                        videoUri = current.videoUri,
                        sceneValue = sceneCode,
                        petStatusValue = petStatusCode,
                        videoObjectValue = videoObjectCode
                    )
                )
            }
        }
    }

    private fun reduceStatusSelected(intent: BehaviorIntent.SelectScene, current: BehaviorNextState): BehaviorNextState {
        return current.copy(selectedScene = intent.value)
    }

    private fun reducePetSelected(intent: BehaviorIntent.SetVideoUri, current: BehaviorNextState): BehaviorNextState {
        return current.copy(videoUri = intent.videoUri)
    }

    private suspend fun loadDictionaries() {
        loadAllDictionaries()
    }

    private suspend fun loadAllDictionaries() {
        // The fetches run one after another, and isLoading stays true until all three have
        // returned.
        updateState { reduceLoading(it) }
        val languageCode = LocaleUtils.getLanguageCode()
        sceneMap = fetchDictionary("AI_BEHAVIOR_SCENE", languageCode)
        petStatusMap = fetchDictionary("PET_STATUS", languageCode)
        videoObjectMap = fetchDictionary("VIDEO_OBJECT", languageCode)
        updateState { reduceOptions(it) }
    }

    private suspend fun fetchDictionary(code: String, languageCode: String): Map<String, String> {
        val result = NetworkApi.getDictionaryByCode(code, languageCode)
        // A failed request yields null here, and that null becomes an empty map.
        return result.getOrNull()?.toDictionaryMap().orEmpty()
    }

    // 有子节点时取子节点的 name -> value（value 为空时用 code），否则取自身
    private fun DictionaryTree.toDictionaryMap(): Map<String, String> {
        val values = this.childrenList.orEmpty()
        return if (values.isNotEmpty()) {
            // A child named "Calm" with a blank value and code "c1" maps to "Calm" to "c1"; a
            // child with no usable name, or with neither a value nor a code, is dropped, and if
            // two children share a name, the later one wins in toMap.
            values.mapNotNull { item ->
                val key = item.name?.takeIf { it.isNotBlank() }
                val value = item.value?.takeIf { it.isNotBlank() } ?: item.code?.takeIf { it.isNotBlank() }
                if (key != null && value != null) key to value else null
            }.toMap()
        } else {
            // A node without children becomes a one-entry map of itself, under the same name and
            // value rules.
            val key = this.name?.takeIf { it.isNotBlank() }
            val value = this.value?.takeIf { it.isNotBlank() } ?: this.code?.takeIf { it.isNotBlank() }
            if (key != null && value != null) mapOf(key to value) else emptyMap()
        }
    }

    companion object

}
