/*
 * Starts MediaAlbumNewActivity with picker options built from MediaOptions.create(100): selection
 * mode 1, at most one item and a two-column grid, all sent under the TAG_MEDIA_OPTIONS extra.
 */
package com.elretra.cameratranslator.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.elretra.album.MediaOptions
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity

class AlbumImportTranslateRoute(private val activity: AppCompatActivity) :
    Function0<Unit> {
    override fun invoke() {
        val options = MediaOptions.create(100)
        options.selectionMode = 1
        options.maxCount = 1
        options.gridColumns = 2
        val intent = Intent(activity, MediaAlbumNewActivity::class.java)
        intent.putExtra("TAG_MEDIA_OPTIONS", options)

        activity.startActivity(intent)
    }
}
