/*
 * Base fragment that handles dependency injection for RCSearchPDFFragment, built on
 * BaseBindingFragment. When the fragment first attaches it wraps the host context, lazily creates
 * a FragmentComponentManager and injects through RCSearchPDFFragmentInjector. That wrapper is
 * returned by getContext and also backs inflated layouts, tying views to this fragment. View
 * models use the library fragment factory, falling back to the superclass factory when it returns
 * null.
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
import app.core.common.di.fragment.RCSearchPDFFragmentInjector;
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SearchPdfFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements
    GeneratedComponentManager<Object> {
  // Wrapped attach context, created on first attach and returned by getContext().
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guarded by contextWrapper, which is assigned before injecting, so both attach overloads
   * together inject only once. Subclasses must be RCSearchPDFFragment for the cast.
   */
  public final void injectIfNeeded() {
    ContextWrapper wrapper = contextWrapper;
    if (wrapper == null) {
      Context context = super.getContext();
      wrapper = new FragmentContextWrapper(context, this);
      contextWrapper = wrapper;
      ((RCSearchPDFFragmentInjector) generatedComponent())
        .inject((RCSearchPDFFragment) this);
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
    // Null until an attach has run injectIfNeeded.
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
    // Wraps the parent inflater so views created through it carry a fragment-bound context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach must target the activity already held by the wrapper; on the first attach
    // the wrapper is null and the check passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();

  }}
