/*
 * Holds one Gson instance, built by ContextProvider.createGson on first access and reused
 * afterwards.
 */
package com.elretra.cameratranslator.utils

import app.service.error.ContextProvider
import com.google.gson.Gson

object MergeRequestBeanUtil {
    private val gsonLazy: Lazy<Gson> = lazy { ContextProvider.createGson() }
    val gson: Gson get() = gsonLazy.value

}
