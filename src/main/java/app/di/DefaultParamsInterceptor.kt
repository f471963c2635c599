/*
 * Adds timestamp, deviceid and productinfo query parameters to each request when they are absent,
 * then signs the query. Every query parameter is collected into a TreeMap so names are sorted,
 * joined as &name=value pairs, and hashed with the secret appended. The hash is added as a
 * datasign query parameter before the rebuilt request proceeds.
 */
package app.di

import okhttp3.Interceptor
import okhttp3.Response
import app.analytics.DeviceIdHelper
import app.prefs.AppSettings
import app.service.error.ContextProvider
import java.util.TreeMap

private const val SECRET_KEY = "SIGNING_SECRET_PLACEHOLDER"

internal class DefaultParamsInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val url = request.url

    val urlBuilder = url.newBuilder()

    val queryNames = url.queryParameterNames
    if (!queryNames.contains("timestamp")) {
      // Seconds after applying the offset, truncated by integer division, e.g. 12_345_678 ms with
      // offset -2_000 gives 12343.
      urlBuilder.addQueryParameter(
          "timestamp",
          ((System.currentTimeMillis() + AppSettings.timeOffset) / 1000).toString()
      )
    }
    if (!queryNames.contains("deviceid")) {
      urlBuilder.addQueryParameter("deviceid", DeviceIdHelper.deviceId())
    }
    if (!queryNames.contains("productinfo")) {
      urlBuilder.addQueryParameter(
          "productinfo",
          "340F713CEFD438F9A0B2A444063B23C71BCA90C17EECC918FE8A32123E747388"
      )
    }

    val params = TreeMap<String, String?>()
    val urlTemp = urlBuilder.build()
    // Only the first value of a repeated name is signed, and names without a value are left out.
    urlTemp.queryParameterNames.forEach {
      urlTemp.queryParameter(it)?.let { value ->
        params[it] = value
      }
    }

    var paramsStr = params.keys.joinToString("") {
      return@joinToString "&$it=${params[it]}"
    }

    // Drops the leading & so the string reads like a=1&b=2.
    paramsStr = paramsStr.substring(1)
    // Signature over the sorted parameters followed by the shared secret.
    val datasign = ContextProvider.hash("$paramsStr$SECRET_KEY")

    urlBuilder.addQueryParameter("datasign", datasign)

    return chain.proceed(
        request.newBuilder()
            .url(urlBuilder.build())
            .build()
    )
  }

}
