package app.core.common.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.common.di.support.lifecycle.FragmentHelper;
import app.core.ui.base.BaseBindingFragment;
import com.elretra.cameratranslator.ui.fragment.QuickTransformResultFragment;
import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;

/**
 * Only QuickTransformResultFragment may extend this, because injectIfNecessary casts this to that
 * type.
 */
public abstract class QuickTransformResultHiltBase<T extends ViewDataBinding>
    extends BaseBindingFragment<T> implements sR$38Ll<Object> {
  /**
   * Volatile, so a thread passing the unlocked null check sees a fully built instance.
   */
  public volatile DVJYFsBr componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  @Override
  public Context getContext() {
    // Returns null until the first onAttach sets componentContext; it is not the host context.
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads call this; the null check in injectIfNecessary limits injection to
    // one run.
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new $Hyh0Y0PoKug(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A repeat attach must come from the same activity as the one behind the existing wrapper.
    FragmentHelper.checkState(wrappedContext == null || DVJYFsBr
        .sR$38Ll(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
    injectIfNecessary();
  }

  // Wraps the context and injects members only on the first attach.
  public final void injectIfNecessary() {
    if (componentContext == null) {
      // Runs after super.onAttach, so super.getContext() already holds the host context.
      componentContext = new $Hyh0Y0PoKug(super.getContext(), this);
      ((QuickTransformResultInjector) _qA19flp()).inject(
          (QuickTransformResultFragment) this);
    }
  }

  // Lazily creates the component manager with double-checked locking.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = FragmentHelper.getViewModelFactory(this);
    // Falls back to the inherited factory when the helper returns null.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
