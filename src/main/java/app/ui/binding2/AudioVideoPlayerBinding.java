/*
 * Abstract data-binding base holding the views of a screen that combines a CustomAudioPlayer, a
 * CustomVideoPlayer, a SuperFileView2, an edit text, a toggle button and a ChildViewPager, along
 * with the frames, images, round shapes and texts around them. The concrete subclass supplies the
 * views in constructor order, and this class keeps them in public final fields. One
 * View.OnClickListener variable is held in mClick, and its setter, setClick, is left to the
 * subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ChildViewPager;
import com.elretra.cameratranslator.ui.view.CustomAudioPlayer;
import com.elretra.cameratranslator.ui.view.CustomToggleButton;
import com.elretra.cameratranslator.ui.view.CustomVideoPlayer;
import com.elretra.cameratranslator.ui.view.SuperFileView2;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class AudioVideoPlayerBinding extends ViewDataBinding {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public View.OnClickListener mClick;
    
    public final CustomAudioPlayer audioPlayer;

    public final LinearLayout layoutAudio;

    public final LinearLayout layoutControls;

    public final LinearLayout layoutTop;

    public final LinearLayout layoutBottom;

    public final AppCompatEditText editText;

    public final FrameLayout frameLeft;

    public final FrameLayout frameRight;

    public final AppCompatImageView imageLeft;

    public final AppCompatImageView imageRight;

    public final AppCompatImageView imageCenter;

    public final RoundRectView roundLeft;

    public final RoundRectView roundRight;

    public final RoundRectView roundCenter;

    public final SuperFileView2 fileView;
                                  
    public final CustomToggleButton toggleButton;

    public final AppCompatTextView textLeft;

    public final AppCompatTextView textRight;

    /**
     * textTime and textDuration are typed as plain TextView, unlike the AppCompatTextView fields
     * textLeft and textRight, so a subclass may pass either kind of text view for these two.
     */
    public final TextView textTime;

    public final TextView textDuration;

    public final CustomVideoPlayer videoPlayer;

    public final LinearLayout layoutPager;

    public final ChildViewPager pager;

    /**
     * Parameters map to fields by position, and their names differ from the fields. pager0 goes to
     * layoutAudio, playerView to layoutControls and play to layoutTop. layoutDialog and back go to
     * frameLeft and frameRight. image2, menu2 and close go to imageLeft, imageRight and
     * imageCenter. roundRectView, buttonWrap1 and buttonPager go to roundLeft, roundRight and
     * roundCenter. layoutEmbossed goes to fileView, flash to toggleButton, textView2 and redo to
     * textLeft and textRight, and layoutFilter and totalPages to textTime and textDuration.
     * animLayer goes to videoPlayer, tabLayout to layoutPager and viewPager to pager.
     */
    public AudioVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomAudioPlayer audioPlayer, LinearLayout pager0,
                                      LinearLayout playerView, LinearLayout play, LinearLayout layoutBottom, ConstraintLayout layoutEdit, AppCompatEditText editText, FrameLayout layoutDialog,
                                      FrameLayout back, AppCompatImageView image2, AppCompatImageView menu2, AppCompatImageView close,
                                      RoundRectView roundRectView,
                                      RoundRectView buttonWrap1,
                                      RoundRectView buttonPager, SuperFileView2 layoutEmbossed, CustomToggleButton flash, AppCompatTextView textView2, AppCompatTextView redo, TextView layoutFilter, AppCompatTextView textView3, TextView totalPages, CustomVideoPlayer animLayer, LinearLayout tabLayout, ChildViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.layoutAudio = pager0;
        this.layoutControls = playerView;
        this.layoutTop = play;
        this.layoutBottom = layoutBottom;
        this.editText = editText;
        this.frameLeft = layoutDialog;
        this.frameRight = back;
        this.imageLeft = image2;
        this.imageRight = menu2;
        this.imageCenter = close;
        this.roundLeft = roundRectView;
        this.roundRight = buttonWrap1;
        this.roundCenter = buttonPager;
        this.fileView = layoutEmbossed;
        this.toggleButton = flash;
        this.textLeft = textView2;
        this.textRight = redo;
        this.textTime = layoutFilter;
        this.textDuration = totalPages;
        this.videoPlayer = animLayer;
        this.layoutPager = tabLayout;
        this.pager = viewPager;
    }

    public abstract void setClick(View.OnClickListener listener);
}
