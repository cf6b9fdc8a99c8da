package com.valrevan.gps.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base ViewModel 封装MVI协程
 *
 * Model - View - Intent。
 *
 * UI 分为两部分，一部分是有状态的 UI，一部分是无状态的 UI。
 *
 * 有状态的 UI。包含了所有需要在重建之后恢复的数据。
 * 无状态的 UI。表示纯粹的消费型事件，意思是类似 Toast 消息和页面导航等事件
 */
abstract class BaseViewModel<STATE : Any, INTENT, EFFECT>(
    initialState: STATE,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Both channels use the default buffered capacity, so trySend fails only when the buffer is
     * full or the channel is closed.
     */
    private val intentChannel = Channel<INTENT>(Channel.BUFFERED)
    private val effectChannel = Channel<EFFECT>(Channel.BUFFERED)
    val stateFlow = MutableStateFlow(initialState)

    /**
     * Secondary constructor for when savedStateHandle is not available
     */
    @Suppress("unused")
    constructor(initialState: STATE) : this(initialState, SavedStateHandle())

    /**
     * State view, data which needs to be saved and restored when process's recreated
     */
    val stateFlowView: StateFlow<STATE> = stateFlow.asStateFlow()

    /**
     * Effect view, UI-related data which is consumed by UI only (e.g. Toast message, navigation)
     */
    val effectFlow: Flow<EFFECT> = effectChannel.receiveAsFlow()

    /**
     * State value, data which needs to be saved and restored when process's recreated
     */
    val state: STATE
        get() = stateFlow.value

    /**
     * A single collector runs intents one at a time in arrival order, so a slow onIntent delays
     * every later intent.
     */
    init {
        viewModelScope.launch {
            intentChannel.receiveAsFlow().collect(IntentCollector())
        }
    }

    /**
     * Send intent
     */
    fun sendIntent(intent: INTENT) {
        // If the buffer is full, the send suspends in its own coroutine, so that intent may land
        // after ones sent later.
        if (!intentChannel.trySend(intent).isSuccess) {
            viewModelScope.launch {
                intentChannel.send(intent)
            }
        }
    }

    /**
     * Send effect
     */
    fun sendEffect(effect: EFFECT) {
        // receiveAsFlow hands each effect to only one collector, and effects sent while nothing
        // collects wait in the buffer.
        if (!effectChannel.trySend(effect).isSuccess) {
            viewModelScope.launch {
                effectChannel.send(effect)
            }
        }
    }

    /**
     * Send effect builder
     */
    inline fun sendEffectBuilder(crossinline builder: () -> EFFECT) {
        sendEffect(builder())
    }

    /**
     * On intent. Should never throw an exception
     */
    open suspend fun onIntent(intent: INTENT) {
    }

    /**
     * On intent error
     */
    open fun onIntentError(intent: INTENT, throwable: Throwable) {
    }

    /**
     * Update state. Should never assign value directly but do it via
     * this function.
     * IMPORTANT: Don't put asynchronous code in updater param
     */
    fun updateState(updater: STATE.(STATE) -> STATE) {
        // Under contention the updater can run several times before compareAndSet wins, so it must
        // be pure and quick. An updater that returns an equal state emits nothing, because
        // StateFlow drops equal values.
        while (true) {
            val prevValue = stateFlow.value
            val nextValue = prevValue.updater(prevValue)
            if (stateFlow.compareAndSet(prevValue, nextValue)) {
                return
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
        intentChannel.close()
        effectChannel.close()
        super.onCleared()
    }

    private inner class IntentCollector : FlowCollector<INTENT> {
        override suspend fun emit(value: INTENT) {
            // A failing intent goes to onIntentError instead of ending collection, so later
            // intents still run. runCatching also catches cancellation.
            runCatching {
                onIntent(value)
            }.onFailure {
                onIntentError(value, it)
            }
        }
    }

}
