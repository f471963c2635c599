/*
 * Gson type token that keeps RCPayWay at runtime so stored JSON reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.model.bean.RCPayWay

class PayWayTypeToken : TypeToken<RCPayWay>()
