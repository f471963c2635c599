/*
 * Gives typed access to a detail layout's action icons, text areas, panels and a divider, plus a
 * click listener that subclasses supply through setClick. The constructor takes twenty-seven views
 * but keeps only nineteen, and the rest can be reached only through the root view. The view fields
 * never change after construction, and mClickListener is the only mutable state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.AutoTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class SettingsLayoutBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatImageView backImage;
    @Nullable
    public final AppCompatImageView shareImage;
    @Nullable
    public final AppCompatImageView deleteImage;
    @Nullable
    public final AppCompatImageView editImage;
    @Nullable
    public final AppCompatImageView copyImage;
    @Nullable
    public final LinearLayout contentLayout;
    @Nullable
    public final AutoTextView sourceText;
    @Nullable
    public final RelativeLayout headerLayout;
    @Nullable
    public final RelativeLayout resultLayout;
    @Nullable
    public final RoundRectView cardView;
    @Nullable
    public final RelativeLayout bottomLayout;
    @Nullable
    public final RelativeLayout footerLayout;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final TextView timeText;
    @Nullable
    public final TextView dateText;
    @Nullable
    public final TextView wordText;
    @Nullable
    public final TextView phoneticText;
    @Nullable
    public final TextView translationText;
    @Nullable
    public final View divider;
    /**
     * It is not final and starts null. This class never assigns it, so its value depends on how a
     * subclass implements setClick.
     */
    @Nullable
    public View.OnClickListener mClickListener;

    public SettingsLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backImage, AppCompatImageView shareImage, AppCompatImageView deleteImage, AppCompatImageView favoriteImage, AppCompatImageView editImage, AppCompatImageView ttsImage, AppCompatImageView copyImage, AppCompatImageView clearImage, LinearLayout actionLayout, LinearLayout contentLayout, AutoTextView sourceText, RelativeLayout headerLayout, RelativeLayout resultLayout, RoundRectView cardView, RelativeLayout labelLayout, RelativeLayout bottomLayout, RelativeLayout footerLayout, TextView titleText, TextView timeText, TextView dateText, TextView labelText, TextView wordText, TextView phoneticText, TextView translationText, TextView hintText, TextView countText, View divider) {
        // favoriteImage, ttsImage, clearImage, actionLayout, labelLayout, labelText, hintText and
        // countText are accepted but not stored. When renaming or reordering parameters, keep each
        // stored argument paired with its field of the same name.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.copyImage = copyImage;
        this.contentLayout = contentLayout;
        this.sourceText = sourceText;
        this.headerLayout = headerLayout;
        this.resultLayout = resultLayout;
        // sourceText is an AutoTextView and cardView is a RoundRectView. Every other field is a
        // platform or AppCompat view type.
        this.cardView = cardView;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.wordText = wordText;
        this.phoneticText = phoneticText;
        this.translationText = translationText;
        this.divider = divider;
    }

    /**
     * The annotation allows a null listener. Whether that detaches handlers from the views is up
     * to the subclass.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
