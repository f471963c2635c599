/*
 * Abstract data binding base for a banner screen. The constructor takes the inflated views by
 * position and keeps them in final fields. Subclasses supply setClick and setTitle, and the
 * clickListener and title fields are declared here for those setters, though nothing in this class
 * reads or writes them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cylavio.wenldbanner.CylavioBanner;

public abstract class BannerBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView confirmButton;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView bgBlue;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView bgBlueGradual;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView bgGrayGradual;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView bgRed;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView bgRedGradual;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.RoundRectView bgWhite;
    /**
     * A nested binding for the included title bar, not a view; its views are reached through its
     * own fields.
     */
    @NonNull
    public final TitleBarBinding3 titleBar;
    @NonNull
    public final AppCompatTextView tvPrintSize;
    @NonNull
    public final AppCompatTextView tvPxSize;
    @NonNull
    public final AppCompatTextView tvTip;
    /**
     * Declared last among the view fields but first among the view parameters.
     */
    @NonNull
    public final CylavioBanner banner;
    @NonNull
    public final AppCompatTextView tvSpec;
    @Nullable
    public View.OnClickListener clickListener;
    @Nullable
    public String title;

    /**
     * Arguments are positional. The seven RoundRectView cards and six AppCompatTextViews are
     * interleaved, with confirmButton between bgWhite and card7, so a misplaced argument compiles and
     * stores the wrong view.
     */
    public BannerBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                             CylavioBanner banner,
                             io.github.florent37.shapeofview.shapes.RoundRectView bgBlue,
                             io.github.florent37.shapeofview.shapes.RoundRectView bgBlueGradual,
                             io.github.florent37.shapeofview.shapes.RoundRectView bgGrayGradual,
                             io.github.florent37.shapeofview.shapes.RoundRectView bgRed,
                             io.github.florent37.shapeofview.shapes.RoundRectView bgRedGradual,
                             io.github.florent37.shapeofview.shapes.RoundRectView bgWhite,
                             androidx.appcompat.widget.AppCompatTextView confirmButton,
                             io.github.florent37.shapeofview.shapes.RoundRectView card7,
                             TitleBarBinding3 titleBar,
                             androidx.appcompat.widget.AppCompatTextView badgeText,
                             AppCompatTextView tvPrintSize,
                             AppCompatTextView tvPxSize,
                             AppCompatTextView tvSpec,
                             AppCompatTextView tvTip) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order, not declaration order. A new view needs both a
        // field and a parameter placed to match the caller's argument list.
        this.banner = banner;
        this.bgBlue = bgBlue;
        this.bgBlueGradual = bgBlueGradual;
        this.bgGrayGradual = bgGrayGradual;
        this.bgRed = bgRed;
        this.bgRedGradual = bgRedGradual;
        this.bgWhite = bgWhite;
        this.confirmButton = confirmButton;
        this.titleBar = titleBar;
        this.tvPrintSize = tvPrintSize;
        this.tvPxSize = tvPxSize;
        this.tvSpec = tvSpec;
        this.tvTip = tvTip;
    }

    /**
     * Each subclass decides how the listener reaches the views and whether setting it requests a
     * rebind.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String title);
}
