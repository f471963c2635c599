package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.HomeViewModel2;

/**
 * Base for a card binding. Subclasses pass the views in the constructor's parameter order.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutThree;
    public final RelativeLayout layoutTwo;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;
    public HomeViewModel2 viewModel;
    public final RelativeLayout layoutFour;
    public final TextView textFour;
    public final ImageView avatar;

    /**
     * Parameter order differs from field order: avatar is fourth and textFive is last. Callers
     * must follow this signature, not the field list.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageOne, AppCompatImageView imageTwo, RelativeLayout layoutOne
        , ImageView avatar, RelativeLayout layoutTwo, RelativeLayout layoutThree,
                                RelativeLayout layoutFour, TextView textOne, TextView textTwo, TextView textThree,
                                TextView textFour, TextView textFive) {
        // _localFieldCount is passed straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.textOne = textOne;
        this.textThree = textTwo;
        this.textTwo = textThree;
        this.layoutFour = layoutFour;
        this.textFour = textFive;
        this.avatar = avatar;
    }
}
