/*
 * Gson type token that keeps the String element type of the list, which a plain class literal
 * would lose to erasure.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StringListTypeToken : TypeToken<ArrayList<String>>()
