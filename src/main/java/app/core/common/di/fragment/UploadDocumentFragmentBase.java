/*
 * Gives the upload-document fragment dependency injection, a wrapped context and a Hilt view-model
 * factory. Either onAttach overload calls injectIfNeeded, which creates the wrapped context once
 * and then injects the fragment through the lazily built component. componentLock ensures the
 * component manager is built only once. getContext returns the wrapped context, which is null
 * until the first attach.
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.core.ui.base.BaseBindingFragment;
import app.core.shared.di.fragment.UploadDocumentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.elretra.cameratranslator.ui.fragment.UploadDocumentFragment;

/** Hilt-injected base for {@link UploadDocumentFragment}. */
public abstract class UploadDocumentFragmentBase<T extends ViewDataBinding>
    extends BaseBindingFragment<T>
    implements GeneratedComponentManager<Object> {

  /**
   * Null until the first attach, and it also records whether injection has already run.
   */
  public ContextWrapper baseContext;

  /**
   * Volatile so that generatedComponent's unsynchronized first read sees a completely built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public final void injectIfNeeded() {
    if (baseContext == null) {
      // Uses super.getContext because this class's getContext would return this field, which is
      // still null. Assigning it before inject means a later attach does not inject again even if
      // inject throws.
      baseContext = new FragmentContextWrapper(super.getContext(), this);
      ((UploadDocumentInjector) generatedComponent())
          .inject((UploadDocumentFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The repeated check under the lock lets only one of several racing threads build the
          // manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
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
    return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only the activity the wrapped context was built from may attach again. The first attach
    // passes because baseContext is null.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
