/*
 * Abstract data-binding base keeping seventeen views of the home record screen in public final
 * fields. Among them are a ViewPager, a LottieAnimationView, layout groups, images and text views.
 * One variable, a HomeRecordFragment.Callback, is held in mActions and set through the abstract
 * setActions.
 */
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
 * Abstract base for the home record screen's views (fragment_home_record). The fields carry the
 * fragment's names, in the data-binding compiler's alphabetical parameter order.
 */
public abstract class HomeRecordBinding extends ViewDataBinding {

    /**
     * Starts null, and nothing in this class assigns it, so the actions reach the views only
     * through a subclass's setActions.
     */
    public HomeRecordFragment.Callback mActions;

    /**
     * downLine1 and downLine2 are typed as plain View, so any view kind fits and only View methods
     * are reachable without a cast.
     */
    public final View downLine1;

    public final View downLine2;

    /**
     * ivHongBaoClose is a plain ImageView, while ivLeft, ivLeftBack and ivRight are
     * AppCompatImageView. The field types fix what each constructor argument must be.
     */
    public final ImageView ivHongBaoClose;

    public final AppCompatImageView ivLeft;

    public final AppCompatImageView ivLeftBack;

    public final AppCompatImageView ivRight;

    public final LottieAnimationView lavHongBao;

    public final LinearLayout llHongBao;

    public final LinearLayout llLeftRecord;

    public final LinearLayout llRightRecord;

    /**
     * llSearch is a RelativeLayout, unlike llHongBao, llLeftRecord and llRightRecord, which are
     * LinearLayout.
     */
    public final RelativeLayout llSearch;

    public final ViewPager recordPager;

    public final RelativeLayout rlTitle;

    public final AppCompatTextView tvHongBao;

    public final TextView tvSearch;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvTitle2;

    /**
     * Each parameter is copied into the field of the same name. Adding a view therefore means
     * changing the fields, this signature and the subclass's super call together.
     */
    public HomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View downLine1, View downLine2,
                             ImageView ivHongBaoClose, AppCompatImageView ivLeft, AppCompatImageView ivLeftBack,
                             AppCompatImageView ivRight, LottieAnimationView lavHongBao, LinearLayout llHongBao,
                             LinearLayout llLeftRecord, LinearLayout llRightRecord, RelativeLayout llSearch,
                             ViewPager recordPager, RelativeLayout rlTitle, AppCompatTextView tvHongBao,
                             TextView tvSearch, AppCompatTextView tvTitle, AppCompatTextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downLine1 = downLine1;
        this.downLine2 = downLine2;
        this.ivHongBaoClose = ivHongBaoClose;
        this.ivLeft = ivLeft;
        this.ivLeftBack = ivLeftBack;
        this.ivRight = ivRight;
        this.lavHongBao = lavHongBao;
        this.llHongBao = llHongBao;
        this.llLeftRecord = llLeftRecord;
        this.llRightRecord = llRightRecord;
        this.llSearch = llSearch;
        this.recordPager = recordPager;
        this.rlTitle = rlTitle;
        this.tvHongBao = tvHongBao;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    public abstract void setActions(HomeRecordFragment.Callback actions);
}
