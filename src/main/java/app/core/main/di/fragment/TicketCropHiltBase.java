/*
 * Prepares TicketCropFragment for Hilt injection during attach. The first onAttach wraps the host
 * context in a FragmentContextWrapper, stores it in componentContext and injects through the
 * component from a lazily built FragmentComponentManager. A repeat attach must come from the same
 * activity and then does nothing more. getContext, the layout inflater and the default ViewModel
 * factory all go through these Hilt objects.
 */
package app.core.main.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.TicketCropFragment;


public abstract class TicketCropHiltBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Created on demand by generatedComponent; volatile so the unlocked read sees a finished
     * object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    /**
     * Keyed on componentContext, so injection runs once per instance; the casts need a
     * TicketCropFragment and a component that implements TicketCropFragmentInjector.
     */
    public final void injectIfNecessary() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            ((TicketCropFragmentInjector) generatedComponent()).inject((TicketCropFragment) this);

        }
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The inner check keeps a second thread that waited on the lock from building
                    // another manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component from the one shared manager, so each caller gets the same one.
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper, so this is null until the first onAttach has injected.
        return componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory if present, else BaseBindingFragment's default.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        factory = factory != null ? factory : super.getDefaultViewModelProviderFactory();
        return factory;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNecessary();

    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a FragmentContextWrapper bound to this
        // fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Read before injectIfNecessary: null on first attach, so the check passes; otherwise
        // findActivity must resolve it to the same activity instance.
        ContextWrapper wrapper = componentContext;
        // The fragment must not be re-attached to a different activity
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();

    }
}
