/*
 * Accepts every hostname for any TLS session by returning true unconditionally.
 */
package com.elretra.cameratranslator.so

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

object NoopHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return true
    }
}
