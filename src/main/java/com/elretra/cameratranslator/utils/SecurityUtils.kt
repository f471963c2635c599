package com.elretra.cameratranslator.utils

/**
 * The user-agreement and privacy-policy pages: AppUrl.init sets them to the first reachable host, and
 * until then they are the copies in the app's assets.
 */
object SecurityUtils {
    var usageUrl: String = "file:///android_asset/web/userinfo.html"

    var policyUrl: String = "file:///android_asset/web/privacy.html"
}
