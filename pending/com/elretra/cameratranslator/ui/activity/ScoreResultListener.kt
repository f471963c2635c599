/*
 * Handles the answer from the rating prompt. Each call first increments the stored rating count. A
 * five-star answer then sends the user to an app store page, and any other answer opens the in-app
 * feedback page. For five stars, the distribution channel is read first, with the manifest
 * meta-data as a fallback. Two known channels get their own vendor store screen, and all other
 * channels get a generic market link. Launch failures are printed and swallowed, so the listener
 * does not throw to its caller.
 */
package com.elretra.cameratranslator.ui.activity

import common.router.AppRouter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.hudun.sensors.utils.ChannelUtil
import com.core.lib.analytics.EventTracker
import app.prefs.AppSettings
import app.service.error.ContextProvider
import com.elretra.cameratranslator.R
import common.router.RouterHelper

class ScoreResultListener(private val activity: CameraHomeNewActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // The count grows for both answers before any branching, so it also records low ratings.
        var pre = AppSettings.scoreCount
        AppSettings.scoreCount = pre + 1
        if (flag) {
            EventTracker.track("评价机制", eventParam2 = "五星")
            val pkgName = activity.packageName
            try {
                var channel = ""
                try {
                    channel = ChannelUtil.getChannel(activity, "")
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // Fall back to the channel declared in the manifest meta-data
                if (TextUtils.isEmpty(channel)) {
                    try {
                        val info = activity.packageManager?.getApplicationInfo(
                                activity.packageName,
                                PackageManager.GET_META_DATA
                            )
                        val bundle = info?.metaData
                        if (null != bundle) {
                            // If the key is absent, calling toString on the null value gives the
                            // text null. That matches no case below, so it leads to the generic
                            // market link.
                            channel = bundle.getString("SENSORS_CHANNEL").toString()
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // Both vendor channels return after their own store launch, so the generic market
                // link below is tried only for other channels.
                when (channel) {
                    "letv" -> {
                        val intent = Intent()
                        intent.setClassName(
                            "com.letv.app.appstore",
                            "com.letv.app.appstore.appmodule.details.DetailsActivity"
                        )
                        intent.action = "com.letv.app.appstore.appdetailactivity"
                        intent.putExtra("packageName", pkgName)
                        // An ActivityNotFoundException here reaches the outer catch, so no
                        // fallback store page is tried.
                        activity.startActivity(intent)
                        return
                    }
                    "samsung" -> {
                        val samsung = "http://www.samsungapps.com/" +
                                "appquery/appDetail.as?appId=$pkgName"
                        val uri = Uri.parse(samsung)
                        val intent = Intent()
                        intent.setClassName(
                            "com.sec.android.app.samsungapps",
                            "com.sec.android.app.samsungapps.Main"
                        )
                        intent.data = uri
                        try {
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        // Returns even when the Samsung store launch failed, which skips the
                        // market fallback.
                        return
                    }
                    else -> {}
                }
                try {
                    if (!TextUtils.isEmpty(pkgName)) {
                        val uri = Uri.parse("market://details?id=$pkgName")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (!TextUtils.isEmpty("")) {
                            intent.setPackage("")
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }
        } else {
            EventTracker.track("评价机制", eventParam2 = "不满5星")
            // Opens the feedback page by route. It passes the form address, the suggestion title
            // resource as an int extra and an empty title, and navigates with the context from
            // ContextProvider rather than the activity.
            AppRouter.build("/app/Suggestion")
                .withString("url", "https://forms.example/f/feedback")
                .withInt("paramTwo", R.string.set_title_suggestion)
                .withString("title", "")
                .navigation(ContextProvider.getContext())
        }
    }
}
