/*
 * Connects one shared click listener to ten buttons that sit in a LinearLayout root. The public
 * constructor resolves eleven tagged views into a slot array, with slot 0 for the root and slots 1
 * to 10 for the buttons, and hands the buttons to the parent in a fixed slot order. setVariable or
 * setClick stores the listener and sets bit 0x1, invalidateAll sets bit 0x2, and each path
 * schedules a rebind. executeBindings then takes and clears the flags under the object lock and
 * puts the stored listener on every button.
 */
package app.ui.main.binding;


import app.ui.main.binding2.ButtonGroupBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ButtonPanelBindingImpl extends ButtonGroupBinding {

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means a full rebind; both are read and
     * written under the lock on this object. The constructor's call to invalidateAll replaces the
     * starting -1 with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ButtonPanelBindingImpl(DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ButtonPanelBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // The parent receives slots in the order 1, 2, 4, 5, 3, 10, 7, 8, 6, 9; changing that
        // order changes which parent field receives which button.
        super(bindingComponent, root, 0
                , (Button) bindings[1], (Button) bindings[2], (Button) bindings[4]
                , (Button) bindings[5], (Button) bindings[3], (Button) bindings[10]
                , (Button) bindings[7], (Button) bindings[8], (Button) bindings[6]
                , (Button) bindings[9]);
        // Each tagged view has its binding tag cleared once mapBindings has used it to place the
        // view in its slot.
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.buttonThird.setTag(null);
        this.buttonFourth.setTag(null);
        this.buttonFifth.setTag(null);
        this.buttonSixth.setTag(null);
        this.buttonSeventh.setTag(null);
        this.buttonEighth.setTag(null);
        this.buttonNinth.setTag(null);
        this.buttonTenth.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Everything is marked dirty, so the first executeBindings runs even if setClick is never
        // called; in that case each button is given a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled, and a value that is not a View.OnClickListener throws
        // ClassCastException; any other id returns false to say it was not applied.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told about the change before the rebind is scheduled.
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
        // The flags are read and zeroed in one synchronized block, so a setClick that arrives
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener Click = this.mClickListener;

        // Either bit applies the listener, 0x1 from setClick or 0x2 from invalidateAll; with a
        // null listener each button gets null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonFirst.setOnClickListener(Click);
            this.buttonSecond.setOnClickListener(Click);
            this.buttonThird.setOnClickListener(Click);
            this.buttonFourth.setOnClickListener(Click);
            this.buttonFifth.setOnClickListener(Click);
            this.buttonSixth.setOnClickListener(Click);
            this.buttonSeventh.setOnClickListener(Click);
            this.buttonEighth.setOnClickListener(Click);
            this.buttonNinth.setOnClickListener(Click);
            this.buttonTenth.setOnClickListener(Click);
        }
    }
}
