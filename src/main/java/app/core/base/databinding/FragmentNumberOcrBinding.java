/*
 * Holds the thirteen views of the number-recognition result layout and applies one click listener
 * to its five buttons. mapBindings fills a 13-slot array: slot 0 is the root, slots 1 to 5 are the
 * buttons and slots 6 to 12 are the views listed by id in sViewsWithIds. setClick, directly or
 * through setVariable(BR.click), stores the listener and marks bit 0x1, while invalidateAll marks
 * 0x2. executeBindings clears the flags under the lock and, if either bit was set, passes mClick
 * to the five buttons.
 */
package app.core.base.databinding;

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
 * Binding of fragment_number_ocr (the number-recognition result screen), written in the data-binding
 * compiler's form: its one variable, click, goes to the five buttons (binding_1..5).
 */
public class FragmentNumberOcrBinding extends ViewDataBinding {
  /**
   * Only slots 6 to 12 are listed here; slots 0 to 5 are the root and the buttons, which are not
   * looked up through this table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txt_title_office_preview, 6);
    sViewsWithIds.put(R.id.tab_toggle, 7);
    sViewsWithIds.put(R.id.fl_left, 8);
    sViewsWithIds.put(R.id.tv_result, 9);
    sViewsWithIds.put(R.id.fl_right, 10);
    sViewsWithIds.put(R.id.iv_preview, 11);
    sViewsWithIds.put(R.id.iv_count_image, 12);
  }

  public final LinearLayout root;
  public final ImageView btnBack;
  public final ImageView btnRename;
  public final TextView btnCopy;
  public final TextView btnSave;
  public final TextView btnShare;
  public final TextView txtTitleOfficePreview;
  public final CustomToggleButton tabToggle;
  public final FrameLayout flLeft;
  public final TextView tvResult;
  public final FrameLayout flRight;
  public final ImageView ivPreview;
  public final ImageView ivCountImage;
  @Nullable public View.OnClickListener mClick;
  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2, so the first pass
   * wires the buttons.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNumberOcrBinding(DataBindingComponent component, View view) {
    // 13 slots: the root at 0, the five buttons at 1 to 5 and the seven id-mapped views at 6 to
    // 12.
    this(component, view, mapBindings(component, view, 13, null, sViewsWithIds));
  }

  private FragmentNumberOcrBinding(DataBindingComponent component, View view, Object[] b) {
    super(component, view, 0);
    root = (LinearLayout) b[0];
    btnBack = (ImageView) b[1];
    btnRename = (ImageView) b[2];
    btnCopy = (TextView) b[3];
    btnSave = (TextView) b[4];
    btnShare = (TextView) b[5];
    txtTitleOfficePreview = (TextView) b[6];
    tabToggle = (CustomToggleButton) b[7];
    flLeft = (FrameLayout) b[8];
    tvResult = (TextView) b[9];
    flRight = (FrameLayout) b[10];
    ivPreview = (ImageView) b[11];
    ivCountImage = (ImageView) b[12];
    // Only the tags of the root and the five buttons are cleared after mapping.
    root.setTag(null);
    btnBack.setTag(null);
    btnRename.setTag(null);
    btnCopy.setTag(null);
    btnSave.setTag(null);
    btnShare.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public void setClick(@Nullable View.OnClickListener click) {
    mClick = click;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells observers of BR.click about the change, and requestRebind
    // schedules executeBindings.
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
      // Overwrites any pending 0x1; 0x2 alone still reapplies the listener to all five buttons.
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
    // Any other id returns false. A value that is not a View.OnClickListener makes the cast throw
    // ClassCastException.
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
    // The flags are read and reset together, so a setClick made during binding leaves its bit set
    // for the next pass.
    synchronized (this) {
      dirty = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Either bit applies mClick; when mClick is null, the buttons' listeners are cleared.
    if ((dirty & 0x3L) != 0) {
      btnBack.setOnClickListener(mClick);
      btnRename.setOnClickListener(mClick);
      btnCopy.setOnClickListener(mClick);
      btnSave.setOnClickListener(mClick);
      btnShare.setOnClickListener(mClick);
    }
  }
}
