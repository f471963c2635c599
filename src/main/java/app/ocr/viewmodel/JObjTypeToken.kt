/*
 * Gson type token for a nullable RCLoginPresenter.JObj, used for click payloads.
 */
package app.ocr.viewmodel

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter

class JObjTypeToken : TypeToken<RCLoginPresenter.JObj?>()
