/*
 * Base for data-binding fragments that take part in Hilt dependency injection. On attach it wraps
 * the host context in a fragment context wrapper. On the first attach only, it gets the component
 * from a lazily created component manager and injects this fragment as a CreateQRCodeFragment.
 * getContext returns the wrapped context, and layout inflaters are rebuilt on the same kind of
 * wrapper. View models use Hilt's fragment factory when one exists and the parent's default
 * otherwise.
 */
package app.main.core.di.activity.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment;
import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ComponentFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, and it also serves as the already-injected flag; getContext
     * therefore returns null before attach.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile, with double-checked locking on componentLock, so the manager is built at most once
     * even when several threads ask for it.
     */
    public volatile FragmentComponentManager componentManager;

    public final void injectIfNeeded() {
        if (null == contextWrapper) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            // The subclass must really be a CreateQRCodeFragment, or this cast throws
            // ClassCastException.
            CreateQRCodeFragmentInjector fragmentInjector = (CreateQRCodeFragmentInjector) this.generatedComponent();
            fragmentInjector.injectCreateQRCodeFragment((CreateQRCodeFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (null == componentManager) {
            synchronized (componentLock) {
                if (null == componentManager) {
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
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater gives views inflated by this fragment a context tied to the
        // fragment, not only to the activity.
        LayoutInflater inflater2 = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return inflater2;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching the same fragment to a different activity fails this check, because the
        // stored wrapper still points at the first activity.
        Preconditions.checkState(null == contextWrapper || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }
}
