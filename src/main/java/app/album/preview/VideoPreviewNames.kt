package app.album.preview

import album.ui.data.binding.VideoItemBaseBinding
import android.view.View
import android.widget.ImageView
import com.elretra.album.view.NonFullScreenVideoPlayer

// The names VideoPreviewFragment reads its binding and player by, over the fields that hold them:
// the name text, the click handler and its button (the layout's back button, the one view the
// handler is bound to), and Jzvd 7's poster view (its older name).
val VideoItemBaseBinding.tvName get() = nameText
val VideoItemBaseBinding.btnBack get() = playButton
var VideoItemBaseBinding.handler: View.OnClickListener?
    get() = mClickHandler
    set(value) = setClickHandler(value)
val NonFullScreenVideoPlayer.thumbImageView: ImageView get() = posterImageView
