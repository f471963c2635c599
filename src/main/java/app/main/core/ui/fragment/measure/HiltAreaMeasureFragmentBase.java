/*
 * Base for binding fragments that take their dependencies from a Hilt fragment component. The
 * component is created lazily and only once, and injection happens on the first onAttach. The
 * fragment's context and layout inflater are wrapped so that views and view models resolve through
 * that component. getContext returns null until attach has run.
 */
package app.main.core.ui.fragment.measure;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureAreaFragment;

public abstract class HiltAreaMeasureFragmentBase<T extends ViewDataBinding> extends
    BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile so the double-checked null test in generatedComponent sees a fully built
   * manager. The lock serialises creation so only one manager is made.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  /**
   * componentContext also serves as the injected-once flag. It is set before injection, so the two
   * onAttach overloads do not inject twice. Injection casts this to AutoMeasureAreaFragment, so
   * any other subclass throws ClassCastException here.
   */
  public final void injectIfNecessary() {
    if (this.componentContext == null) {
      Context parentContext = super.getContext();
      this.componentContext = new FragmentContextWrapper(parentContext, this);
      ((AreaMeasureFragmentInjector)generatedComponent()).injectAutoMeasureAreaFragment((AutoMeasureAreaFragment)this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this);
      }
    return this.componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the framework factory when Hilt supplies none.
    return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context in a FragmentContextWrapper tied to this fragment, so inflated
    // views get this fragment's component context.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // On a repeat attach, the existing wrapper must belong to the same activity. Otherwise
    // checkState throws with the given message.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
