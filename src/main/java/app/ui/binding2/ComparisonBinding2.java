/*
 * Binds a comparison layout that includes a title bar layout. The constructor maps views into an
 * 11-slot array, hands them to the superclass and marks everything dirty. Each setter stores the
 * click listener or the title, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the lock, then pushes the listener onto three views and the title bar,
 * and the title into the title bar. The included title bar binding is invalidated, given the
 * lifecycle owner and executed together with this one, and its own pending work counts toward
 * hasPendingBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elretra.cameratranslator.ui.view.ComparisonImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import io.github.florent37.shapeofview.shapes.TriangleView;

public class ComparisonBinding2 extends ComparisonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots match the count passed to mapBindings. Slot 4 receives the included title
        // layout, placed under the root at index 0 with the given layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_title"},
                new int[]{4},
                new int[]{2131493260}
        );
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions fill slots 5 through 10. Slots 1 to 3 are absent
        // here, so mapBindings finds them by their binding tags.
        sViewsWithIds.put(2131296612, 5);
        sViewsWithIds.put(2131297859, 6);
        sViewsWithIds.put(2131297850, 7);
        sViewsWithIds.put(2131297863, 8);
        sViewsWithIds.put(2131297849, 9);
        sViewsWithIds.put(2131297281, 10);
    }

    /**
     * Bit 1 is a title bar field change, bit 2 the click listener, bit 4 the title and bit 8 a
     * full rebind. The -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat mRootLayout;

    public ComparisonBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        11,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ComparisonBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The 1 is the number of observed local fields. Only field 0, the included title bar
        // binding, reaches onFieldChange.
        super(
                bindingComponent,
                root,
                1,
                (AppCompatTextView) bindings[3],
                (ComparisonImageView) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[10],
                (app.ui.binding2.TitleBarBinding3) bindings[4],
                (RoundRectView) bindings[9],
                (RoundRectView) bindings[7],
                (TriangleView) bindings[6],
                (TriangleView) bindings[8]
        );

        // Clears the tags that mapBindings used to locate these views, once the views are held in
        // fields.
        imageRight.setTag(null);
        imageLeft.setTag(null);
        textTitle.setTag(null);
        setContainedBinding(titleLayout);

        mRootLayout = (LinearLayoutCompat) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset in one locked step. A setter that runs during this method
        // therefore re-marks its bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        View.OnClickListener listener = mClick;
        String title = mTitle;

        // bit 8 is set by invalidateAll and forces every binding
        boolean style = (dirtyFlags & 10L) != 0L;
        // After setTitle alone the flags are 4. Since 4 & 10 is 0 the listeners are left alone,
        // while 4 & 12 is 4, so only the title is pushed.
        boolean titleChanged = (dirtyFlags & 12L) != 0L;

        if (style) {
            imageRight.setOnClickListener(listener);
            imageLeft.setOnClickListener(listener);
            textTitle.setOnClickListener(listener);
            titleLayout.setClickListener(listener);
        }

        if (titleChanged) {
            titleLayout.setTitle(title);
        }

        // Runs the included binding's pending work in the same pass, after its title and listener
        // have been set.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so earlier bits are replaced by bit 8, which both
            // masks in executeBindings cover.
            mDirtyFlags = 8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppState((app.ui.binding2.TitleBarBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAppState(app.ui.binding2.TitleBarBinding3 binding, int fieldId) {
        // Field id 0 sets dirty bit 1 and returns true so that a rebind follows. Other field ids
        // report no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handleResult = true;
        // Variable id 2 is the click listener and id 5 is the title. A value of another type makes
        // the cast throw ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (5 == variableId) {
            setTitle((String) variable);
        } else {
            handleResult = false;
        }
        return handleResult;
    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Notifies property id 5, the same id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        mClick = click;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
