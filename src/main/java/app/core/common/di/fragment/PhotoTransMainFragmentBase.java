/*
 * Supplies PhotoTransMainFragment with a Hilt component, a wrapped context and a default
 * view-model factory. Either onAttach overload calls initializeComponentContext, which wraps the
 * host context in a FragmentContextWrapper once and then injects the fragment through the
 * component that generatedComponent creates lazily. getContext returns that wrapper, and inflaters
 * are rebuilt around a FragmentContextWrapper as well.
 */
package app.core.common.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.PhotoTransMainFragment;

/** Base class for PhotoTransMainFragment that wraps its context and injects it on attach. */
public abstract class PhotoTransMainFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object>  {

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field, so concurrent callers create at most one
    // FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;

  @Override
  public Context getContext() {
    // This stays null until the first attach has wrapped the host context.
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Once a wrapper exists, the fragment may only reattach to the same activity; otherwise
    // checkState fails.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  // Wraps the host context once and injects this fragment the first time it is attached.
  public final void initializeComponentContext() {
    // The null check makes later attaches skip both wrapping and injection.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new FragmentContextWrapper(context, this);
      ((PhotoTransMainFragmentInjector) generatedComponent()).inject((PhotoTransMainFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // This falls back to the superclass factory when getFragmentFactory returns null.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
