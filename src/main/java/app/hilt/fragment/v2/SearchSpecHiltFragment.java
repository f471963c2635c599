/*
 * Base for SearchSpecFragment that joins a data-binding fragment to Hilt dependency injection. On
 * attach, injectIfNeeded swaps in a fragment-bound context wrapper and builds the component once
 * through generatedComponent. It then injects this instance through SearchSpecFragmentInjector.
 * contextWrapper is shared by injectIfNeeded, getContext and onAttach(Activity): it guards against
 * repeat injection and against reattaching to a different activity.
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

import com.elretra.cameratranslator.ui.fragment.identification.SearchSpecFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SearchSpecHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Holds the component manager once created; read without the lock, hence volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays null until injection, so getContext also returns null before the first attach.
     */
    public ContextWrapper contextWrapper;

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Calls the superclass getContext because the local override would return this
            // still-null field.
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            SearchSpecFragmentInjector injector =
                    ((SearchSpecFragmentInjector) generatedComponent());
            // Works only when the runtime class is SearchSpecFragment or a subclass of it.
            injector.inject((SearchSpecFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock and second null check ensure only one FragmentComponentManager is ever
            // assigned, even when callers race.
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
        // Views inflated through this inflater receive a context wrapped with this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a reattach to the same activity the check passes and injectIfNeeded does nothing; a
        // different activity triggers IllegalStateException.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectIfNeeded();
    }
}
