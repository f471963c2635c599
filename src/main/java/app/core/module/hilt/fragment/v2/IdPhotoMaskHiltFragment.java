/*
 * Serves as the Hilt base for the ID-photo mask fragment. It lazily builds a fragment component,
 * replaces the host context with a wrapper bound to this fragment, and injects the concrete
 * subclass when the fragment is attached. Both onAttach overloads call initializeContext. The
 * first call creates the wrapper and runs injection, and later calls find the wrapper already set
 * and do nothing. Both getContext and the layout inflater return wrapped contexts, so lookups made
 * through them go through this fragment's component.
 */
package app.core.module.hilt.fragment.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.fragment.v2.IdPhotoMaskFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoMaskFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class IdPhotoMaskHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * This is created on the first generatedComponent call. It is volatile so that a thread reading
   * it outside the lock sees the fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * This is the monitor that guards creation of componentManager, so at most one manager is
   * created per fragment instance.
   */
  public final Object lock = new Object();

  /**
   * Stays null until initializeContext runs, and that null check is what makes injection happen
   * once.
   */
  public ContextWrapper contextWrapper;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until onAttach has run initializeContext, rather than falling back to the raw
    // host context.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }

  // Wraps the host context once and injects this fragment through the generated component.
  public final void initializeContext() {
    if (contextWrapper == null) {
      // super.getContext() is needed because this class's getContext would return the still-null
      // wrapper. The cast requires the concrete subclass to be IdPhotoMaskFragment and otherwise
      // throws ClassCastException.
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      ((IdPhotoMaskFragmentInjector) generatedComponent()).inject((IdPhotoMaskFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment instead of the activity's plain inflater
    // context.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is reattached to a different activity after its wrapper was built,
    // because initializeContext will not rebuild the wrapper for the new host.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
  }
}
