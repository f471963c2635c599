/*
 * Gson type token capturing Boolean, for reading one stored JSON value back as a Boolean.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenF : TypeToken<Boolean>()
