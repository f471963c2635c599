/*
 * Binds the privacy dialog and routes taps on its agree button to a ClickActionCallback. The root
 * and the agree button are located by binding tags (slots 0 and 1), and the title, content and
 * exit texts through the id table (slots 2 to 4). setVariable or setActionCallback stores the
 * callback and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Either bit makes
 * executeBindings wrap the callback in a reused ItemAction and install it through
 * ViewClicksKt.setOnClick.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ui.view.ViewClicksKt;
import app.ui.dialog2.ClickActionCallback;
import com.elretra.cameratranslator.BR;
import com.elretra.cameratranslator.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The privacy dialog's binding (dialog_protocol): one variable, the action callback, whose
 * onAction runs on a click of the agree button (binding_1).
 */
public class ProtocolBinding extends PrivacyPolicyBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.privacy_title, 2);
    sViewsWithIds.put(R.id.content_text, 3);
    sViewsWithIds.put(R.id.exit_button, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One adapter is created lazily and reused; each pass only swaps the callback it forwards to.
   */
  private ItemAction mActionCallbackOnAction;

  private long mDirtyFlags = -1L;

  public ProtocolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are mapped out of parameter order: agree is slot 1, content 3, exit 4 and title 2,
    // matching the id table above.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[2]);
    this.agreeButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.clicks == variableId) {
      setActionCallback((ClickActionCallback) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActionCallback(@Nullable ClickActionCallback actionCallback) {
    this.mActionCallback = actionCallback;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clicks);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickActionCallback actionCallback = mActionCallback;
    ItemAction onAction = null;
    // When no callback is set, onAction stays null and null is what gets handed to setOnClick for
    // the agree button.
    if ((dirtyFlags & 0x3L) != 0 && actionCallback != null) {
      if (mActionCallbackOnAction == null) {
        mActionCallbackOnAction = new ItemAction();
      }
      mActionCallbackOnAction.callback = actionCallback;
      onAction = mActionCallbackOnAction;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewClicksKt.setOnClick(this.agreeButton, onAction);
    }
  }

  /** Hands a click to the callback's onAction. */
  public static class ItemAction implements Function0<Unit> {
    public ClickActionCallback callback;

    @Override
    public Unit invoke() {
      // The callback field is read at click time, so the callback stored by the most recent pass
      // is the one that runs.
      callback.onAction();
      return null;
    }
  }
}
