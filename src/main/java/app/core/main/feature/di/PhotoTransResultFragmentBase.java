/*
 * Base fragment that performs dependency injection for PhotoTransResultFragment on top of
 * BaseBindingFragment. The first attach wraps the host context, creates a FragmentComponentManager
 * on demand and injects the fragment through PhotoTransResultFragmentInjector. From then on
 * getContext returns that wrapper, and inflated layouts receive a fragment-bound context too. The
 * default view model factory comes from the library when available, otherwise from the superclass.
 */
package app.core.main.feature.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.ui.base.BaseBindingFragment;
import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment;
import app.core.main.di.fragment.PhotoTransResultFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PhotoTransResultFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements
    GeneratedComponentManager<Object> {
  // Wrapped attach context, created on first attach and returned by getContext().
  public ContextWrapper contextWrapper;

  /**
   * Volatile so threads that skip the lock in generatedComponent still see a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Injection happens at most once, because contextWrapper becomes non-null before inject is
   * called. Subclasses must be PhotoTransResultFragment or the cast fails.
   */
  public final void injectIfNeeded() {
    ContextWrapper wrapper = contextWrapper;
    if (wrapper == null) {
      Context context = super.getContext();
      wrapper = new FragmentContextWrapper(context, this);
      contextWrapper = wrapper;
      ((PhotoTransResultFragmentInjector) generatedComponent())
        .inject((PhotoTransResultFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();

  }

  @Override
  public Context getContext() {
    // Returns null before the first attach.
    return contextWrapper;

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultProvider = DefaultViewModelFactories.getFragmentFactory(this);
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
    // Each inflater request is wrapped again so views inflated by this fragment resolve to its
    // component.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must come from the same activity the stored wrapper points to; on the first
    // attach contextWrapper is null and the check passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();

  }}
