/*
 * Abstract data-binding holder for a video player card that keeps three of its constructor's views
 * as fields: the rounded container, a nested binding for the title row and a text view. The
 * remaining arguments, including the CustomVideoPlayer, are accepted but not stored here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.CustomVideoPlayer;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final RoundRectView roundView;
    public final DualImageTextBinding layoutTitle;
    /** The tutorial's button under the guide (the one text view the binding takes: its titleText slot). */
    public final AppCompatTextView btnExport;

    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRectView roundRectView, AppCompatTextView titleText, TextView subtitleText
        , TextView unsubscribeText, AppCompatImageView dividerLine, DualImageTextBinding dualImageText
        , CustomVideoPlayer videoPlayer, LinearLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundView = roundRectView;
        // layoutTitle is filled from the dualImageText argument, so its views are reached through
        // that nested binding.
        this.layoutTitle = dualImageText;
        this.btnExport = titleText;
    }
}
