package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Base binding for a card row made of four images, four texts, two dividers and a content layout.
 */
public abstract class CardItemBinding extends ViewDataBinding {

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView thirdImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final AppCompatImageView fourthImage;

    public final TextView fourthText;

    public final View firstDivider;

    public final View secondDivider;

    /**
     * cardPanel, firstLayout and thirdLayout are accepted but never stored, so holders of this
     * binding get no field for those views.
     */
    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView firstImage, AppCompatImageView secondImage, CardView cardPanel,
                              ConstraintLayout contentLayout, AppCompatImageView thirdImage,
                              RoundRectView firstLayout, RoundRectView thirdLayout,
                              TextView firstText, TextView secondText, TextView thirdText, AppCompatImageView fourthImage,
                              TextView fourthText, View firstDivider, View secondDivider) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthImage = fourthImage;
        this.fourthText = fourthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
