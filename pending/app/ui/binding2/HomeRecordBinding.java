package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment;

/**
 * Abstract base for the home record screen's views. The callback type comes from
 * HomeRecordFragment.
 */
public abstract class HomeRecordBinding extends ViewDataBinding {

    public HomeRecordFragment.Callback mCallback;
    
    public final View viewTop;

    public final View viewBottom;

    public final ImageView imageBack;

    public final AppCompatImageView imageLeft;

    public final AppCompatImageView imageRight;

    public final AppCompatImageView imageCenter;

    public final LottieAnimationView lottieView;

    public final LinearLayout layoutLeft;

    public final LinearLayout layoutCenter;

    public final LinearLayout layoutRight;

    public final RelativeLayout layoutRelative;

    public final ViewPager pager;

    public final AppCompatTextView textTitle;

    public final AppCompatTextView textNote;

    /**
     * Parameters are stored by position, not by name. imageBottom fills viewTop, viewPage fills
     * viewBottom, and textLeft and textRight fill imageLeft and imageRight. Any subclass calling
     * this must pass views in this exact order.
     */
    public HomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View imageBottom, View viewPage, ImageView imageBack,
                                AppCompatImageView textLeft,
                                AppCompatImageView textRight,
                                AppCompatImageView imageCenter,
                                LottieAnimationView lottieView,
                                LinearLayout layoutLeft,
                                LinearLayout layoutCenter,
                                LinearLayout layoutRight, RelativeLayout layoutRelative, ViewPager pager,
                                RelativeLayout layoutButton,
                                AppCompatTextView textSave,
                                TextView textNote, AppCompatTextView textPlace, AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTop = imageBottom;
        this.viewBottom = viewPage;
        this.imageBack = imageBack;
        this.imageLeft = textLeft;
        this.imageRight = textRight;
        this.imageCenter = imageCenter;
        this.lottieView = lottieView;
        this.layoutLeft = layoutLeft;
        this.layoutCenter = layoutCenter;
        this.layoutRight = layoutRight;
        this.layoutRelative = layoutRelative;
        this.pager = pager;
        this.textTitle = textPlace;
        this.textNote = textTitle;
    }

    /**
     * Implemented by subclasses. mCallback is the field of the matching type.
     */
    public abstract void setCallback(HomeRecordFragment.Callback listener);
}
