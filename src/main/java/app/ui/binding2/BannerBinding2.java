package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cylavio.wenldbanner.CylavioBanner;

/**
 * Holds the banner screen's views. Subclasses implement setClick and setTitle.
 */
public abstract class BannerBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView card1;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView card2;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView card3;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView card4;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView card5;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView card6;
    /**
     * This is a nested binding, not a view.
     */
    @NonNull
    public final TitleBarBinding3 titleBar;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final CylavioBanner banner;
    @NonNull
    public final AppCompatTextView actionText;
    @Nullable
    public View.OnClickListener clickListener;
    /**
     * May be null, matching the nullable argument to setTitle.
     */
    @Nullable
    public String title;

    /**
     * Arguments are positional. The seven RoundRectView cards and six AppCompatTextViews are
     * interleaved, with titleText between card6 and card7, so a misplaced argument compiles and
     * stores the wrong view.
     */
    public BannerBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                             CylavioBanner banner,
                             io.github.florent37.shapeofview.shapes.RoundRectView card1,
                             io.github.florent37.shapeofview.shapes.RoundRectView card2,
                             io.github.florent37.shapeofview.shapes.RoundRectView card3,
                             io.github.florent37.shapeofview.shapes.RoundRectView card4,
                             io.github.florent37.shapeofview.shapes.RoundRectView card5,
                             io.github.florent37.shapeofview.shapes.RoundRectView card6,
                             androidx.appcompat.widget.AppCompatTextView titleText,
                             io.github.florent37.shapeofview.shapes.RoundRectView card7,
                             TitleBarBinding3 titleBar,
                             androidx.appcompat.widget.AppCompatTextView badgeText,
                             AppCompatTextView subtitleText,
                             AppCompatTextView priceText,
                             AppCompatTextView actionText,
                             AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    /**
     * The listener may be null.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String title);
}
