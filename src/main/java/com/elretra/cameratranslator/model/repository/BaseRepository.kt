/*
 * Wraps suspend API calls so that each runs with a known offset between server and device clocks,
 * stored in AppSettings.diffTime. Each call's response code then decides whether its data is
 * returned or an ApiException is thrown.
 */
package com.elretra.cameratranslator.model.repository

import app.network.api.TimeService
import app.prefs.AppSettings
import com.elretra.cameratranslator.model.bean.RCApiData
import com.elretra.cameratranslator.model.ex.ApiException

open class BaseRepository(private val timeService: TimeService) {
    suspend fun <T : RCApiData> apiCall(
        refresh: Boolean = true,
        block: suspend () -> T
    ): T {
        sureDiffTime()
        val data = block()
        return when (data.code) {
            // Only these two codes count as success; the data is returned unchanged.
            10000, 11000 -> data
            // Refresh the server time offset and retry the call once
            11108, 11120 -> {
                sureDiffTime(true)
                if (refresh){
                    // Passing false means a second 11108 or 11120 throws, so the call nests at
                    // most once.
                    apiCall(false,block)
                }else{
                    throw ApiException(data.requestUrl, data.code, data.message)
                }
            }
            else -> {
                throw ApiException(data.requestUrl, data.code, data.message)
            }
        }
    }

    /**
     * [apiCall] for services whose answer may be missing: an empty answer is an error (10002, no data).
     */
    protected suspend fun <T : RCApiData> executeRequest(block: suspend () -> T?): T =
        apiCall { block() ?: throw ApiException("", 10002, "") }

    protected suspend fun updateDiffTime(){
        val result = timeService.fetchServerTime()
        if (result.isSuccess){
            // utctime is in seconds, so it is scaled to milliseconds. For example, utctime 1000
            // and a device clock of 999500 give an offset of 500.
            AppSettings.diffTime = result.utctime*1000 - System.currentTimeMillis()
        }
    }

    private suspend fun sureDiffTime(needRefresh : Boolean = false){
        // Zero counts as not yet fetched. A failed fetch leaves it at zero, so the next call tries
        // again.
        if (AppSettings.diffTime == 0L || needRefresh){
            updateDiffTime()
        }
    }
}
