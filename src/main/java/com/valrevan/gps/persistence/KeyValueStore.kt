package com.valrevan.gps.persistence

/**
 * The location screen's switch states, kept in PreferenceStore under the same keys the other
 * screens use ("device_light_status<id>", "device_sound_status<id>").
 */
object KeyValueStore {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PreferenceStore.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        PreferenceStore.putBoolean(key, value)
    }
}
