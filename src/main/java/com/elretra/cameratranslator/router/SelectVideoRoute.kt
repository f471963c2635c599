/*
 * Opens the album picker for one video. It installs a result listener that forwards only the first
 * picked item to onResult, then starts RCAlbumActivity with video-only options and an empty
 * checkList. Finally, it tracks an event named after the OCR type's des.
 */
package com.elretra.cameratranslator.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventTracker
import com.elretra.album.MediaOptions
import com.elretra.album.MimeType
import com.elretra.album.ui.ImageListFragment
import com.elretra.album.ui.RCAlbumActivity
import com.elretra.cameratranslator.model.bean.RCOcrType

class SelectVideoRoute(
    private val activity: AppCompatActivity,
    private val onResult: ((Any) -> Unit)?,
    private val ocrType: RCOcrType
) : () -> Unit {
    override fun invoke() {
        // This replaces any listener set earlier, such as the one from SelectPhotoRoute. An empty
        // result list or a null onResult makes it do nothing.
        com.elretra.album.AlbumHelper.resultListener = { _, mediaItems ->
            if (mediaItems.isNotEmpty()) {
                onResult?.invoke(mediaItems[0])
            }
        }
        val intent = Intent(activity, RCAlbumActivity::class.java)
        val checkList = arrayListOf<String>()
        // 创建一个MediaOptions对象，并设置所需的配置项
        val options = MediaOptions.create(100).apply {
            selectionMode = 1 // 默认单选模式
            maxCount = 1
            gridColumns = 1
            // Three hours in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000.
            maxDuration = 3 * 60 * 60 * 1000L
            // 200 MiB in bytes: 200 × 1024 × 1024 = 209,715,200.
            maxSize = 200 * 1024 * 1024L
            includedMimeTypes = ArrayList(
                mutableListOf(
                    MimeType.MP4,
                    MimeType.MKV,
                    MimeType.QUICKTIME,
                    MimeType.AVI,
                    MimeType.OGG,
                    MimeType.FLV,
                    MimeType.F4V
                )
            )
        }

        intent.putExtra("options", options)
        intent.putStringArrayListExtra("checkList", checkList)
        intent.putExtra("KEY_FRAGMENT_NAME", ImageListFragment::class.java.name)
        activity.startActivity(intent)
        // Tracked right after startActivity, so it records that the picker was opened, not that a
        // file was chosen.
        EventTracker.track(event = "选择文件-${ocrType.des}")
    }

}
