/*
 * Gson type token for a nullable CameraLightMode, read back from stored JSON at runtime.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.album.camerax.CameraLightMode

class CameraLightModeTypeToken : TypeToken<CameraLightMode?>()
