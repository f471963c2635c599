/*
 * Connects a data-binding fragment to a Hilt fragment component and injects it when attached. Each
 * onAttach overload calls injectIfNeeded. That method wraps the host context, builds the component
 * lazily through generatedComponent, and passes this instance to BaseFragmentInjector.
 * contextWrapper is the shared state: it marks injection as done, it is what getContext returns,
 * and onAttach(Activity) uses it to catch a reattach to another activity.
 */
package app.hilt.fragment.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first generatedComponent call; volatile so the unlocked null check never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until the first attach, after which it also serves as the injected flag.
     */
    public ContextWrapper contextWrapper;

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext returns the wrapper, which
            // is still null here.
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            BaseFragmentInjector injector =
                    ((BaseFragmentInjector) generatedComponent());
            // This cast succeeds only when the concrete fragment is an IdPhotoSpecSetFragment.
            injector.inject((IdPhotoSpecSetFragment) this);
        }
    }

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

    /**
     * Before the first attach this returns null, not the host context.
     */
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
        // Wraps the inflater so views inflated from it get a context tied to this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reads the wrapper before injectIfNeeded, so it compares the previous attach's activity
        // with the new one; attaching to activity A and then to B throws IllegalStateException.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectIfNeeded();
    }
}
