/*
 * Serves as the Hilt base for the spec tab fragment and works the same way as the other fragment
 * bases. It lazily creates a fragment component under a lock and wraps the host context on attach.
 * It also injects the SpecTabFragment subclass exactly once, while the wrapper field is still
 * null. Either attach overload reaches initializeContext, and getContext and the layout inflater
 * both expose the fragment-bound wrapper.
 */
package app.core.module.hilt.fragment.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.fragment.v2.SpecTabFragmentInjector;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.identification.SpecTabFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SpecTabHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Lazily set under the lock and volatile so that readers outside the lock see it fully built.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager.
   */
  public final Object lock = new Object();

  public ContextWrapper contextWrapper;

  @Override
  public final Object generatedComponent() {
    // The unlocked check is the fast path after setup, and the locked recheck prevents a second
    // manager when two threads race on the first call.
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
    // Returns the fragment-bound wrapper, or null before onAttach has run.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the framework factory when Hilt supplies none.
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
      // Uses super.getContext() because this class's getContext returns the wrapper, which is
      // still null here. The following cast needs the instance to be a SpecTabFragment.
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      ((SpecTabFragmentInjector) generatedComponent()).inject((SpecTabFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so inflated views see this fragment's component.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists but belongs to another activity. A null wrapper, or the
    // same activity again, passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
  }
}
