package com.valrevan.gps.persistence

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in one SharedPreferences file. The keys are the strings in
 * constant/Key.kt. init must run first (MyApplication.initUtils does it).
 */
object PreferenceStore {

    private const val FILE_NAME = "preference_store"

    /**
     * Entries whose names start with this belong to the signed-in account (Key.ACCOUNT_*).
     */
    private const val ACCOUNT_PREFIX = "account_"

    /**
     * Key.PREFERENCE_DEVICE_ID, the account's chosen device.
     */
    private const val DEVICE_ID_KEY = "preference_device_id1"

    private lateinit var preferences: SharedPreferences

    /**
     * The same store, for Java callers that write PreferenceStore.instance.
     */
    @JvmField
    val instance: PreferenceStore = this

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Never null: a missing entry gives defaultValue, "" unless given.
     */
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String {
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Stores the value with the typed setter that matches it, so the typed getters read it back.
     * Other values are stored as their text, and null removes the entry.
     */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * Signing out: drops the account's entries (Key.ACCOUNT_* and the chosen device id). App
     * settings such as the privacy agreement, region and saved logins stay.
     */
    fun clear() {
        val editor = preferences.edit()
        preferences.all.keys
            .filter { it.startsWith(ACCOUNT_PREFIX) || it == DEVICE_ID_KEY }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    /**
     * The server no longer accepts the token: only the token is dropped, so the next start goes to
     * the login screen with the account's other entries still there.
     */
    fun reset() {
        preferences.edit().remove("account_token").apply()
    }
}
