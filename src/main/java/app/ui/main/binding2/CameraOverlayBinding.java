/*
 * Abstract data-binding holder that exposes sixteen views of one layout as public final fields,
 * plus a click-listener variable set through setClick. The views are a BoxToChoseImageView, a
 * NullMenuEditText, three ImageTextViews, a LottieAnimationView, two TextViews, two FrameLayouts,
 * two RelativeLayouts and three plain Views. Every view reference is fixed once in the
 * constructor.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.BoxToChoseImageView;
import com.elretra.cameratranslator.ui.view.ImageTextView;
import com.elretra.cameratranslator.ui.view.NullMenuEditText;

/**
 * The ImageTextView here is the com.elretra.cameratranslator.ui.view type. mClickListener is the
 * only non-final field.
 */
public abstract class CameraOverlayBinding extends ViewDataBinding {
    public final BoxToChoseImageView boxView;
    public final NullMenuEditText editText;
    public final FrameLayout frameLayoutFirst;
    public final FrameLayout frameLayoutSecond;
    public View.OnClickListener mClickListener;
    public final ImageView imageClose;
    public final ImageTextView imageTextFirst;
    public final ImageTextView imageTextSecond;
    public final ImageTextView imageTextThird;
    public final LottieAnimationView lottieView;
    public final RelativeLayout layoutRelativeFirst;
    public final RelativeLayout layoutRelativeSecond;
    public final TextView textHint;
    public final TextView textTitle;
    public final View viewBottom;
    public final View viewFooter;
    public final View viewTop;

    /**
     * Abstract setter for the click variable; each subclass decides how the listener is stored and
     * applied to the views.
     */
    public abstract void setClick(View.OnClickListener onClickListener);

    /**
     * Arguments are matched by position, not by type or name. The first View becomes viewTop and
     * the first ImageView imageClose. The three ImageTextViews become imageTextFirst, Second and
     * Third in order, and the first two FrameLayouts frameLayoutFirst and Second. The Views right
     * after the box view and the second ImageView become viewBottom and viewFooter, and the two
     * RelativeLayouts layoutRelativeFirst and Second. Reordering the parameters without updating
     * these assignments would swap views silently where types coincide.
     */
    public CameraOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewTop2, ImageView imageView, ImageTextView imageTextView, TextView textView, ImageTextView imageTextView2, ImageTextView imageTextView3, NullMenuEditText nullMenuEditText, FrameLayout frameLayout, FrameLayout frameLayout2, BoxToChoseImageView boxToChoseImageView, ImageView imageView2, View view, ImageView imageView3, View view2, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, FrameLayout frameLayout3, RelativeLayout relativeLayout2, LottieAnimationView lottieAnimationView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTop = viewTop2;
        this.imageClose = imageView;
        this.imageTextFirst = imageTextView;
        this.textTitle = textView;
        this.imageTextSecond = imageTextView2;
        this.imageTextThird = imageTextView3;
        this.editText = nullMenuEditText;
        this.frameLayoutFirst = frameLayout;
        this.frameLayoutSecond = frameLayout2;
        this.boxView = boxToChoseImageView;
        this.viewBottom = view;
        this.viewFooter = view2;
        this.layoutRelativeFirst = relativeLayout;
        this.layoutRelativeSecond = relativeLayout2;
        this.lottieView = lottieAnimationView;
        this.textHint = textView2;
    }
}
