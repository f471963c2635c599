/*
 * Binds a video item whose play button takes a click listener from the layout variable with id 2.
 * Both setVariable and setClickHandler store the listener, set dirty bit 0x1 and ask for a rebind.
 * executeBindings then takes and clears the flags under the lock, and attaches the listener when
 * either bit 0x1 or the full-rebind bit 0x2 is set.
 */
package album.ui.data.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.elretra.album.R;

public class VideoPlayerItemBinding extends VideoItemBaseBinding  {
    
    /**
     * Only slots 2 and 3 are found by id. Slot 1, the play button, is filled by mapBindings from
     * its binding tag, and slot 0 is the root, which gives four slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.video_player, 3);
    }
    // views
    public final LinearLayout rootLayout;

    public VideoPlayerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VideoPlayerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.elretra.album.view.NonFullScreenVideoPlayer) bindings[3]
            );
        // The play button's tag is cleared once it has been mapped, just as the root's is.
        this.playButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, so the first executeBindings attaches the current
                // handler even if none has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the click handler. Any other id returns false, so the caller knows the value was
        // not applied.
        if (2 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set during the rest of
            // this run triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // For example, after setClickHandler the flags are 0x1, and 0x1 & 0x3 = 1, so the listener
        // is set. A null handler removes the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.playButton.setOnClickListener(clickHandler);
        }
    }
    // dirty flag: 0x1L click handler changed, 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id that setVariable accepts, so observers of that property are
        // told about the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
