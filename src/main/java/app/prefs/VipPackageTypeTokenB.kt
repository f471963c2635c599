/*
 * Gson type token capturing VipPackage, used to read a stored JSON value back at runtime.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.global.VipPackage

class VipPackageTypeTokenB : TypeToken<VipPackage>()
