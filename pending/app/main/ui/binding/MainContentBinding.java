package app.main.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

import app.main.ui.page.scan.callback.ScanActionCallback;

/**
 * Abstract binding that exposes the scan screen's views. A subclass supplies setScanCallback and
 * decides how the callback reaches the views.
 */
public abstract class MainContentBinding extends ViewDataBinding {

    /**
     * May be null. setScanCallback must accept null too, as its annotation states.
     */
    @Nullable
    public ScanActionCallback scanCallback;

    public final ImageView mImageOne;

    public final EditText mSearchInput;

    public final ImageView mImageTwo;

    public final NestedScrollView mScrollView;

    public final RecyclerView mRecyclerView;

    public final RelativeLayout mLayoutOne;

    public final RelativeLayout mLayoutTwo;

    public final TextView mTextOne;

    public final TextView mTextThree;

    public final TextView mTextFour;

    public final TextView mTextFive;

    public final TextView mTextSix;

    /**
     * Arguments are positional. A subclass must pass views in exactly this order, or a view lands
     * in the wrong field of the same type.
     */
    public MainContentBinding(
            Object dataBindingComponent,
            View root,
            int fieldCount,
            ImageView imageOne,
            EditText searchInput,
            ImageView imageTwo,
            ShadowLayout messages,
            NestedScrollView scrollView,
            RecyclerView recyclerView,
            RelativeLayout layoutOne,
            RelativeLayout layoutTwo,
            RelativeLayout layoutThree,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive,
            TextView textSix
    ) {
        super(dataBindingComponent, root, fieldCount);
        this.mImageOne = imageOne;
        this.mSearchInput = searchInput;
        this.mImageTwo = imageTwo;
        mScrollView = scrollView;
        mRecyclerView = recyclerView;
        mLayoutOne = layoutOne;
        mLayoutTwo = layoutTwo;
        mTextOne = textOne;
        mTextThree = textThree;
        mTextFour = textFour;
        mTextFive = textFive;
        mTextSix = textSix;
    }

    public abstract void setScanCallback(@Nullable ScanActionCallback callback);
}
