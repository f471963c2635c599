/*
 * Serves as the Hilt base for the make-ID-photo fragment. It creates its fragment component on
 * first use, wraps the host context, and injects the subclass on attach. Attach callbacks feed
 * into initializeContext, which wraps and injects only when no wrapper exists yet. As a result,
 * repeated attach calls to the same activity are harmless, and the wrapper then serves getContext
 * and the inflater.
 */
package app.core.module.hilt.fragment.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MakeIdPhotoHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Assigned once inside the lock. Being volatile lets the unsynchronized fast-path read see a
   * fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor for the one-time creation of componentManager.
   */
  public final Object lock = new Object();

  public ContextWrapper contextWrapper;

  @Override
  public final Object generatedComponent() {
    // The first null test avoids locking on every call after setup, and the second test inside the
    // lock keeps concurrent first calls from building two managers.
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
    // Yields null before attach, since the wrapper is only assigned in initializeContext.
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
      // Reads the parent context directly, because the overridden getContext still returns null at
      // this point. The cast assumes the subclass is MakeIdPhotoFragment.
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      ((MakeIdPhotoFragmentInjector) generatedComponent()).injectMakeIdPhotoFragment((MakeIdPhotoFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the framework inflater so inflated views resolve through this fragment's context.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a wrapper already exists for a different activity. Passes on a first attach, where
    // the wrapper is null, or on reattach to the same activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
  }
}
