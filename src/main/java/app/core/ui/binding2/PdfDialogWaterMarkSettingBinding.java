/*
 * Wires a watermark setting dialog's layout to a WaterMarkActionListener. The listener arrives
 * through setVariable with id 1 or through setListener, which stores it, marks dirty bit 0 and
 * requests a rebind; the constructor's invalidateAll does the same with bit 1. executeBindings
 * then points eight cached Function0 adapters at the listener and attaches them as click handlers
 * to nine views through ViewClicksKt.setOnClick, one adapter serving two views. The adapters are
 * created on first need and reused, so later rebinds only change their value field; with a null
 * listener every view is given a null handler instead.
 */
package app.core.ui.binding2;



import app.ui.binding2.AudioSeekBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog.WaterMarkActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 9 clicks
 * 1 binding
 */
public class PdfDialogWaterMarkSettingBinding extends AudioSeekBinding {
  // bit 0: listener changed, bit 1: full rebind requested
  public long dirtyFlags = -1;
  public final RelativeLayout rootLayout;
  public final AppCompatImageButton confirmButton;
  public final AppCompatImageButton skipButton;
  /**
   * Adapters cached across rebinds; each stays null until executeBindings first runs with a
   * non-null listener, then keeps its instance and only has its value replaced.
   */
  public PlayAction playAction;
  public PauseAction pauseAction;
  public NextAction nextAction;
  public StopAction stopAction;
  public RewindAction rewindAction;
  public SkipAction skipAction;
  public SeekAction seekAction;
  public ConfirmAction confirmAction;
  /**
   * Views found by id rather than by binding tag; each value is the slot mapBindings fills, after
   * the nine tagged views in slots 1 to 9.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seek_bar_layout, 10);
    sViewsWithIds.put(R.id.spark_seek_bar, 11);
    sViewsWithIds.put(R.id.translate_text, 12);
  }

  public PdfDialogWaterMarkSettingBinding(DataBindingComponent component, View view) {
    // 13 slots: root at 0, the nine tagged views at 1 to 9 and the three id-mapped views at 10 to
    // 12.
    this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds));
  }

  private PdfDialogWaterMarkSettingBinding(DataBindingComponent component, View view, Object[] bindings) {
    // Slots reach the base class out of numeric order, e.g. slot 5 first among the image views and
    // slot 3 last as the text view; each cast throws ClassCastException if the layout puts a
    // different view type in that slot.
    super(component, view, 0, (AppCompatSeekBar) bindings[12]
      , (AppCompatImageView) bindings[5],
       (AppCompatImageView) bindings[7],
       (AppCompatImageView) bindings[4],
       (AppCompatImageView) bindings[8],
       (AppCompatImageView) bindings[9],
       (AppCompatImageView) bindings[6],
       (RelativeLayout) bindings[10],
       (AppCompatSeekBar) bindings[11],
       (AppCompatTextView) bindings[3]
    );
    // Clears the tags mapBindings used to find these views; setRootTag then marks the root with
    // this binding.
    this.imagePlay.setTag(null);
    this.imageNext.setTag(null);
    this.imagePrevious.setTag(null);
    this.imageStop.setTag(null);
    this.imageRepeat.setTag(null);
    this.imageLoop.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.skipButton = (AppCompatImageButton) bindings[1];
    this.skipButton.setTag(null);
    this.confirmButton = (AppCompatImageButton) bindings[2];
    this.confirmButton.setTag(null);
    this.textTime.setTag(null);
    setRootTag(view);
    // Sets bit 1 and schedules the first executeBindings, which wires click handlers even before
    // any listener is set.
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized(this) {
        // Only bit 1; executeBindings tests both bits with mask 0x3, so this forces the click
        // wiring without marking the listener as changed.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 1 is the listener variable id; any other id returns false so the caller knows it was not
    // taken. A value that is not an WaterMarkActionListener throws ClassCastException.
    if (1 == variableId) {
      setListener((WaterMarkActionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(WaterMarkActionListener listener) {
    // Stored before the dirty bit is raised so the scheduled executeBindings reads this listener.
    this.mListener = listener;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // 1 matches the id setVariable accepts, so observers of this binding learn the listener
    // variable changed.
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
        // Takes and clears the flags in one locked step: a setListener that lands after this sets
        // a fresh bit and requests another pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Read once so every adapter in this pass gets the same listener even if mListener is replaced
    // meanwhile.
    WaterMarkActionListener listener = this.mListener;
    NextAction listenerNextAndroidAppUiDialog2WaterMarkActionListener = null;
    PlayAction listenerPlayAndroidAppUiDialog2WaterMarkActionListener = null;
    SkipAction listenerSkipAndroidAppUiDialog2WaterMarkActionListener = null;
    PauseAction listenerPauseAndroidAppUiDialog2WaterMarkActionListener = null;
    StopAction listenerStopAndroidAppUiDialog2WaterMarkActionListener = null;
    RewindAction listenerRewindAndroidAppUiDialog2WaterMarkActionListener = null;
    SeekAction listenerSeekAndroidAppUiDialog2WaterMarkActionListener = null;
    ConfirmAction listenerConfirmAndroidAppUiDialog2WaterMarkActionListener = null;

    // Mask 0x3 covers both bits: flags 1 after setListener or 2 after invalidateAll both give a
    // nonzero result; 0 skips all work.
    if ((dirtyFlags & 0x3L) != 0) {
        if (listener != null) {
            // Same pattern for all eight adapters: reuse the cached instance, create and cache it
            // only if absent, then point its value at the listener before any view receives it.
            listenerConfirmAndroidAppUiDialog2WaterMarkActionListener = confirmAction;
            if (listenerConfirmAndroidAppUiDialog2WaterMarkActionListener == null) {
                listenerConfirmAndroidAppUiDialog2WaterMarkActionListener = new ConfirmAction();
                confirmAction = listenerConfirmAndroidAppUiDialog2WaterMarkActionListener;
            }
            listenerConfirmAndroidAppUiDialog2WaterMarkActionListener.value = listener;
            listenerPlayAndroidAppUiDialog2WaterMarkActionListener = playAction;
            if (listenerPlayAndroidAppUiDialog2WaterMarkActionListener == null) {
                listenerPlayAndroidAppUiDialog2WaterMarkActionListener = new PlayAction();
                playAction = listenerPlayAndroidAppUiDialog2WaterMarkActionListener;
            }
            listenerPlayAndroidAppUiDialog2WaterMarkActionListener.value = listener;
            listenerNextAndroidAppUiDialog2WaterMarkActionListener = nextAction;
            if (listenerNextAndroidAppUiDialog2WaterMarkActionListener == null) {
                listenerNextAndroidAppUiDialog2WaterMarkActionListener = new NextAction();
                nextAction = listenerNextAndroidAppUiDialog2WaterMarkActionListener;
            }
            listenerNextAndroidAppUiDialog2WaterMarkActionListener.value = listener;
            listenerSkipAndroidAppUiDialog2WaterMarkActionListener = skipAction;
            if (listenerSkipAndroidAppUiDialog2WaterMarkActionListener == null) {
                listenerSkipAndroidAppUiDialog2WaterMarkActionListener = new SkipAction();
                skipAction = listenerSkipAndroidAppUiDialog2WaterMarkActionListener;
            }
            listenerSkipAndroidAppUiDialog2WaterMarkActionListener.value = listener;
            listenerPauseAndroidAppUiDialog2WaterMarkActionListener = pauseAction;
            if (listenerPauseAndroidAppUiDialog2WaterMarkActionListener == null) {
                listenerPauseAndroidAppUiDialog2WaterMarkActionListener = new PauseAction();
                pauseAction = listenerPauseAndroidAppUiDialog2WaterMarkActionListener;
            }
            listenerPauseAndroidAppUiDialog2WaterMarkActionListener.value = listener;
            listenerStopAndroidAppUiDialog2WaterMarkActionListener = stopAction;
            if (listenerStopAndroidAppUiDialog2WaterMarkActionListener == null) {
                listenerStopAndroidAppUiDialog2WaterMarkActionListener = new StopAction();
                stopAction = listenerStopAndroidAppUiDialog2WaterMarkActionListener;
            }
            listenerStopAndroidAppUiDialog2WaterMarkActionListener.value = listener;
            listenerRewindAndroidAppUiDialog2WaterMarkActionListener = rewindAction;
            if (listenerRewindAndroidAppUiDialog2WaterMarkActionListener == null) {
                listenerRewindAndroidAppUiDialog2WaterMarkActionListener = new RewindAction();
                rewindAction = listenerRewindAndroidAppUiDialog2WaterMarkActionListener;
            }
            listenerRewindAndroidAppUiDialog2WaterMarkActionListener.value = listener;
            listenerSeekAndroidAppUiDialog2WaterMarkActionListener = seekAction;
            if (listenerSeekAndroidAppUiDialog2WaterMarkActionListener == null) {
                listenerSeekAndroidAppUiDialog2WaterMarkActionListener = new SeekAction();
                seekAction = listenerSeekAndroidAppUiDialog2WaterMarkActionListener;
            }
            listenerSeekAndroidAppUiDialog2WaterMarkActionListener.value = listener;
        }
        else {
            listenerNextAndroidAppUiDialog2WaterMarkActionListener = null;
            listenerPlayAndroidAppUiDialog2WaterMarkActionListener = null;
            listenerSkipAndroidAppUiDialog2WaterMarkActionListener = null;
            listenerPauseAndroidAppUiDialog2WaterMarkActionListener = null;
            listenerStopAndroidAppUiDialog2WaterMarkActionListener = null;
            listenerRewindAndroidAppUiDialog2WaterMarkActionListener = null;
            listenerSeekAndroidAppUiDialog2WaterMarkActionListener = null;
            listenerConfirmAndroidAppUiDialog2WaterMarkActionListener = null;
        }
    }
    // Same mask as above, so handlers are attached exactly when the adapters were recomputed. View
    // to callback, traced through the adapters: imagePlay to onBlackSelected, imageNext to
    // onBlueSelected, imagePrevious and textTime to onEditText, imageStop to onOrangeSelected,
    // imageRepeat to onRedSelected, imageLoop to onWhiteSelected, skipButton to onCancel,
    // confirmButton to confirm.
    if ((dirtyFlags & 0x3L) != 0) {
        ViewClicksKt.setOnClick(this.imagePlay, listenerNextAndroidAppUiDialog2WaterMarkActionListener);
        ViewClicksKt.setOnClick(this.imageNext, listenerRewindAndroidAppUiDialog2WaterMarkActionListener);
        ViewClicksKt.setOnClick(this.imagePrevious, listenerSeekAndroidAppUiDialog2WaterMarkActionListener);
        ViewClicksKt.setOnClick(this.imageStop, listenerStopAndroidAppUiDialog2WaterMarkActionListener);
        ViewClicksKt.setOnClick(this.imageRepeat, listenerPlayAndroidAppUiDialog2WaterMarkActionListener);
        ViewClicksKt.setOnClick(this.imageLoop, listenerPauseAndroidAppUiDialog2WaterMarkActionListener);
        ViewClicksKt.setOnClick(this.skipButton, listenerSkipAndroidAppUiDialog2WaterMarkActionListener);
        ViewClicksKt.setOnClick(this.confirmButton, listenerConfirmAndroidAppUiDialog2WaterMarkActionListener);
        // Shares the SeekAction adapter with imagePrevious, so both trigger onEditText.
        ViewClicksKt.setOnClick(this.textTime, listenerSeekAndroidAppUiDialog2WaterMarkActionListener);
    }
  }
  /**
   * Each adapter forwards one click to a single WaterMarkActionListener method. executeBindings sets
   * value to a non-null listener before handing the adapter to any view.
   */
  public static class ConfirmAction implements Function0<Unit> {
    /**
     * Attached to confirmButton only; invoke returns null as its Unit result, as do the other
     * adapters.
     */
    public WaterMarkActionListener value;
    @Override
    public Unit invoke() {
        value.confirm();
        return null;
    }
  }
  /**
   * Attached to imageRepeat only.
   */
  public static class PlayAction implements Function0<Unit> {
    public WaterMarkActionListener value;
    @Override
    public Unit invoke() {
        value.onRedSelected();
        return null;
    }
  }
  /**
   * Attached to imagePlay only.
   */
  public static class NextAction implements Function0<Unit> {
    public WaterMarkActionListener value;
    @Override
    public Unit invoke() {
        value.onBlackSelected();
        return null;
    }
  }
  /**
   * Attached to skipButton only.
   */
  public static class SkipAction implements Function0<Unit> {
    public WaterMarkActionListener value;
    @Override
    public Unit invoke() {
        value.onCancel();
        return null;
    }
  }
  /**
   * Attached to imageLoop only.
   */
  public static class PauseAction implements Function0<Unit> {
    public WaterMarkActionListener value;
    @Override
    public Unit invoke() {
        value.onWhiteSelected();
        return null;
    }
  }
  /**
   * Attached to imageStop only.
   */
  public static class StopAction implements Function0<Unit> {
    public WaterMarkActionListener value;
    @Override
    public Unit invoke() {
        value.onOrangeSelected();
        return null;
    }
  }
  /**
   * Attached to imageNext only.
   */
  public static class RewindAction implements Function0<Unit> {
    public WaterMarkActionListener value;
    @Override
    public Unit invoke() {
        value.onBlueSelected();
        return null;
    }
  }
  /**
   * The one adapter attached to two views, imagePrevious and textTime.
   */
  public static class SeekAction implements Function0<Unit> {
    public WaterMarkActionListener value;
    @Override
    public Unit invoke() {
        value.onEditText();
        return null;
    }
  }
}
