package app.core.main.feature.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.main.feature.service.error.ContextProvider;
import app.core.ui.base.BaseBindingFragment;
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment;
import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;

/**
 * Only RCSearchPDFFragment may extend this: injectIfNeeded casts this to it.
 */
public abstract class SearchPdfFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements
    sR$38Ll<Object> {
  // Wrapped attach context, created on first attach and returned by getContext().
  public ContextWrapper contextWrapper;

  public volatile DVJYFsBr componentManager;

  public final Object componentLock = new Object();

  /**
   * Runs injection once per instance; the wrapper is set first so getContext() already returns it
   * while fields are injected.
   */
  public final void injectIfNeeded() {
    ContextWrapper wrapper = contextWrapper;
    if (wrapper == null) {
      Context context = super.getContext();
      wrapper = new $Hyh0Y0PoKug(context, this);
      contextWrapper = wrapper;
      ((SearchPdfInjector) _qA19flp())
        .injectSearchPdfFragment((RCSearchPDFFragment) this);
    }
  }

  /**
   * componentManager is volatile and built under componentLock, so concurrent callers share one
   * instance.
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

  @Override
  public Context getContext() {
    return contextWrapper;

  }

  /**
   * Uses the factory from findFactory when present, else the default.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultProvider = ContextProvider.findFactory(this);
    if (defaultProvider != null) {
      return defaultProvider;
    }
    return super.getDefaultViewModelProviderFactory();
  }


  /**
   * Both onAttach overloads call injectIfNeeded; the null guard makes the second call a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();

  }
  
  /**
   * Inflated views receive a context wrapped with this fragment instead of the plain inflater
   * context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new $Hyh0Y0PoKug(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextProvider.checkState(
        contextWrapper == null || DVJYFsBr.sR$38Ll(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();

  }}
