package app.core.main.feature.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.main.feature.service.error.ContextProvider;
import com.elretra.cameratranslator.ui.fragment.CropMoreFragment;
import com.elretra.cameratranslator.ui.fragment.RCBaseCropFragment;
import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;

/**
 * Must be extended only by CropMoreFragment; injectIfNeeded casts this and throws
 * ClassCastException otherwise.
 */
public abstract class CropMoreFragmentBase<T extends ViewDataBinding> extends RCBaseCropFragment<T> implements
    sR$38Ll<Object> {
  // Wrapped attach context, created on first attach and returned by getContext().
  public ContextWrapper contextWrapper;

  public volatile DVJYFsBr componentManager;

  public final Object componentLock = new Object();

  /**
   * Injection happens once; contextWrapper is assigned before injecting so getContext() is usable
   * inside injected code.
   */
  public final void injectIfNeeded() {
    ContextWrapper wrapper = contextWrapper;
    if (wrapper == null) {
      Context context = super.getContext();
      wrapper = new $Hyh0Y0PoKug(context, this);
      contextWrapper = wrapper;
      ((CropMoreInjector) _qA19flp())
        .injectCropMoreFragment((CropMoreFragment) this);
    }
  }

  /**
   * Lazily creates componentManager with double-checked locking; volatile makes the unlocked first
   * read see a fully built instance.
   */
  @Override
  public final Object _qA19flp() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new DVJYFsBr(this);
        }
      }
    }
    return componentManager._qA19flp();

  }

  /**
   * Returns null before the first attach, not the host context.
   */
  @Override
  public Context getContext() {
    return contextWrapper;

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultProvider = ContextProvider.findFactory(this);
    if (defaultProvider != null) {
      return defaultProvider;
    }
    return super.getDefaultViewModelProviderFactory();
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();

  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new $Hyh0Y0PoKug(inflater, this));
  }

  /**
   * Fails if attached again to a different activity than the wrapped one.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextProvider.checkState(
        contextWrapper == null || DVJYFsBr.sR$38Ll(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();

  }}
