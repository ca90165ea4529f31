/*
 * Keeps one process-wide store over a private preferences file named kv. init must run before
 * getInstance, which otherwise throws NullPointerException.
 */
package com.branevan.game.utils.util

import android.content.Context
import android.content.SharedPreferences

/** Key-value storage over SharedPreferences; init() once with the application context. */
class KVUtil private constructor(private val preferences: SharedPreferences) {

    fun putString(key: String, value: String) {
        // apply writes to disk in the background, and reads in this process see the new value at
        // once.
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String): String? = preferences.getString(key, defaultValue)

    companion object {
        private var instance: KVUtil? = null

        // A second call replaces the instance with a new one over the same file.
        fun init(context: Context) {
            instance = KVUtil(context.getSharedPreferences("kv", Context.MODE_PRIVATE))
        }

        fun getInstance(): KVUtil = instance!!
    }
}
