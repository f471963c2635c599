/*
 * Binds a title bar made of a back button and a title text inside a relative-layout root. setTitle
 * and setClickListener store their value in the inherited field and mark bits 0x1 and 0x2,
 * invalidateAll marks 0x4, and executeBindings applies only the views whose bits are set.
 * setVariable routes variable ids 5 and 2 to those two setters.
 */
package app.ui.main.binding2;


import app.ui.binding2.TitleBarBinding3;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class LayoutTitleBinding extends TitleBarBinding3 {

    public long mDirtyFlags = -1L;

    public LayoutTitleBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, the three slots are filled from tagged views only; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0],
                (AppCompatTextView) bindings[2]);

        backButton.setTag(null);

        titleContainer.setTag(null);

        titleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String text = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        long dirtyFlagsAnd6;
        // Mask 6 covers a new listener (0x2) or a full invalidate (0x4); a title-only change,
        // snapshot 0x1, leaves the listener alone.
        if (((dirtyFlags & 6L) != 0)) {
            dirtyFlagsAnd6 = dirtyFlags & 6L;
            if (dirtyFlagsAnd6 != 0) {
                this.backButton.setOnClickListener(clickListener);
            }
        }
        // Mask 5 covers a new title (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 5L) != 0) {
            // only replace the shown text when its content actually differs
            CharSequence oldText = this.titleText.getText();
            // A null title over empty text is skipped, and so is the very same reference.
            if (text != oldText && (text != null || oldText.length() != 0)) {
                boolean changed;
                if (((Object) text) instanceof Spanned) {
                    changed = !text.equals(oldText);
                } else if ((text == null) != (oldText == null)) {
                    changed = true;
                } else if (text == null) {
                    changed = false;
                } else if (text.length() != oldText.length()) {
                    changed = true;
                } else {
                    changed = false;
                    for (int i = 0; i < text.length(); i++) {
                        if (text.charAt(i) != oldText.charAt(i)) {
                            changed = true;
                            break;
                        }
                    }
                }
                if (changed) {
                    this.titleText.setText(text);
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which lies in both masks, so the next pass
            // reapplies the listener and the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String text) {
        this.title = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
