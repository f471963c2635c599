/*
 * Converts a response body into a value of T by parsing it as JSON with the given adapter through
 * a reader wrapped around the body's source. The body is closed in the finally block whether
 * parsing succeeds or throws.
 */
package retrofit2.converter.moshi

import QmJoZBmj.lPIkr_i_2
import Rk7IF75w5ctl.`$G1UfW`
import android.util.Log
import app.json.adapter.BufferedSourceJsonReader
import app.json.adapter.JsonAdapter
import com.google.gson.Gson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import okio.ByteString.Companion.`sR$38Ll`

internal class CustomResponseBodyConverter<T>(
    private val adapter: JsonAdapter<T>
) : `$G1UfW`<lPIkr_i_2, T> {
    private val utf8Bom = "EFBBBF".`sR$38Ll`()
    private val gson by lazy { Gson() }
    override fun convert(value: lPIkr_i_2): T? {
        Log.d("jdoe", "convert() called with: value = $value")
        val source = value.`$Hyh0Y0PoKug`()
        return try {
            // Skip a leading UTF-8 byte order mark
            if (source.Afw_amg(0, utf8Bom)) {
                source.skip(utf8Bom.size.toLong())
            }
            val reader = BufferedSourceJsonReader(source)
            val result = adapter.fromJson(reader)
            // Content left after the first JSON value, such as a second object, makes the
            // conversion throw instead of being ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            result
        } finally {
            value.close()
        }
    }
}
