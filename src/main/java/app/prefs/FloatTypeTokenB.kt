/*
 * Gson type token capturing Float, used to read a stored JSON value back as one.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class FloatTypeTokenB : TypeToken<Float>()
