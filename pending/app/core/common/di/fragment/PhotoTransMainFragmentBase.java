package app.core.common.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;
import app.core.common.di.service.error.ErrorHelper;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.PhotoTransMainFragment;

/** Base class for PhotoTransMainFragment that wraps its context and injects it on attach. */
public abstract class PhotoTransMainFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements sR$38Ll<Object>  {

  public volatile DVJYFsBr componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Double-checked locking on a volatile field, so that concurrent callers create at most one
   * DVJYFsBr per fragment.
   */
  @Override
  public final Object _qA19flp() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new DVJYFsBr(this);
        }
      }
    }
    return componentManager._qA19flp();
  }

  public ContextWrapper contextWrapper;

  @Override
  public Context getContext() {
    // This is null until the first attach runs initializeComponentContext.
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach(context) can also reach onAttach(Activity), so initialization may be
    // requested twice. The null check in initializeComponentContext makes the second request do
    // nothing.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views are inflated through a $Hyh0Y0PoKug built from the parent inflater and this fragment,
    // not through the parent inflater directly.
    return LayoutInflater.from(new $Hyh0Y0PoKug(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach passes because the wrapper is still null. A later attach must resolve to the
    // same activity, or this fails.
    ErrorHelper.checkState(
        wrapper == null || DVJYFsBr.sR$38Ll(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  // Wraps the host context once and injects this fragment the first time it is attached.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // This uses super.getContext() because this class's getContext() returns the wrapper, which
      // is still null here.
      Context context = super.getContext();
      contextWrapper = new $Hyh0Y0PoKug(context, this);
      ((PhotoTransMainFragmentComponent) _qA19flp()).inject((PhotoTransMainFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = ErrorHelper.createFactory(this);
    // When ErrorHelper.createFactory returns null, the superclass default factory is used instead.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
