package com.valrevan.gps.util

/**
 * Bluetooth signal strength as BluetoothUtils.getSignalLevel grades an RSSI.
 */
enum class SignalLevel {
    WEEK,
    MEDIUM,
    STRONG
}
