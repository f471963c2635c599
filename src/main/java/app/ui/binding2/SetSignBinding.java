/*
 * Abstract data-binding base keeping a SignView, two RecyclerViews, three images, a content layout
 * and four texts in public final fields. One View.OnClickListener variable is held in mClick, and
 * its setter, setClick, is left to the subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.ui.view.sign.SignView;

public abstract class SetSignBinding extends ViewDataBinding {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public View.OnClickListener mClick;
    
    public final LinearLayout layoutContent;

    public final AppCompatImageView imageTopLeft;

    public final AppCompatImageView imageTopRight;

    public final AppCompatImageView imageBottom;

    public final RecyclerView recyclerViewTop;

    public final RecyclerView recyclerViewBottom;

    public final SignView signView;

    public final AppCompatTextView textConfirm;

    public final AppCompatTextView textCancel;

    public final AppCompatTextView textReset;
    public final TextView textHint;
    /**
     * Arguments map by position, and their names differ from the fields. viewAct goes to
     * layoutContent, and btnLeft, btnRight and btnBack go to imageTopLeft, imageTopRight and
     * imageBottom. moduleWifi and moduleBluetooth go to recyclerViewTop and recyclerViewBottom,
     * and upgradeFail goes to signView. topTitle, searchBluetooth, searchWifi and importWifi go to
     * textConfirm, textCancel, textReset and textHint.
     */
    public SetSignBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout viewAct,
                             ConstraintLayout topView,
                             AppCompatImageView btnLeft,
                             AppCompatImageView btnRight,
                             AppCompatImageView btnBack,
                             RecyclerView moduleWifi,
                             RecyclerView moduleBluetooth,
                             SignView upgradeFail, AppCompatTextView topTitle,
                             AppCompatTextView searchBluetooth, AppCompatTextView searchWifi, TextView importWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = viewAct;
        this.imageTopLeft = btnLeft;
        this.imageTopRight = btnRight;
        this.imageBottom = btnBack;
        this.recyclerViewTop = moduleWifi;
        this.recyclerViewBottom = moduleBluetooth;
        this.signView = upgradeFail;
        this.textConfirm = topTitle;
        this.textCancel = searchBluetooth;
        this.textReset = searchWifi;
        this.textHint = importWifi;
    }

    public abstract void setClick(View.OnClickListener listener);
}
