/*
 * Binds one click listener onto five views of a PDF preview screen. The constructor maps
 * twenty-three slots, passes slots 1 to 22 to PdfPageBinding in its parameter order, keeps slot 0
 * as rootLayout and invalidates. setClick sets a dirty bit and requests a rebind. executeBindings
 * then reads and clears the bits under the lock and applies the listener when the click or
 * invalidate-all bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hudun.pdfkits.pdfviewer.PDFView;

public class FragmentPdfPreviewBinding extends PdfPageBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131297653, 6);
    VIEW_IDS.put(2131296403, 7);
    VIEW_IDS.put(2131296631, 8);
    VIEW_IDS.put(2131297047, 9);
    VIEW_IDS.put(2131297049, 10);
    VIEW_IDS.put(2131296639, 11);
    VIEW_IDS.put(2131297077, 12);
    VIEW_IDS.put(2131297074, 13);
    VIEW_IDS.put(2131296628, 14);
    VIEW_IDS.put(2131297034, 15);
    VIEW_IDS.put(2131297072, 16);
    VIEW_IDS.put(2131296633, 17);
    VIEW_IDS.put(2131297059, 18);
    VIEW_IDS.put(2131297073, 19);
    VIEW_IDS.put(2131296635, 20);
    VIEW_IDS.put(2131297069, 21);
    VIEW_IDS.put(2131298477, 22);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  // 0x1 click, 0x2 invalidate all
  public long mDirtyFlags = -1L;

  public FragmentPdfPreviewBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 1 to 5 come from tags in the layout rather than from VIEW_IDS, which supplies slots 6
    // to 22; slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, VIEW_IDS));
  }

  private FragmentPdfPreviewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[7], (ConstraintLayout) bindings[14],
        (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[20],
        (ConstraintLayout) bindings[11], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[9],
        (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[21],
        (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[13],
        (AppCompatImageView) bindings[12], (PDFView) bindings[6], (TextView) bindings[22], (View) bindings[3],
        (View) bindings[1], (View) bindings[4], (View) bindings[5], (View) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The five views cleared here are the same five that receive the listener in executeBindings.
    this.firstDivider.setTag(null);
    this.secondDivider.setTag(null);
    this.thirdDivider.setTag(null);
    this.footerView.setTag(null);
    this.bottomBar.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with just the invalidate-all bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Click is variable id 1 in this layout; any other id returns false.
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
    this.mClickListener = Click;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and zeroed under the lock, so a setter running meanwhile sets its bit for
      // the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;
    // 0x3 is click (0x1) plus invalidate-all (0x2). After setClick alone the flags are 0x1, and
    // 0x1 & 0x3 is 1, so all five listeners are reset; a pass with no bits set skips them.
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstDivider.setOnClickListener(clickListener);
      this.secondDivider.setOnClickListener(clickListener);
      this.thirdDivider.setOnClickListener(clickListener);
      this.footerView.setOnClickListener(clickListener);
      this.bottomBar.setOnClickListener(clickListener);
    }
  }
}
