/*
 * Binds a phone-number login form and points one click listener at eight of its tagged controls.
 * The bindings array has 19 slots: the root at 0, eight tagged views at 1 to 8, and ten id-mapped
 * views at 9 to 18. The listener is kept in the superclass field clickListener. setClick writes it
 * and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings applies the listener to all
 * eight views when either bit was pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class FragmentPhoneLoginBinding extends PhoneLoginBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // 0x1: click listener changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296754, 9);
        sViewsWithIds.put(2131297794, 10);
        sViewsWithIds.put(2131296752, 11);
        sViewsWithIds.put(2131296761, 12);
        sViewsWithIds.put(2131298381, 13);
        sViewsWithIds.put(2131298270, 14);
        sViewsWithIds.put(2131296596, 15);
        sViewsWithIds.put(2131298480, 16);
        sViewsWithIds.put(2131297415, 17);
        // The last entry fills slot 18, which is why mapBindings is asked for 19 slots.
        sViewsWithIds.put(2131297622, 18);
    }

    public FragmentPhoneLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentPhoneLoginBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The third argument 0 tells the base class that there are no observable local fields,
        // which is why onFieldChange has no cases.
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageButton) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.Button) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (androidx.appcompat.widget.AppCompatCheckBox) bindings[15],
                (android.widget.EditText) bindings[11],
                (com.elretra.cameratranslator.ui.view.PhoneEditTextView) bindings[9],
                (android.widget.EditText) bindings[12],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.LinearLayout) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[18],
                (android.widget.TextView) bindings[6],
                (android.widget.RelativeLayout) bindings[10],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[16]);
        // Tag clearing covers exactly the eight views that executeBindings wires, plus rootLayout
        // below. The id-mapped views are left untouched.
        ivBack.setTag(null);
        ivImageCode.setTag(null);
        btnSendSms.setTag(null);
        btnLogin.setTag(null);
        btnWeChatLogin.setTag(null);
        tvPrivacyAgreement.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvPrivacyPolicy.setTag(null);
        tvUserProtocol.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits value -1 with 0x2 and schedules the first pass. That pass
        // attaches whatever listener has been set by then, or null if none has.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all eight views receive the same listener even
        // if setClick runs during the pass.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: setClick alone leaves the flags at 1, and 1 & 3 = 1, so all eight
        // setOnClickListener calls run again. A pass with flags 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            ivBack.setOnClickListener(clickListener);
            ivImageCode.setOnClickListener(clickListener);
            btnSendSms.setOnClickListener(clickListener);
            btnLogin.setOnClickListener(clickListener);
            btnWeChatLogin.setOnClickListener(clickListener);
            tvPrivacyAgreement.setOnClickListener(clickListener);
            tvPrivacyPolicy.setOnClickListener(clickListener);
            tvUserProtocol.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        clickListener = click;
        synchronized (this) {
            // Setting bit 0x1 before requestRebind ensures that the scheduled pass sees a nonzero
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
