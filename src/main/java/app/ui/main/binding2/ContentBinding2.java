/*
 * Abstract data-binding holder for a layout with top, middle, bottom and step LinearLayouts, a
 * back image, title, previous and next texts, and a ChildViewPager. It also carries a
 * StepController variable that subclasses receive through setStepController.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.di.fragment.StepController;
import com.elretra.cameratranslator.ui.view.ChildViewPager;

public abstract class ContentBinding2 extends ViewDataBinding {
    /**
     * Binding variable, public and non-final; nothing in this class assigns it.
     */
    public StepController mStepController;
    public final AppCompatImageView imageBack;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutMiddle;
    public final LinearLayout layoutStep;
    public final LinearLayout layoutTop;
    public final TextView textNext;
    public final TextView textPrev;
    public final TextView textTitle;
    public final ChildViewPager viewPager;

    /**
     * Abstract setter for the StepController variable; the subclass supplies the body.
     */
    public abstract void setStepController(StepController stepController);

    /**
     * Mapping follows parameter position, not field order. The LinearLayout arguments run top,
     * bottom, middle, step. The second TextView becomes textNext and the third textPrev, so
     * swapping them would swap the two navigation labels.
     */
    public ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, AppCompatImageView appCompatImageView, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView2, TextView textView3, LinearLayout linearLayout7, ChildViewPager childViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = linearLayout;
        this.textTitle = textView;
        this.layoutBottom = linearLayout2;
        this.layoutMiddle = linearLayout3;
        this.layoutStep = linearLayout4;
        this.imageBack = appCompatImageView;
        this.textNext = textView2;
        this.textPrev = textView3;
        this.viewPager = childViewPager;
    }
}
