/*
 * Opens the album picker for images. It sets func as AlbumHelper's result listener, builds
 * MediaOptions from the constructor arguments, and starts the album activity by class name with
 * those options, checkList and the name of the fragment to show. SelectVideoRoute assigns the same
 * resultListener property, so invoking either route replaces whatever listener was set before.
 */
package com.elretra.cameratranslator.router

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.analytics.Analytics
import com.elretra.album.MediaOptions
import com.elretra.album.MimeType

class SelectPhotoRoute(
    private val max: Int,
    private val activity: AppCompatActivity,
    private val checkList: ArrayList<String>,
    private val min: Int,
    private val all: Boolean,
    private val mimeTypes: ArrayList<MimeType>?,
    private val excludedMimeTypes: ArrayList<MimeType>?,
    private val func: (Activity, ArrayList<*>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Logs an analytics event each time the picker is opened, before any options are built.
        Analytics.track("相册")
        // Assigned before the album activity is started, so the listener is already in place when
        // that screen opens.
        com.elretra.album.AlbumHelper.resultListener = func
        // The album screen (RCAlbumActivity) and its list fragment are named by class name until
        // they are in the build.
        val intent = Intent().setClassName(activity, "com.elretra.album.ui.RCAlbumActivity")

        val options = MediaOptions.create(100).apply {
            selectionMode = max
            maxCount = min
            gridColumns = 2
            // The type filter is chosen in this order. A non-null mimeTypes list always wins.
            // Otherwise, all=true applies only the route's own exclusions, or none if they are
            // null. With all=false, the picker is limited to JPEG, PNG and HEIC.
            if (mimeTypes != null) {
                includedMimeTypes = mimeTypes
            } else {
                if (all) {
                    // the route's own exclusions, not the option's current value
                    this@SelectPhotoRoute.excludedMimeTypes?.let { this.excludedMimeTypes = it }
                } else {
                    includedMimeTypes = ArrayList(
                        mutableListOf(MimeType.JPEG, MimeType.PNG, MimeType.HEIC)
                    )
                }
            }
        }

        // Options, checkList and the fragment name all travel as extras on the same intent.
        intent.putExtra("options", options)
        intent.putStringArrayListExtra("checkList", checkList)
        intent.putExtra("KEY_FRAGMENT_NAME", "com.elretra.album.ui.ImageListFragment")
        activity.startActivity(intent)
    }
}
