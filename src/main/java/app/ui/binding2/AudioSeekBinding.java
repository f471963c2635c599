/*
 * Abstract data-binding base for an audio control layout. A concrete subclass maps the layout's
 * views and passes them to the constructor, which keeps nine of them in public final fields: two
 * seek bars, six images and a time text. Callers reach these views directly, without lookups, and
 * the listener variable sits in mListener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog.WaterMarkActionListener;

public abstract class AudioSeekBinding extends ViewDataBinding {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public WaterMarkActionListener mListener;
    
    public final AppCompatSeekBar seekBarProgress;

    public final AppCompatImageView imagePlay;

    public final AppCompatImageView imageNext;

    public final AppCompatImageView imagePrevious;

    public final AppCompatImageView imageStop;

    public final AppCompatImageView imageRepeat;

    public final AppCompatImageView imageLoop;


    /**
     * Both seek bars share the type AppCompatSeekBar, so swapping seekBarProgress and
     * seekBarVolume in the constructor call still compiles.
     */
    public final AppCompatSeekBar seekBarVolume;

    public final AppCompatTextView textTime;

    /**
     * Arguments land in fields by position, not by name: imageShare becomes imageRepeat, imageSave
     * becomes imageLoop and textDuration becomes textTime. Reordering image parameters of the same
     * type compiles but binds the wrong views.
     */
    public AudioSeekBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar seekBarProgress, AppCompatImageView imagePlay,
                               AppCompatImageView imageNext, AppCompatImageView imagePrevious, AppCompatImageView imageStop, AppCompatImageView imageShare,
                               AppCompatImageView imageSave, RelativeLayout layoutTrack,
                               AppCompatSeekBar seekBarVolume, AppCompatTextView textDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarProgress = seekBarProgress;
        this.imagePlay = imagePlay;
        this.imageNext = imageNext;
        this.imagePrevious = imagePrevious;
        this.imageStop = imageStop;
        this.imageRepeat = imageShare;
        this.imageLoop = imageSave;
        this.seekBarVolume = seekBarVolume;
        this.textTime = textDuration;
    }

    /**
     * Implemented by subclasses. mListener is the field of the matching WaterMarkActionListener type.
     */
    public abstract void setListener(WaterMarkActionListener listener);
}
