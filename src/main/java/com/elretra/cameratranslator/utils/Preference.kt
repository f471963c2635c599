/*
 * Provides a property delegate that reads and writes one value under a changeable key in an
 * MMKV-backed SharedPreferences. getValue and setValue choose the storage call from the runtime
 * type. Long, Int, Float, String and Boolean use the typed getters and putters, and any other type
 * is stored as a Gson JSON string. The store is opened lazily on first access. setKey changes
 * which entry all later reads and writes use.
 */
package com.elretra.cameratranslator.utils

import android.content.Context
import android.content.SharedPreferences
import app.service.error.ContextProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import kotlin.reflect.KProperty

/**
 * When type is given, it is used to deserialize instead of defaultValue.javaClass, which keeps
 * generic type arguments such as a list's element type.
 */
class Preference<T : Any>(name: String, private val defaultValue: T, private val type: Type? = null) {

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
        if (all.isNotEmpty()) {
            preferences.importFromSharedPreferences(sp)
            // Clearing after the import makes a later access find the old file empty and skip a
            // second import; commit writes synchronously before the store is returned.
            sp.edit().clear().commit()
        }
        preferences
    }

    val gson: Gson by lazy {
        GsonBuilder().create()
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Reads dispatch on the default's type, not the stored data, so a Long default always
        // reads with getLong.
        return when (defaultValue) {
            is Long -> prefs.getLong(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            else -> {
                val json = prefs.getString(key, null)
                // A missing or empty entry returns the default without calling Gson, and a JSON
                // "null" that parses to null also falls back to the default.
                if (json.isNullOrEmpty()) defaultValue
                else gson.fromJson<T>(json, type ?: defaultValue.javaClass) ?: defaultValue
            }
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            // Writes dispatch on the value's own runtime type, so a value stored here reads back
            // correctly only if it has the same type as the default.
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
            // apply persists asynchronously.
            apply()
        }
    }
}
