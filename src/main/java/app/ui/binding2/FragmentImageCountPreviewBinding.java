/*
 * Binds one click listener to six views of a preview screen. mapBindings fills thirteen slots: 0
 * is the root, 1 to 6 are the tagged clickable views, and 7 to 12 are found by id. The constructor
 * copies the slots into fields. Each setClick or invalidateAll sets a dirty bit, and the next
 * executeBindings pass reads that bit to reattach the listener. The object's lock guards the flags
 * so that a setter and the pass don't interleave.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.BR;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.CustomToggleButton;

/**
 * Binding of fragment_image_count_preview (the counting result screen; the first commit's mapper names
 * it at case 106, the class stood nowhere), written in the data-binding compiler's form: its one
 * variable, click, goes to the six clickable views (binding_1..6).
 */
public class FragmentImageCountPreviewBinding extends ViewDataBinding {
  /**
   * Views listed here are found by id, not by tag. Their slots 7 to 12 follow the six tagged
   * views, which is why mapBindings is asked for 13 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tab_toggle, 7);
    sViewsWithIds.put(R.id.fl_left, 8);
    sViewsWithIds.put(R.id.tv_result, 9);
    sViewsWithIds.put(R.id.iv_left, 10);
    sViewsWithIds.put(R.id.fl_right, 11);
    sViewsWithIds.put(R.id.iv_right, 12);
  }

  public final LinearLayout root;
  public final ImageView ivBack;
  public final TextView txtTitleOfficePreview;
  public final ImageView btnEdit;
  public final TextView btnCopy;
  public final TextView btnSave;
  public final TextView btnShare;
  public final CustomToggleButton tabToggle;
  public final FrameLayout flLeft;
  public final TextView tvResult;
  public final ImageView ivLeft;
  public final FrameLayout flRight;
  public final ImageView ivRight;
  @Nullable public View.OnClickListener mClick;
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2. Bit 0x1 marks a
   * new click listener and 0x2 a full rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentImageCountPreviewBinding(DataBindingComponent component, View view) {
    this(component, view, mapBindings(component, view, 13, null, sViewsWithIds));
  }

  private FragmentImageCountPreviewBinding(DataBindingComponent component, View view, Object[] b) {
    super(component, view, 0);
    root = (LinearLayout) b[0];
    ivBack = (ImageView) b[1];
    txtTitleOfficePreview = (TextView) b[2];
    btnEdit = (ImageView) b[3];
    btnCopy = (TextView) b[4];
    btnSave = (TextView) b[5];
    btnShare = (TextView) b[6];
    tabToggle = (CustomToggleButton) b[7];
    flLeft = (FrameLayout) b[8];
    tvResult = (TextView) b[9];
    ivLeft = (ImageView) b[10];
    flRight = (FrameLayout) b[11];
    ivRight = (ImageView) b[12];
    // Only the tagged views in slots 0 to 6 have their binding tags cleared; the views mapped by
    // id are left as they are.
    root.setTag(null);
    ivBack.setTag(null);
    txtTitleOfficePreview.setTag(null);
    btnEdit.setTag(null);
    btnCopy.setTag(null);
    btnSave.setTag(null);
    btnShare.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public void setClick(@Nullable View.OnClickListener click) {
    mClick = click;
    synchronized (this) {
      // Bit 0x1 asks the next pass to reattach the listener, and requestRebind schedules that
      // pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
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
    // BR.click is the only variable here. Returning false for any other id tells the caller that
    // the variable doesn't belong to this layout.
    if (BR.click == variableId) {
      setClick((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      // The flags are copied and cleared under the lock. A setClick that arrives during the pass
      // therefore sets a fresh bit and starts another pass instead of being lost.
      dirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers both a new listener and a full invalidate. For example, a setClick before
    // the first pass leaves 0x2|0x1 = 0x3, and one pass sets all six listeners. A null mClick
    // removes them.
    if ((dirty & 0x3L) != 0) {
      ivBack.setOnClickListener(mClick);
      txtTitleOfficePreview.setOnClickListener(mClick);
      btnEdit.setOnClickListener(mClick);
      btnCopy.setOnClickListener(mClick);
      btnSave.setOnClickListener(mClick);
      btnShare.setOnClickListener(mClick);
    }
  }
}
