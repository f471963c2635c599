/*
 * Abstract data-binding base for a layout made of a header, content and footer RelativeLayout plus
 * an icon image. It exposes those four views as final public fields so callers reach them without
 * view lookups. Subclasses decide how a translate-actions object is stored and rebound.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.main.ai.chat.ui.AiTranslateActions;

public abstract class BaseRelativeBinding extends ViewDataBinding {

    public final ImageView mIconView;

    public final RelativeLayout mContentLayout;
    public final RelativeLayout mFooterLayout;
    public final RelativeLayout mHeaderLayout;

    /**
     * Stays null until a subclass assigns it, so readers must handle the null case.
     */
    @Nullable
    public AiTranslateActions mTranslateActions;

    public BaseRelativeBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView iconImage, ImageView buttonImage1, ImageView buttonImage2,
                               ImageView buttonImage3, RelativeLayout headerLayout, RelativeLayout contentLayout, RelativeLayout footerLayout, TextView iconTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mIconView = iconImage;
        this.mHeaderLayout = headerLayout;
        this.mContentLayout = contentLayout;
        this.mFooterLayout = footerLayout;
    }

    /**
     * Subclasses implement this to store the actions and schedule a rebind of the views that use
     * them.
     */
    public abstract void setTranslateActions(@Nullable AiTranslateActions actions);


}
