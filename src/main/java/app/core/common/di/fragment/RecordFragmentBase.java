/*
 * Supplies the Hilt plumbing for the copy-and-move record fragment. The first attach stores a
 * fragment-bound wrapper of the host context and then injects through
 * RCCopyAndMoveRecordFragmentInjector, which it obtains from a lazily built component. getContext
 * exposes only that wrapper. View model creation prefers Hilt's factory, and layout inflation runs
 * through a fragment-bound context.
 */
package app.core.common.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.elretra.cameratranslator.ui.fragment.RCCopyAndMoveRecordFragment;

/**
 * Base for RCCopyAndMoveRecordFragment only: injectIfNecessary casts this, so any other subclass throws
 * ClassCastException.
 */
public abstract class RecordFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void injectIfNecessary() {
        // A non-null wrapper means injection already happened. When the Context and Activity
        // attach overloads both run for one attach, only the first call injects.
        if (this.componentContext == null) {
            // The superclass context must be read here, because this class's getContext returns
            // the wrapper field, which is not yet set.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((RCCopyAndMoveRecordFragmentInjector) generatedComponent()).inject((RCCopyAndMoveRecordFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // This falls back to the superclass factory only when Hilt returns none.
        return viewModelFactory != null ? viewModelFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists. The repeated check under the
        // lock keeps concurrent first callers from creating two managers.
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
        // Callers get null until the first attach has run.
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
        // This passes on a first attach. On a later attach it passes only when the activity found
        // in the stored wrapper is the same activity, and a different one fails the check.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
