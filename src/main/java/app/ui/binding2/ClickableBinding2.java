package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that hold one click listener in a public field, with setClick left to each
 * subclass.
 */
public abstract class ClickableBinding2 extends ViewDataBinding {

    public View.OnClickListener click;
    public final AppCompatImageView imageView;
    public final LinearLayout container;
    public final RelativeLayout relativeLayout;

    public final AppCompatTextView ActivityErrorReporter;

    public ClickableBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount,
                                AppCompatImageView imageView
            ,FrameLayout frameLayout
            , LinearLayout container
            , RelativeLayout relativeLayout
            , AppCompatTextView activityErrorReporter
    ) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.relativeLayout = relativeLayout;
        this.ActivityErrorReporter = activityErrorReporter;
    }

    /**
     * Abstract so each layout decides which of its views receive the listener.
     */
    public abstract void setClick(View.OnClickListener Click);
}
