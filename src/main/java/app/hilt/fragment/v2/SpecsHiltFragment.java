/*
 * Base for SpecsFragment that gets its fields from a Hilt fragment component. Attachment drives
 * everything: injectIfNeeded wraps the host context, asks generatedComponent for the component and
 * calls injectSpecsFragment on it through SpecsFragmentInjector. The resulting contextWrapper is
 * the state shared across methods. It prevents a second injection, serves as the fragment's
 * context, and lets onAttach(Activity) reject a different host activity. ViewModel creation and
 * inflation also use Hilt.
 */
package app.hilt.fragment.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.module.hilt.fragment.v2.SpecsFragmentInjector;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.identification.SpecsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SpecsHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Lazily set once; volatile so a reader outside the lock sees the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Doubles as the done-injecting marker and as the value getContext returns.
     */
    public ContextWrapper contextWrapper;

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // The superclass context is needed because the override returns the still-null
            // wrapper.
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            SpecsFragmentInjector injector =
                    ((SpecsFragmentInjector) generatedComponent());
            // The cast only holds when the runtime class is SpecsFragment.
            injector.injectSpecsFragment((SpecsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps creation to a single manager even under concurrent calls.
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
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, not the bare host context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must point at this same activity, else
        // IllegalStateException.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectIfNeeded();
    }
}
