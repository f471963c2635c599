/*
 * Tests RCAlbumActivity opened as a video picker, backed by OneVideoStore registered under the
 * MediaStore authority so the picker lists one MP4. openPreview taps that video and opens the
 * preview the picker starts for a result, and the tests check the player's source and state;
 * another test preselects a real file through checkList and waits for AlbumHelper.resultListener.
 * Every screen controller is kept in screens and released in close together with Jzvd's players,
 * since Jzvd.CURRENT_JZVD is static.
 */
package video

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import album.ui.data.binding.VideoItemBaseBinding
import app.album.preview.VideoPreviewFragment
import cn.jzvd.Jzvd
import com.elretra.album.MediaOptions
import com.elretra.album.MimeType
import com.elretra.album.ui.RCAlbumActivity
import com.elretra.cameratranslator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoPreviewTest {
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * A getter, so each use reads the running test's application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Controllers opened through open, released newest first after each test.
     */
    private val screens = ArrayList<ActivityController<RCAlbumActivity>>()

    /** A media store holding one video. */
    class OneVideoStore : ContentProvider() {
        override fun onCreate() = true
        // Ignores selection, arguments and sort order: every query returns exactly one row.
        override fun query(uri: Uri, projection: Array<String>, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(projection).apply {
                // Each requested column gets a value, so reading any column by name succeeds;
                // columns not listed below get 1.
                addRow(projection.map<String, Any> {
                    when (it) {
                        MediaStore.MediaColumns.DISPLAY_NAME -> "clip.mp4"
                        MediaStore.MediaColumns.MIME_TYPE -> "video/mp4"
                        MediaStore.MediaColumns.DATA -> "/dcim/clip.mp4"
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        // 5000 bytes and 65000 ms, a clip of 1 minute 5 seconds.
                        MediaStore.MediaColumns.SIZE -> 5000L
                        MediaStore.MediaColumns.DURATION -> 65000L
                        else -> 1
                    }
                }.toTypedArray())
            }
        // No type and no writes: insert returns null, delete and update change 0 rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @After fun close() {
        // Each screen is paused, stopped and destroyed, newest first.
        screens.reversed().forEach { it.pause().stop().destroy() }
        // Jzvd keeps the current player in static fields; releasing all videos keeps one test's
        // player from reaching the next.
        Jzvd.releaseAllVideos()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The controller is added before setup, so close still handles it if setup throws.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(RCAlbumActivity::class.java, intent)
        .also { screens += it }.setup().visible().get()

    /** The video picker (one column of videos), as a video tool opens it; its video tapped. */
    private fun openPreview(): RCAlbumActivity {
        // Any query to the MediaStore authority now reaches OneVideoStore.
        Robolectric.setupContentProvider(OneVideoStore::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // One grid column and only MP4, so the lone video is the list's first child.
        val options = MediaOptions.build(100).apply { gridColumns = 1; includedMimeTypes = arrayListOf(MimeType.MP4) }
        val album = open(Intent(app, RCAlbumActivity::class.java).putExtra("options", options)
            .putExtra("KEY_FRAGMENT_NAME", "com.elretra.album.ui.ImageListFragment"))
        val list = album.findViewById<RecyclerView>(R.id.recyclerView)
        // Polls up to 500 times, 20 ms apart, about 10 seconds, until the adapter has an item;
        // once it has, the remaining rounds do nothing.
        repeat(500) { if ((list.adapter?.itemCount ?: 0) < 1) { Thread.sleep(20); idle() } }
        // Measured and laid out at 1080 by 3000 so the RecyclerView creates its child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        list.getChildAt(0).performClick()
        idle()
        // The picker starts the preview for a result; the same intent opens it here.
        return open(shadowOf(album).nextStartedActivityForResult.intent)
    }

    /**
     * The one VideoPreviewFragment in the preview; single fails if there are none or several.
     */
    private fun bindingOf(preview: RCAlbumActivity) =
        preview.supportFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().single().binding as VideoItemBaseBinding

    @Test
    fun tappingAVideoInThePickerPlaysItInItsPreview() {
        val preview = openPreview()
        val binding = bindingOf(preview)
        // The name view shows the DATA path, not the display name clip.mp4.
        assertEquals("/dcim/clip.mp4", preview.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("/dcim/clip.mp4", binding.videoPlayer.jzDataSource.currentUrl.toString())
        // its start button was pressed for the user: the player prepares the video
        assertSame(binding.videoPlayer, Jzvd.CURRENT_JZVD)
        // CURRENT_JZVD being this player and its state PREPARING show playback was started without
        // a tap.
        assertEquals(Jzvd.STATE_PREPARING, binding.videoPlayer.state)
    }

    /** The video picker with no size limit (maxSize -1) imports its picked video (every file was over -1 bytes and refused). */
    @Test
    fun aPickerWithoutASizeLimitImportsThePickedVideo() {
        Robolectric.setupContentProvider(OneVideoStore::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A real 12-byte file, so the import has something on disk; its path is preselected
        // through checkList.
        val clip = java.io.File(app.cacheDir, "clip.mp4").apply { writeText("a short clip") }
        val options = MediaOptions.build(100).apply { gridColumns = 1; includedMimeTypes = arrayListOf(MimeType.MP4) }
        val album = open(Intent(app, RCAlbumActivity::class.java).putExtra("options", options)
            .putStringArrayListExtra("checkList", arrayListOf(clip.path))
            .putExtra("KEY_FRAGMENT_NAME", "com.elretra.album.ui.ImageListFragment"))
        var imported: List<*>? = null
        // Set after the screen is built; the listener's second argument is the imported list.
        com.elretra.album.AlbumHelper.resultListener = { _, list -> imported = list }
        idle()
        album.findViewById<View>(R.id.btn_import).performClick()
        // Up to 250 rounds, 20 ms apart, about 5 seconds, waiting for the listener.
        repeat(250) { if (imported == null) { Thread.sleep(20); idle() } }
        assertEquals(listOf(clip.path), imported)
    }

    @Test
    fun itsBackButtonClosesThePreview() {
        val preview = openPreview()
        val binding = bindingOf(preview)
        // Clicking this binding's playButton must finish the preview activity.
        binding.playButton.performClick()
        assertTrue(preview.isFinishing)
    }
}
