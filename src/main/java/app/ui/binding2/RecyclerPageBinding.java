/*
 * Abstract data-binding base keeping a title TextView, two LinearLayouts, a LottieAnimationView
 * named loadingView and a RecyclerView in final fields, with no variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class RecyclerPageBinding extends ViewDataBinding {

    
    public final TextView textTitle;

    public final LinearLayout layoutTop;

    public final LinearLayout layoutBottom;

    public final LottieAnimationView loadingView;
    public final RecyclerView recyclerView;

    /**
     * Arguments are taken by position: icon, a TextView, is stored as textTitle. layoutTop,
     * layoutBottom, loadingView and recyclerView keep their names. Swapping the two LinearLayout
     * arguments compiles but binds the wrong views.
     */
    public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView icon,
                                  AppCompatImageView imageView,
                                  LinearLayout layoutTop,
                                  LinearLayout layoutBottom,
                                  LottieAnimationView loadingView,
                                  RecyclerView recyclerView,
                                  AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = icon;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

}
