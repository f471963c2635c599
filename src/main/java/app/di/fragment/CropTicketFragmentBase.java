/*
 * Base class that injects an RCCropTicketFragment with Hilt when the fragment attaches.
 * injectIfNeeded runs from both onAttach overloads but acts only once. It wraps the host context
 * in a FragmentContextWrapper, then casts the fragment component to CropTicketInjector and injects
 * the fragment. The component comes from a FragmentComponentManager that generatedComponent()
 * creates the first time it is needed, guarded by componentLock. The same wrapper backs
 * getContext(), and a fresh wrapper backs each inflater.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.fragment.RCCropTicketFragment;

import app.core.ui.base.BaseBindingFragment;
import app.core.shared.di.fragment.CropTicketInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class CropTicketFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapped host context once attached; it is null before then. Its null state is what
     * tells injectIfNeeded whether injection is still pending.
     */
    public ContextWrapper contextWrapper;

    /**
     * Without volatile, another thread could see a non-null reference to a manager that is only
     * partly built.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object used only for creating componentManager, so the component is made at most once.
     */
    public final Object componentLock = new Object();

    // Wraps the host context once and injects this fragment's dependencies.
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Calls the superclass getContext() to get the real host context. The override returns
            // the field, which is null at this point.
            Context context = super.getContext();
            // Assigning the field first is what prevents a second injection. If the cast to
            // RCCropTicketFragment fails, ClassCastException propagates, and the field stays set.
            contextWrapper = new FragmentContextWrapper(context, this);
            ((CropTicketInjector) generatedComponent()).inject((RCCropTicketFragment) this);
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

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null result falls back to the superclass default factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the other onAttach overload already ran injection, this call does nothing.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new FragmentContextWrapper is created on every call, wrapping the inflater that the
        // superclass returns.
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to the same activity is allowed. Attaching to a different activity throws
        // IllegalStateException from Hilt's Preconditions.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
