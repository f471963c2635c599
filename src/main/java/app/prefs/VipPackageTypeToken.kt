/*
 * Gson type token that keeps VipPackage at runtime for reading stored JSON back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.global.VipPackage

class VipPackageTypeToken : TypeToken<VipPackage>()
