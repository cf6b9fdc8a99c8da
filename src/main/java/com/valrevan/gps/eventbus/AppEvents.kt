/*
 * App-wide events on SharedFlow: each private MutableSharedFlow is exposed read-only and fed by an
 * emit method. With replay 0, a collector sees only events emitted after it subscribes.
 * extraBufferCapacity 1 lets tryEmit succeed without suspending while one buffer slot is free.
 */
package com.valrevan.gps.eventbus

import com.valrevan.gps.bean.PetListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 使用 SharedFlow 实现的应用级事件总线
 */
object AppEvents {
    private val reloadEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val reloadFlow = reloadEvents.asSharedFlow()
    private val logoutEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val logoutFlow = logoutEvents.asSharedFlow()
    private val refreshEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val refreshFlow = refreshEvents.asSharedFlow()
    /**
     * Nullable payload, so collectors of petFlow must handle a null pet.
     */
    private val petEvents = MutableSharedFlow<PetListItem?>(replay = 0, extraBufferCapacity = 1)
    val petFlow = petEvents.asSharedFlow()
    private val clearEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val clearFlow = clearEvents.asSharedFlow()
    
    // 便捷方法
    fun emitReload() {
        // tryEmit's result is ignored. With the single slot taken by an unconsumed event, it
        // returns false and this event is lost. With no collectors at all, the event is simply
        // discarded.
        reloadEvents.tryEmit(Unit)
    }
    
    fun emitLogout() {
        logoutEvents.tryEmit(Unit)
    }
    
    fun emitRefresh() {
        refreshEvents.tryEmit(Unit)
    }
    
    fun emitClear() {
        clearEvents.tryEmit(Unit)
    }
    
    /** A device was unbound, so the device and pet lists must be loaded again. */
    fun postDeviceUnbound() {
        // Goes through the reload flow, so reloadFlow collectors cannot tell an unbind apart from
        // any other reload.
        emitReload()
    }

    fun emitPet(pet: PetListItem?) {
        petEvents.tryEmit(pet)
    }
}
