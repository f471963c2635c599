/*
 * Supplies the Hilt plumbing for the photo-translation fragment: it creates the fragment component
 * on first demand, wraps the host context and the layout inflater around this fragment, and
 * injects members once per attach cycle. Either onAttach overload leads to injectIfNecessary, and
 * only the call that finds no wrapper yet does the work. getContext() hands back the wrapper, so
 * it yields null before attach. View-model creation prefers Hilt's fragment factory.
 */
package app.core.common.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.core.ui.base.BaseBindingFragment;
import com.elretra.cameratranslator.ui.fragment.PhotoTransFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class PhotoTransFragmentHiltBase<T extends ViewDataBinding>
    extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater see a context bound to this fragment rather than the
    // bare host.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On a repeat attach the existing wrapper must resolve to the same activity; a different one
    // makes checkState throw.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager
        .findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
    injectIfNecessary();
  }

  // Wraps the context and injects members only on the first attach.
  public final void injectIfNecessary() {
    if (componentContext == null) {
      // super.getContext() is needed here since the overridden getContext() would return the null
      // field being set.
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      ((PhotoTransFragmentInjector) generatedComponent()).inject((PhotoTransFragment) this);
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Creation happens under componentManagerLock after a second null check, so one manager
          // serves every later call.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
