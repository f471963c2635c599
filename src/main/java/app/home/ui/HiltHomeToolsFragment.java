/*
 * Base data-binding fragment that injects dependencies into HomeToolsFragment when it is attached.
 * The first onAttach builds a FragmentContextWrapper around the host context and passes the
 * fragment to the component through HomeToolsInjector. generatedComponent creates the
 * FragmentComponentManager lazily and reuses it on later calls. Later attaches skip injection
 * because componentContext is already set.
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

import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment;

public abstract class HiltHomeToolsFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so that threads reading without the lock see a manager that was fully built under
     * componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void injectIfNecessary() {
        // Both onAttach overloads reach this point, so the null guard keeps injection to a single
        // run.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((HomeToolsInjector) generatedComponent()).inject((HomeToolsFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass factory when the injection library supplies none for this
        // fragment.
        return viewModelFactory != null ? viewModelFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because componentContext is only assigned in
        // injectIfNecessary.
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wrapping the inflater's context lets views inflated by this fragment reach the fragment
        // through their context.
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
