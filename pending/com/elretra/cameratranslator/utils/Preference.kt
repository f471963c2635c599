package com.elretra.cameratranslator.utils

import android.content.Context
import android.content.SharedPreferences
import app.base.core.common.util.context.ContextProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/**
 * Reads and writes use the current key, which setKey can replace for later writes.
 */
class Preference<T : Any>(name: String, private val defaultValue: T) {

    private var key: String = name

    fun setKey(name: String) {
        this.key = name
    }

    // MMKV store; existing "profile" SharedPreferences data is migrated into it once
    @Suppress("MemberVisibilityCanBePrivate")
    val prefs: SharedPreferences by lazy {
        val preferences = MMKV.mmkvWithID("SharedPreferences_Migrated_MMKV")
        val sp = ContextProvider.applicationContext
                .getSharedPreferences("profile", Context.MODE_PRIVATE)
        val all = sp.all
        // Clearing the old file after import makes the copy run only once, and commit finishes the
        // clear before the store is used.
        if (all.isNotEmpty()) {
            preferences.importFromSharedPreferences(sp)
            sp.edit().clear().commit()
        }
        preferences
    }

    val gson: Gson by lazy {
        GsonBuilder().create()
    }

    fun setValue(property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            when (value) {
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                else -> {
                    putString(key, gson.toJson(value))
                }
            }
        }
    }
}
