/*
 * Plain ViewBinding holder for an item row. It stores the root RelativeLayout plus three images,
 * two icons, two top layouts and two EllipsizeEndTextViews, and returns the root from getRoot.
 * Unlike the data-binding holders beside it, it is final and concrete, with no dirty flags or
 * listeners.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hd.trans.widgets.EllipsizeEndTextView;

public final class EllipsizeItemBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final AppCompatImageView iconFirst;

    public final AppCompatImageView iconSecond;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final EllipsizeEndTextView textFirst;

    public final EllipsizeEndTextView textSecond;

    /**
     * Arguments map to fields by position: iv_audio_first to iv_audio_third become imageFirst to
     * imageThird, iv_first and iv_second the icons, layout_top_first and layout_top_second the
     * layouts, and tv_text_first and tv_text_second the texts.
     */
    public EllipsizeItemBinding(RelativeLayout rootView, ImageView iv_audio_first,
            ImageView iv_audio_second, ImageView iv_audio_third, AppCompatImageView iv_first,
            AppCompatImageView iv_second, LinearLayout layout_top_first,
            LinearLayout layout_top_second, RelativeLayout layout_text,
            EllipsizeEndTextView tv_text_first, EllipsizeEndTextView tv_text_second) {
        this.rootView = rootView;
        this.imageFirst = iv_audio_first;
        this.imageSecond = iv_audio_second;
        this.imageThird = iv_audio_third;
        this.iconFirst = iv_first;
        this.iconSecond = iv_second;
        this.layoutFirst = layout_top_first;
        this.layoutSecond = layout_top_second;
        this.textFirst = tv_text_first;
        this.textSecond = tv_text_second;
    }

    /**
     * Returns the RelativeLayout passed to the constructor, so callers attach this view as the
     * item's root.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
