/*
 * Abstract data-binding holder for a menu item layout with an icon and a title view, plus a
 * HomeMenu variable.
 */
package app.ui.main.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public abstract class HomeMenuBinding extends ViewDataBinding {
    public final AppCompatImageView imageIcon;
    public final AppCompatTextView textTitle;
    /**
     * Bound HomeMenu model; public and non-final, and never set within this class.
     */
    public HomeMenu mHomeMenu;

    /**
     * The second AppCompatImageView argument, not the first, becomes imageIcon. The title is the
     * last argument.
     */
    public HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = appCompatImageView2;
        this.textTitle = appCompatTextView;
    }
}
