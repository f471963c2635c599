package app.core.main.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.main.di.service.error.ContextProvider;

import com.elretra.cameratranslator.ui.fragment.SingleImageConvertFragment;

import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;

/**
 * Hilt base for SingleImageConvertFragment. Injection runs once, on first attach, through the
 * object that _qA19flp returns.
 */
public abstract class HiltSingleImageConvertFragmentBase<T extends ViewDataBinding> extends app.core.ui.base.BaseBindingFragment<T> implements DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll<Object> {

    public volatile DVJYFsBr componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    public final void injectIfNeeded() {
      // contextWrapper also acts as the injected flag, so a later attach skips injection.
      if (contextWrapper == null) {
        Context context = super.getContext();
        // The wrapper is set before inject, so getContext is already non-null while injection
        // runs.
        contextWrapper = new $Hyh0Y0PoKug(context, this);
        ((SingleImageConvertInjector)_qA19flp()).inject((SingleImageConvertFragment)this);
      }
    }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object _qA19flp() {
    // volatile lets this unlocked read see only a fully built instance.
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
    // This is null until the first attach sets contextWrapper.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory originalFactory = ContextProvider.fragmentViewModelFactory(this);
    // If no factory is returned, the superclass default is used.
    if (originalFactory != null) {
      return originalFactory;
    } else {
      return super.getDefaultViewModelProviderFactory();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  // Inflated views get the fragment's wrapped context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new $Hyh0Y0PoKug(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    
    ContextWrapper wrappedContext = contextWrapper;
    // Only the first attach, or a reattach to the same activity, passes this check. A reattach
    // does not inject again.
    ContextProvider.checkState(wrappedContext == null || DVJYFsBr.sR$38Ll(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

}
