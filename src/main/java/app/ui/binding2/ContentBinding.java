/*
 * Declares the view fields and click-listener property for a data-binding class whose subclass
 * supplies the views and implements setClick. The constructor passes the binding component, root
 * and local field count to ViewDataBinding. It then copies each of the thirty-three view arguments
 * into the same-named final field. getClick only reads mClick, which this class never writes, so
 * the listener a caller sees depends entirely on the subclass's setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ImageTextView;

/**
 * Base of the photo-translation result binding (activity_picture_trans_result_new,
 * PictureTransResultNewActivity, whose Impl is HomeBinding): the language bar, the original/translated picture switcher with
 * its watermark strip, and the bottom actions. The variable "click" is set on the eleven clickable
 * views.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final FrameLayout btnEditPic;
    public final FrameLayout btnSavePic;
    public final FrameLayout btnSharePic;
    public final FrameLayout btnTakePicture;
    public final ImageView ivAppIcon;
    public final ImageView btnBack;
    public final ImageView ivCode;
    public final ImageTextView ivEditPic;
    /**
     * A Space view takes up layout room but draws nothing.
     */
    public final Space spaceView;
    public final ImageView ivFrom;
    public final ImageSwitcher ivPicture;
    public final ImageSwitcher ivPictureSecond;
    public final ImageTextView ivSavePic;
    public final ImageTextView ivSharePic;
    public final ImageView ivSwitch;
    public final ImageView ivTakePhone;
    public final ImageTextView ivTakePicture;
    public final ImageView ivTo;
    public final LinearLayout llCode;
    /**
     * llSavePhoto is a RelativeLayout despite the ll prefix it shares with the LinearLayout
     * fields, so casting it to LinearLayout would throw ClassCastException.
     */
    public final RelativeLayout llSavePhoto;
    public final LinearLayout llTipsClose;
    public final LinearLayout lyBottom;
    public final LinearLayout lyFrom;
    public final LinearLayout lyTo;
    /**
     * Four RelativeLayouts follow in a row; rootLayout here is one of the constructor's view
     * arguments, separate from the root View handed to ViewDataBinding.
     */
    public final RelativeLayout rlPicture;
    public final RelativeLayout rootLayout;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlLanguage;
    public final TextView tvAppName;
    public final TextView tvFrom;
    public final TextView tvTipsChangePic;
    public final TextView tvTo;
    public final TextView tvWatermark;

    /**
     * Protected so a subclass's setClick can store the listener here; it stays null until that
     * happens.
     */
    @Nullable
    protected View.OnClickListener mClick;

    /**
     * All view arguments are positional, and many share a type: reordering parameters here or in
     * the subclass call compiles cleanly but wires the wrong views.
     */
    public ContentBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout btnEditPic, FrameLayout btnSavePic, FrameLayout btnSharePic, FrameLayout btnTakePicture
        , ImageView ivAppIcon, ImageView btnBack, ImageView ivCode, ImageTextView ivEditPic, Space spaceView
        , ImageView ivFrom, ImageSwitcher ivPicture, ImageSwitcher ivPictureSecond, ImageTextView ivSavePic
        , ImageTextView ivSharePic, ImageView ivSwitch, ImageView ivTakePhone, ImageTextView ivTakePicture
        , ImageView ivTo, LinearLayout llCode, RelativeLayout llSavePhoto, LinearLayout llTipsClose
        , LinearLayout lyBottom, LinearLayout lyFrom, LinearLayout lyTo, RelativeLayout rlPicture
        , RelativeLayout rootLayout, RelativeLayout rlTitle, RelativeLayout rlLanguage, TextView tvAppName
        , TextView tvFrom, TextView tvTipsChangePic, TextView tvTo, TextView tvWatermark) {
        // The superclass is constructed first, so every view field below is still null while
        // ViewDataBinding's constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.btnEditPic = btnEditPic;
        this.btnSavePic = btnSavePic;
        this.btnSharePic = btnSharePic;
        this.btnTakePicture = btnTakePicture;
        this.ivAppIcon = ivAppIcon;
        this.btnBack = btnBack;
        this.ivCode = ivCode;
        this.ivEditPic = ivEditPic;
        this.spaceView = spaceView;
        this.ivFrom = ivFrom;
        this.ivPicture = ivPicture;
        this.ivPictureSecond = ivPictureSecond;
        this.ivSavePic = ivSavePic;
        this.ivSharePic = ivSharePic;
        this.ivSwitch = ivSwitch;
        this.ivTakePhone = ivTakePhone;
        this.ivTakePicture = ivTakePicture;
        this.ivTo = ivTo;
        this.llCode = llCode;
        this.llSavePhoto = llSavePhoto;
        this.llTipsClose = llTipsClose;
        this.lyBottom = lyBottom;
        this.lyFrom = lyFrom;
        this.lyTo = lyTo;
        this.rlPicture = rlPicture;
        this.rootLayout = rootLayout;
        this.rlTitle = rlTitle;
        this.rlLanguage = rlLanguage;
        this.tvAppName = tvAppName;
        this.tvFrom = tvFrom;
        this.tvTipsChangePic = tvTipsChangePic;
        this.tvTo = tvTo;
        this.tvWatermark = tvWatermark;
    }

    /**
     * Implementations decide whether the listener is stored in mClick and how it is applied to
     * views; getClick sees it only if they store it there.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    /**
     * Returns mClick as last written by a subclass, or null if it was never set.
     */
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
}
