/*
 * Carries the TreeMap<String, Object> generic type for Gson to read.
 */
package app.analytics;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

public class TreeMapTypeToken extends TypeToken<TreeMap<String, Object>> {
}
