/*
 * Signs a request the way DefaultParamsInterceptor does, but every signed parameter and datasign
 * are sent as headers. The query stays in the URL unless a non-empty "none" parameter asks for it
 * to be removed. deviceid and productinfo always overwrite query values, while timestamp is added
 * only when absent.
 */
package app.di

import okhttp3.Interceptor
import okhttp3.Response
import app.analytics.DeviceIdHelper
import app.prefs.AppSettings
import app.service.error.ContextProvider
import java.util.TreeMap

private const val SECRET_KEY = "SIGNING_SECRET_PLACEHOLDER"

class SignatureInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    var url = request.url
    // Starts from the request's existing headers, so the signed parameters are appended beside
    // them.
    val builder = request.headers.newBuilder()

    val params = TreeMap<String, String>()
    url.queryParameterNames.forEach {
      url.queryParameter(it)?.let { value ->
        params[it] = value
      }
    }

    // A non-empty "none" parameter moves all query parameters out of the URL into the headers.
    if (params.containsKey("none") && params["none"].toString().isNotEmpty()) {
      for (key in params.keys) {
        url = url.newBuilder().removeAllQueryParameters(key).build()
      }

      // Removing "none" keeps it out of both the signature and the headers.
      params.remove("none")
    }

    if (!params.containsKey("timestamp")) {
      params["timestamp"] =
          ((System.currentTimeMillis() + AppSettings.timeOffset) / 1000).toString()
    }
    params["deviceid"] = DeviceIdHelper.deviceId()
    params["productinfo"] = "340F713CEFD438F9A0B2A444063B23C71BCA90C17EECC918FE8A32123E747388"

    val paramsStr = params.keys.joinToString("") { key ->
      return@joinToString "&$key=${params[key]}".also {
        // The values are safe to force-unwrap because the keys come from the map itself, and this
        // call allows non-ASCII values.
        builder.addUnsafeNonAscii(key, params[key]!!)
      }
    }

    // Signature over the sorted parameters followed by the shared secret.
    val datasign = ContextProvider.hash("${paramsStr.substring(1)}$SECRET_KEY")
    // Added after hashing, so datasign is not part of its own signature.
    builder.add("datasign", datasign)

    // Uses the URL that was stripped in the "none" case, along with the rebuilt headers.
    return chain.proceed(
        request.newBuilder()
            .url(url)
            .headers(builder.build())
            .build()
    )
  }


}
