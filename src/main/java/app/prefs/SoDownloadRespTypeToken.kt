/*
 * Gson type token capturing SoDownloadResp at runtime for reading a stored JSON value back.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.so.bean.SoDownloadResp

class SoDownloadRespTypeToken : TypeToken<SoDownloadResp>()
