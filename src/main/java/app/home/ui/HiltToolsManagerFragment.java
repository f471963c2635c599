/*
 * Base data-binding fragment whose first attach injects dependencies into ToolsManagerFragment.
 * injectIfNecessary stores a FragmentContextWrapper over the host context and then hands the
 * fragment to the component, cast to ToolsManagerInjector. The component comes from a
 * FragmentComponentManager that is built once under a lock and shared by all later calls. The
 * context and the layout inflater both expose wrappers tied to this fragment.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.elretra.cameratranslator.ui.fragment.home.ToolsManagerFragment;

public abstract class HiltToolsManagerFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set once on first attach to a wrapper over the host context; getContext returns this
     * wrapper, not the raw host.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void injectIfNecessary() {
        // The runtime class must be ToolsManagerFragment, because the component is cast to
        // ToolsManagerInjector and receives this fragment cast to that subclass; any other
        // instance fails with ClassCastException.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((ToolsManagerInjector) generatedComponent()).inject((ToolsManagerFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // Prefers the injection library's factory and uses the superclass default only when that
        // factory is null.
        return viewModelFactory != null ? viewModelFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The inner recheck matters: two threads can both pass the outer null test,
                    // but only the first one inside the lock creates the manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity after injection has already bound this
        // fragment to the first activity.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
