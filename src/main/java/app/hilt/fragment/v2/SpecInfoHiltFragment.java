/*
 * Base for SpecInfoFragment that wires it into a Hilt fragment component. The first onAttach runs
 * injectIfNeeded, which creates the fragment context wrapper, builds the component lazily via
 * generatedComponent and injects this instance through SpecInfoFragmentInjector. After that, the
 * stored wrapper answers getContext and anchors the same-activity check in onAttach(Activity). The
 * ViewModel factory and layout inflater are routed through Hilt as well.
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

import com.elretra.cameratranslator.ui.fragment.identification.SpecInfoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SpecInfoHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on demand under componentLock and published through the volatile field.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until injection; its presence alone tells injectIfNeeded to skip.
     */
    public ContextWrapper contextWrapper;

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Uses super.getContext() since getContext here returns this wrapper, which is null at
            // this point.
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            SpecInfoFragmentInjector injector =
                    ((SpecInfoFragmentInjector) generatedComponent());
            // Requires the concrete fragment to be a SpecInfoFragment, otherwise the cast throws.
            injector.inject((SpecInfoFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check keeps later calls cheap; the locked recheck prevents two managers
        // from being built.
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
        // Falls back to the superclass factory when Hilt's lookup returns null.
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
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Compares the stored wrapper's activity with the incoming one before reinjection is
        // considered; moving from activity A to B throws IllegalStateException.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectIfNeeded();
    }
}
