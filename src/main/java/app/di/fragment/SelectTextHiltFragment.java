/*
 * Hilt base class for the text-selection translate fragment. The first call to initInjection, from
 * either onAttach overload, stores a FragmentContextWrapper over the host context and injects the
 * fragment, cast to SelectTextTranFragment, through a component that generatedComponent creates
 * once under componentLock. That stored wrapper is what getContext returns, inflaters are wrapped
 * the same way, and attaching again to another activity fails the state check.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.core.ui.base.BaseBindingFragment;

public abstract class SelectTextHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null means not yet injected; after the first attach it holds the wrapper and blocks a second
   * injection.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile for the unlocked first read in the double-checked creation inside generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Wraps the host context once and injects this fragment.
  public final void initInjection() {
    if (this.componentContext == null) {
      Context parentContext = super.getContext();
      this.componentContext = new FragmentContextWrapper(parentContext, this);
      ((SelectTextTranFragmentInjector)generatedComponent()).inject((SelectTextTranFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this);
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A factory from the component wins; the superclass default is used only when it returns
    // null.
    ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (viewModelFactory != null)
      return viewModelFactory;
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads call initInjection; the null guard turns whichever runs second into
    // a no-op.
    initInjection();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a fresh wrapper around the inflater, so inflated views get a context tied to
    // this fragment.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContext;
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initInjection();
  }
}
