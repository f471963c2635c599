/*
 * The first attach, through either onAttach overload, calls injectIfNeeded, which wraps the base
 * context and injects the fragment through the lazily built component, cast to the puzzle
 * fragment. contextWrapper is both the context that getContext returns and the flag that stops a
 * second injection. The inflater and the default view-model factory also come from Hilt, so views
 * and view models see the wrapped context.
 */
package app.core.shared.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Hilt base for RCV550PuzzleFragment (written in the style of the other screens' bases). Injection runs once, on first attach, through the
 * object that _qA19flp returns.
 */
public abstract class HiltV550PuzzleFragment<T extends ViewDataBinding> extends app.core.ui.base.BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * volatile, so that a thread reading outside the lock sees a fully built manager once the
     * field is non-null.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    public final void injectIfNeeded() {
      // It is set before inject runs, so a later attach skips injection.
      if (contextWrapper == null) {
        Context context = super.getContext();
        contextWrapper = new FragmentContextWrapper(context, this);
        ((V550PuzzleInjector)generatedComponent()).inject((RCV550PuzzleFragment)this);
      }
    }

  // Lazily creates the component manager with double-checked locking.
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
    // This is null until the first attach sets contextWrapper, and while detached.
    if (super.getContext() == null) return null;
    // While attached, callers get the wrapper rather than the host's context, and so receive the
    // same context that injection used.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is used when it gives one; otherwise the base fragment's factory is used.
    ViewModelProvider.Factory originalFactory = DefaultViewModelFactories.getFragmentFactory(this);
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
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    
    ContextWrapper wrappedContext = contextWrapper;
    // On a second attach, the kept wrapper must lead to the same activity; a different one fails
    // the check with the given message, and injection is not repeated.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

}
