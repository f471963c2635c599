/*
 * Abstract data-binding base holding the views of a screen built around a ComparisonImageView. It
 * keeps left and right images, paired RoundRectView and TriangleView shapes, a back image, a title
 * text and a nested TitleBarBinding3. Two variables, a title string and a click listener, are held
 * in mTitle and mClick, and their setters are left to the subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ComparisonImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import io.github.florent37.shapeofview.shapes.TriangleView;

public abstract class ComparisonBinding extends ViewDataBinding {

    /**
     * Both start null, and nothing in this class assigns them.
     */
    public String mTitle;
    public View.OnClickListener mClick;
    
    public final AppCompatTextView textTitle;

    public final ComparisonImageView comparisonImage;

    public final AppCompatImageView imageLeft;

    public final AppCompatImageView imageRight;

    public final AppCompatImageView imageBack;

    /**
     * This field holds a nested binding rather than a view, so the title bar's own views are
     * reached through the fields of that binding.
     */
    public final app.ui.binding2.TitleBarBinding3 titleLayout;
                                  
    public final RoundRectView roundLeft;

    public final RoundRectView roundRight;

    public final TriangleView triangleLeft;

    public final TriangleView triangleRight;

    /**
     * Each parameter is copied into the field of the same name, in the same order. Swapping two
     * arguments of one type, such as the images or the triangles, compiles but binds the wrong
     * views.
     */
    public ComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView textTitle,
                                ComparisonImageView comparisonImage,
                                AppCompatImageView imageLeft,
                                AppCompatImageView imageRight,
                                AppCompatImageView imageBack,
                                app.ui.binding2.TitleBarBinding3 titleLayout,
                                RoundRectView roundLeft,
                                RoundRectView roundRight,
                                TriangleView triangleLeft,
                                TriangleView triangleRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.comparisonImage = comparisonImage;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageBack = imageBack;
        this.titleLayout = titleLayout;
        this.roundLeft = roundLeft;
        this.roundRight = roundRight;
        this.triangleLeft = triangleLeft;
        this.triangleRight = triangleRight;
    }

    public abstract void setTitle(String title);
    public abstract void setClick(View.OnClickListener listener);
}
