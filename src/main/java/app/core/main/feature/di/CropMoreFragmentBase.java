/*
 * Base fragment that wires dependency injection into CropMoreFragment. On attach it wraps the host
 * context, lazily builds a FragmentComponentManager and injects the fragment through the
 * CropMoreInjector component. The wrapped context is what getContext returns and what layout
 * inflation uses, so views see a context bound to this fragment. View models use the library's
 * fragment factory and fall back to the parent's factory when none is supplied.
 */
package app.core.main.feature.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.fragment.CropMoreFragment;
import com.elretra.cameratranslator.ui.fragment.RCBaseCropFragment;
import app.core.shared.di.fragment.CropMoreInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CropMoreFragmentBase<T extends ViewDataBinding> extends RCBaseCropFragment<T> implements
    GeneratedComponentManager<Object> {
  // Wrapped attach context, created on first attach and returned by getContext().
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Runs injection once: contextWrapper is set before injecting, so any later attach skips it. The
   * cast requires every subclass to be a CropMoreFragment.
   */
  public final void injectIfNeeded() {
    ContextWrapper wrapper = contextWrapper;
    if (wrapper == null) {
      Context context = super.getContext();
      wrapper = new FragmentContextWrapper(context, this);
      contextWrapper = wrapper;
      ((CropMoreInjector) generatedComponent())
        .inject((CropMoreFragment) this);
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
    // Null until the first attach has run injectIfNeeded.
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
    // Rewraps the parent inflater so inflated views get a fragment-bound context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach the existing wrapper must resolve to this same activity; the first call
    // passes because contextWrapper is still null.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();

  }}
