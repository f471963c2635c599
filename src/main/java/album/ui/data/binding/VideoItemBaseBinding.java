/*
 * Holds the play button, name label and video player of a video item, plus a click handler that
 * subclasses store and apply through setClickHandler. The views are fixed at construction, while
 * the handler can change later.
 */
package album.ui.data.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.album.view.NonFullScreenVideoPlayer;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView playButton;
    public final AppCompatTextView nameText;
    public final NonFullScreenVideoPlayer videoPlayer;
    /**
     * This field is public and not final because setClickHandler in subclasses writes it and
     * executeBindings reads it.
     */
    public View.OnClickListener mClickHandler;
    public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView playButton
        , AppCompatTextView nameText
        , NonFullScreenVideoPlayer videoPlayer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.nameText = nameText;
        this.videoPlayer = videoPlayer;
    }
    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
