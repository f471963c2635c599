/*
 * Binds a chat message layout whose one variable is a click listener that is pushed onto nine of
 * its views. The constructor maps the view tree into a 15-slot array and hands the views to
 * ChatMessageBase. setClick and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and clears them under the same lock, then reattaches the
 * listener when either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.view.layout.BgLinearLayout;

public class ChatMessageBinding extends ChatMessageBase {

    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation; the starting value is
     * replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Views that mapBindings finds by id rather than by tag, each id mapped to its slot (10 to 14
     * here); these reach the superclass but never get the listener.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297492, 10);
        sViewsWithIds.put(2131298283, 11);
        sViewsWithIds.put(2131297206, 12);
        sViewsWithIds.put(2131298419, 13);
        sViewsWithIds.put(2131297285, 14);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ChatMessageBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 9 come from tagged views, and each of those has its tag cleared below once it
        // is held in a field.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[12], (ImageView) bindings[2], (ImageView) bindings[14], (BgLinearLayout) bindings[10], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[11], (TextView) bindings[13], (VoicePlayView) bindings[9]);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.imageView4.setTag(null);
        this.linearLayout1.setTag(null);
        this.linearLayout2.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voicePlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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

    /**
     * Id 1 goes to setClick, so a value that is not an OnClickListener there throws
     * ClassCastException; every other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setClick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Stored before the dirty bit is set, so the pass that sees the bit reads this listener.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setClick racing with this pass either lands
        // in this snapshot or leaves a bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = clickListener;

        // Example: right after construction the flags are 2, and after setClick they are 1 or 3;
        // each is nonzero under mask 3, so all nine views get the current listener, which may
        // still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView1.setOnClickListener(click);
            this.imageView2.setOnClickListener(click);
            this.imageView3.setOnClickListener(click);
            this.textView1.setOnClickListener(click);
            this.textView2.setOnClickListener(click);
            this.imageView4.setOnClickListener(click);
            this.linearLayout1.setOnClickListener(click);
            this.linearLayout2.setOnClickListener(click);
            this.voicePlayView.setOnClickListener(click);
        }
    }
}
