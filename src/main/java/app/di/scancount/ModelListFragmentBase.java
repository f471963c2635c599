/*
 * Base for ModelListFragment that injects it through Hilt on first attach. injectIfNeeded, reached
 * from both onAttach overloads, wraps the host context and injects via the component from
 * generatedComponent. The wrapper field serves as the injected flag, so getContext returns null
 * beforehand. Inflation and the default ViewModel factory go through Hilt too.
 */
package app.di.scancount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.scancount.ModelListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ModelListFragmentBase<T extends ViewDataBinding>
        extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until the first attach and set only once, which makes later injectIfNeeded calls
     * no-ops.
     */
    public ContextWrapper contextWrapper;
    /**
     * Used only while the component manager is first built.
     */
    public final Object componentLock = new Object();

    // Wraps the host context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Uses the superclass context because the getContext override returns this still-null
            // field.
            Context parent = super.getContext();
            contextWrapper = new FragmentContextWrapper(parent, this);
            ((ModelListInjector)this.generatedComponent()).inject(((ModelListFragment)this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check keeps later calls cheap; the locked recheck ensures a single manager.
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
        // Null before the first attach has run injection.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null lookup result falls through to the superclass factory.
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a fragment-bound wrapper rather than the host context alone.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when reattached to an activity other than the one findActivity takes from the
        // existing wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Repeated via onAttach(Context), but the set wrapper stops a second injection.
        injectIfNeeded();
    }
}
