/*
 * Holds final references to a result screen's views. These include custom audio and video players
 * and text inputs, one of them a NullMenuEditText. There are also camera, gallery and flash
 * images, a result RecyclerView with an empty panel, a CustomToggleButton, ImageTextView actions
 * and status texts. A single mutable click listener is set through the abstract setClick, which a
 * concrete subclass implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.frame.views.title.ImageTextView;
import com.elretra.cameratranslator.ui.view.CustomAudioPlayer;
import com.elretra.cameratranslator.ui.view.CustomToggleButton;
import com.elretra.cameratranslator.ui.view.CustomVideoPlayer;
import com.elretra.cameratranslator.ui.view.NullMenuEditText;

public abstract class ResultBinding extends ViewDataBinding {
    public final CustomAudioPlayer audioPlayer;
    public final LinearLayout headerLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout toolbarLayout;
    /**
     * searchInput comes from the inputSearch argument and textInput from inputText, matched by
     * position.
     */
    public final NullMenuEditText searchInput;
    public final AppCompatEditText textInput;
    public final LinearLayout listPanel;
    public final AppCompatImageView cameraButton;
    public final AppCompatImageView galleryButton;
    public final AppCompatImageView flashButton;
    public final RecyclerView resultList;
    /**
     * Stored from the emptyLayout argument, not from the tipLayout argument just before it, which
     * has the same LinearLayout type.
     */
    public final LinearLayout emptyPanel;
    /**
     * Taken from the toggleButton argument.
     */
    public final CustomToggleButton tabToggle;
    public final ImageTextView leftButton;
    public final ImageTextView rightButton;
    public final AppCompatTextView hintView;
    public final AppCompatTextView statusView;
    public final ImageTextView shareButton;
    public final ImageTextView saveButton;
    public final TextView countView;
    public final CustomVideoPlayer videoPlayer;

    /**
     * A mutable layout variable; setClick is the only setter declared for it here.
     */
    public View.OnClickListener clickListener;

    /**
     * Arguments are bound by position. Several LinearLayouts, ImageTextViews and
     * AppCompatTextViews share types, so passing them out of order would compile yet wire the
     * wrong view. Fields are assigned in a different order than they are declared. This has no
     * effect, since each final field is set exactly once.
     */
    public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            CustomAudioPlayer audioPlayer, LinearLayout headerLayout,
                            LinearLayout bottomLayout,
                            LinearLayout footerLayout, LinearLayout toolbarLayout,
                            ConstraintLayout layoutRoot, NullMenuEditText inputSearch,
                            AppCompatEditText inputText, LinearLayout listPanel,
                            AppCompatImageView cameraButton, AppCompatImageView galleryButton,
                            AppCompatImageView flashButton,
                            LinearLayout tipLayout, LinearLayout emptyLayout,
                            RecyclerView resultList, RelativeLayout tipRow, RelativeLayout tipLayout2,
                            CustomToggleButton toggleButton, ImageTextView leftButton,
                            ImageTextView rightButton, AppCompatTextView titleView, AppCompatTextView hintView,
                            AppCompatTextView statusView, ImageTextView shareButton,
                            ImageTextView saveButton, AppCompatTextView descriptionView, TextView countView,
                            CustomVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.headerLayout = headerLayout;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.searchInput = inputSearch;
        this.textInput = inputText;
        this.listPanel = listPanel;
        this.resultList = resultList;
        this.emptyPanel = emptyLayout;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.flashButton = flashButton;
        this.tabToggle = toggleButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.hintView = hintView;
        this.statusView = statusView;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.countView = countView;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Abstract, so a concrete subclass supplies the body for the clickListener variable.
     */
    public abstract void setClick(View.OnClickListener data);

}
