/*
 * Previews one video taken from the mediaItem argument. It shows the path as the title, loads a
 * cover frame with Glide, sets up the player with the JZMediaIjk engine, and starts playback at
 * once. onPause releases every player, and the back button finishes the hosting activity.
 */
package app.album.preview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.elretra.album.R
import com.elretra.album.bean.MediaItem
import com.elretra.album.utils.media.JZMediaIjk
import album.ui.data.binding.VideoItemBaseBinding
import app.core.ui.base.BaseBindingFragment

/**
 * 视频预览
 */
class VideoPreviewFragment : BaseBindingFragment<ViewDataBinding>() {

    var mediaItem: MediaItem? = null

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        // If this argument is absent, mediaItem stays null and initView leaves the title, cover
        // and player unset.
        mediaItem = args.getParcelable<MediaItem>("mediaItem")
    }

    override fun initView(binding: ViewDataBinding) {
        (binding as VideoItemBaseBinding).run {
            mediaItem?.run {
                tvName.text = path
                handler = this@VideoPreviewFragment
                Glide.with(videoPlayer.thumbImageView)
                    .load(path)
                    .centerCrop()
                    .into(videoPlayer.thumbImageView)
                videoPlayer.setUp(
                    path, "", Jzvd.SCREEN_NORMAL, JZMediaIjk::class.java
                )
                // Simulates a tap on start, so playback begins without user input.
                videoPlayer.startButton.performClick()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_preview
    }

    override fun shouldShowStatusBar(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun isFullScreen(): Boolean {
        // Delegates to Jzvd.backPress(), so each call also lets the player react to a back press,
        // such as leaving fullscreen.
        return Jzvd.backPress()
    }

    override fun onPause() {
        super.onPause()
        // Releases all players, not only this fragment's, so any video stops whenever the fragment
        // pauses.
        Jzvd.releaseAllVideos()
    }

    override fun onViewClick(v: View) {
        when (v) {
            (binding as VideoItemBaseBinding).btnBack -> {
                requireBetterActivity().finish()
            }
            else -> {
            }
        }
    }
}
