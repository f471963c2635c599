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

import com.huawei.hms.mlsdk.translate.R;
import app.ui.dialog2.AgreementListener;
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
   * Click adapters are created on the first bind that has a non-null listener and are then reused;
   * later binds only swap their value.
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
   * Maps view ids to fixed slots in the bindings array. Slots 10 to 12 must stay below the array
   * size of 13 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seek_bar_layout, 10);
    sViewsWithIds.put(R.id.spark_seek_bar, 11);
    sViewsWithIds.put(R.id.translate_text, 12);
  }

  public PdfDialogWaterMarkSettingBinding(DataBindingComponent component, View view) {
    // 13 is the bindings array size, so every slot index read below, up to 12, must be smaller
    // than it.
    this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds));
  }

  private PdfDialogWaterMarkSettingBinding(DataBindingComponent component, View view, Object[] bindings) {
    // Argument order must match the superclass constructor. Each cast throws ClassCastException if
    // the inflated view in that slot has another type.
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
    // Tags are cleared once each view has been captured into its field.
    this.imagePlay.setTag(null);
    this.imageNext.setTag(null);
    this.imagePrevious.setTag(null);
    this.imageStop.setTag(null);
    this.imageRepeat.setTag(null);
    this.imageLoop.setTag(null);
    // Fields of this class can only be set after super returns, so the root and the two image
    // buttons are read from bindings here.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.skipButton = (AppCompatImageButton) bindings[1];
    this.skipButton.setTag(null);
    this.confirmButton = (AppCompatImageButton) bindings[2];
    this.confirmButton.setTag(null);
    this.textTime.setTag(null);
    setRootTag(view);
    // Sets the full-rebind bit so the first executeBindings installs click handlers even before
    // any listener is set.
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops bit 0. This is harmless because executeBindings treats
        // both bits the same way.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True from any change until the next executeBindings clears the flags.
   */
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
    // taken. A value that is not an AgreementListener throws ClassCastException.
    if (1 == variableId) {
      setListener((AgreementListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(AgreementListener listener) {
    this.mListener = listener;
    // The bit is set under the same lock executeBindings uses to read and clear the flags, so a
    // change made during a bind pass is not lost.
    synchronized(this) {
        dirtyFlags |= 0x1L;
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
        // Flags are copied and cleared in one locked step. A bit set after this point schedules
        // another pass instead of being dropped.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    AgreementListener listener = this.mListener;
    NextAction listenerNextAndroidAppUiDialog2AgreementListener = null;
    PlayAction listenerPlayAndroidAppUiDialog2AgreementListener = null;
    SkipAction listenerSkipAndroidAppUiDialog2AgreementListener = null;
    PauseAction listenerPauseAndroidAppUiDialog2AgreementListener = null;
    StopAction listenerStopAndroidAppUiDialog2AgreementListener = null;
    RewindAction listenerRewindAndroidAppUiDialog2AgreementListener = null;
    SeekAction listenerSeekAndroidAppUiDialog2AgreementListener = null;
    ConfirmAction listenerConfirmAndroidAppUiDialog2AgreementListener = null;

    // Either bit, listener change or full rebind, rebuilds all handlers.
    if ((dirtyFlags & 0x3L) != 0) {
        // Each adapter is reused and only its value is replaced, so views keep the same handler
        // object across rebinds.
        if (listener != null) {
            listenerConfirmAndroidAppUiDialog2AgreementListener = confirmAction;
            if (listenerConfirmAndroidAppUiDialog2AgreementListener == null) {
                listenerConfirmAndroidAppUiDialog2AgreementListener = new ConfirmAction();
                confirmAction = listenerConfirmAndroidAppUiDialog2AgreementListener;
            }
            listenerConfirmAndroidAppUiDialog2AgreementListener.value = listener;
            listenerPlayAndroidAppUiDialog2AgreementListener = playAction;
            if (listenerPlayAndroidAppUiDialog2AgreementListener == null) {
                listenerPlayAndroidAppUiDialog2AgreementListener = new PlayAction();
                playAction = listenerPlayAndroidAppUiDialog2AgreementListener;
            }
            listenerPlayAndroidAppUiDialog2AgreementListener.value = listener;
            listenerNextAndroidAppUiDialog2AgreementListener = nextAction;
            if (listenerNextAndroidAppUiDialog2AgreementListener == null) {
                listenerNextAndroidAppUiDialog2AgreementListener = new NextAction();
                nextAction = listenerNextAndroidAppUiDialog2AgreementListener;
            }
            listenerNextAndroidAppUiDialog2AgreementListener.value = listener;
            listenerSkipAndroidAppUiDialog2AgreementListener = skipAction;
            if (listenerSkipAndroidAppUiDialog2AgreementListener == null) {
                listenerSkipAndroidAppUiDialog2AgreementListener = new SkipAction();
                skipAction = listenerSkipAndroidAppUiDialog2AgreementListener;
            }
            listenerSkipAndroidAppUiDialog2AgreementListener.value = listener;
            listenerPauseAndroidAppUiDialog2AgreementListener = pauseAction;
            if (listenerPauseAndroidAppUiDialog2AgreementListener == null) {
                listenerPauseAndroidAppUiDialog2AgreementListener = new PauseAction();
                pauseAction = listenerPauseAndroidAppUiDialog2AgreementListener;
            }
            listenerPauseAndroidAppUiDialog2AgreementListener.value = listener;
            listenerStopAndroidAppUiDialog2AgreementListener = stopAction;
            if (listenerStopAndroidAppUiDialog2AgreementListener == null) {
                listenerStopAndroidAppUiDialog2AgreementListener = new StopAction();
                stopAction = listenerStopAndroidAppUiDialog2AgreementListener;
            }
            listenerStopAndroidAppUiDialog2AgreementListener.value = listener;
            listenerRewindAndroidAppUiDialog2AgreementListener = rewindAction;
            if (listenerRewindAndroidAppUiDialog2AgreementListener == null) {
                listenerRewindAndroidAppUiDialog2AgreementListener = new RewindAction();
                rewindAction = listenerRewindAndroidAppUiDialog2AgreementListener;
            }
            listenerRewindAndroidAppUiDialog2AgreementListener.value = listener;
            listenerSeekAndroidAppUiDialog2AgreementListener = seekAction;
            if (listenerSeekAndroidAppUiDialog2AgreementListener == null) {
                listenerSeekAndroidAppUiDialog2AgreementListener = new SeekAction();
                seekAction = listenerSeekAndroidAppUiDialog2AgreementListener;
            }
            listenerSeekAndroidAppUiDialog2AgreementListener.value = listener;
        }
        else {
            // With no listener every view gets null. The adapters keep their previous value but
            // are no longer attached.
            listenerNextAndroidAppUiDialog2AgreementListener = null;
            listenerPlayAndroidAppUiDialog2AgreementListener = null;
            listenerSkipAndroidAppUiDialog2AgreementListener = null;
            listenerPauseAndroidAppUiDialog2AgreementListener = null;
            listenerStopAndroidAppUiDialog2AgreementListener = null;
            listenerRewindAndroidAppUiDialog2AgreementListener = null;
            listenerSeekAndroidAppUiDialog2AgreementListener = null;
            listenerConfirmAndroidAppUiDialog2AgreementListener = null;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewClicksKt.setOnClick(this.imagePlay, listenerNextAndroidAppUiDialog2AgreementListener);
        ViewClicksKt.setOnClick(this.imageNext, listenerRewindAndroidAppUiDialog2AgreementListener);
        // The same seek adapter is passed to both seek bars, so either one calls seek().
        ViewClicksKt.setOnClick(this.imagePrevious, listenerSeekAndroidAppUiDialog2AgreementListener);
        ViewClicksKt.setOnClick(this.imageStop, listenerStopAndroidAppUiDialog2AgreementListener);
        ViewClicksKt.setOnClick(this.imageRepeat, listenerPlayAndroidAppUiDialog2AgreementListener);
        ViewClicksKt.setOnClick(this.imageLoop, listenerPauseAndroidAppUiDialog2AgreementListener);
        ViewClicksKt.setOnClick(this.skipButton, listenerSkipAndroidAppUiDialog2AgreementListener);
        ViewClicksKt.setOnClick(this.confirmButton, listenerConfirmAndroidAppUiDialog2AgreementListener);
        ViewClicksKt.setOnClick(this.textTime, listenerSeekAndroidAppUiDialog2AgreementListener);
    }
  }
  /**
   * Each adapter forwards one click to a single AgreementListener method. executeBindings sets
   * value to a non-null listener before handing the adapter to any view.
   */
  public static class ConfirmAction implements Function0<Unit> {
    public AgreementListener value;
    @Override
    public Unit invoke() {
        value.confirm();
        return null;
    }
  }
  public static class PlayAction implements Function0<Unit> {
    public AgreementListener value;
    @Override
    public Unit invoke() {
        value.play();
        return null;
    }
  }
  public static class NextAction implements Function0<Unit> {
    public AgreementListener value;
    @Override
    public Unit invoke() {
        value.next();
        return null;
    }
  }
  public static class SkipAction implements Function0<Unit> {
    public AgreementListener value;
    @Override
    public Unit invoke() {
        value.skip();
        return null;
    }
  }
  public static class PauseAction implements Function0<Unit> {
    public AgreementListener value;
    @Override
    public Unit invoke() {
        value.pause();
        return null;
    }
  }
  public static class StopAction implements Function0<Unit> {
    public AgreementListener value;
    @Override
    public Unit invoke() {
        value.stop();
        return null;
    }
  }
  public static class RewindAction implements Function0<Unit> {
    public AgreementListener value;
    @Override
    public Unit invoke() {
        value.rewind();
        return null;
    }
  }
  public static class SeekAction implements Function0<Unit> {
    public AgreementListener value;
    @Override
    public Unit invoke() {
        value.seek();
        return null;
    }
  }
}
