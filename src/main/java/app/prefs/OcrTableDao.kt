/*
 * Stores and removes RCSign records and reads them all back, each call suspending its coroutine.
 */
package app.prefs

import com.elretra.cameratranslator.model.bean.RCSign

interface OcrTableDao {

    suspend fun insertSign(sign: RCSign)

    suspend fun deleteSign(sign: RCSign)

    /**
     * The list may be null as well as empty, so callers must check for both.
     */
    suspend fun getAllSigns(): MutableList<RCSign>?

}
