/*
 * Keeps sixteen nullable view references and one DetailItem for a detail screen, while
 * setDetailItem is left to subclasses. The view fields are fixed at construction, and mDetailItem
 * is the only mutable state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.translator.main.ui.fragment.DetailItem;

import com.elretra.cameratranslator.ui.view.SimpleSpinner;

public abstract class CameraTranslatorBindingBase extends ViewDataBinding {

    @Nullable
    public final LinearLayout headerLayout;
    @Nullable
    public final AppCompatImageView backImage;
    @Nullable
    public final AppCompatImageView closeImage;
    @Nullable
    public final RecyclerView leftList;
    @Nullable
    public final RelativeLayout bottomPanel;
    @Nullable
    public final RecyclerView rightList;
    @Nullable
    public final ImageView iconImage;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final AppCompatTextView nameText;
    @Nullable
    public final AppCompatTextView valueText;
    @Nullable
    public final AppCompatTextView statusText;
    @Nullable
    public final AppCompatTextView actionText;
    @Nullable
    public final TextView infoText;
    @Nullable
    public final TextView dateText;
    @Nullable
    public final TextView sizeText;
    @Nullable
    public final TextView typeText;
    /**
     * It is not final and starts null, and nothing in this class assigns it.
     */
    @Nullable
    public DetailItem mDetailItem;

    public CameraTranslatorBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, AppCompatImageView backImage, AppCompatImageView closeImage, LinearLayout contentPanel, RecyclerView leftList, RelativeLayout leftPanel, RelativeLayout bottomPanel, RelativeLayout rightPanel, RecyclerView rightList, SimpleSpinner languageSpinner, ImageView iconImage, TextView locationText, AppCompatTextView nameText, AppCompatTextView valueText, AppCompatTextView statusText, AppCompatTextView actionText, TextView infoText, TextView dateText, TextView sizeText, TextView typeText) {
        // contentPanel, leftPanel, rightPanel and languageSpinner are accepted but not stored, so
        // they can be reached only through the root view.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.leftList = leftList;
        this.bottomPanel = bottomPanel;
        this.rightList = rightList;
        this.iconImage = iconImage;
        // titleText is filled from the locationText argument, so the field name and the argument
        // name differ. Keep this pairing when reordering arguments.
        this.titleText = locationText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.infoText = infoText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.typeText = typeText;
    }

    /**
     * It is abstract, so each concrete binding decides how the item is stored and when views are
     * refreshed. The annotation allows a null item.
     */
    public abstract void setDetailItem(@Nullable DetailItem detailItem);
}
