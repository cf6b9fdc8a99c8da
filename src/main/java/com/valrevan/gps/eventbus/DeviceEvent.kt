package com.valrevan.gps.eventbus

/**
 * EventBus (greenrobot) event about the current device, received by the fence screens.
 */
class DeviceEvent
