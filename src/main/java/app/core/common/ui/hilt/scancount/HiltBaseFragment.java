/*
 * Fragment base that supplies Hilt's component plumbing. It creates the FragmentComponentManager
 * lazily and wraps the attached context in a FragmentContextWrapper on the first attach. It then
 * injects the fragment through ImageCountMaskInjector, uses Hilt's default ViewModel factory when
 * one exists, and wraps the layout inflater so inflated views see the wrapped context.
 */
package app.core.common.ui.hilt.scancount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.core.ui.base.BaseBindingFragment;
import app.di.scancount.ImageCountMaskInjector;

public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set once on the first attach and also serves as the marker that injection has already
     * happened.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    // Wraps the context and injects on the first attach only
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((ImageCountMaskInjector) generatedComponent()).inject((ImageCountMaskFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second check under the lock keeps two racing threads from each creating a
            // FragmentComponentManager.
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
        // Null until the first attach has built the wrapper, and while detached.
        if (super.getContext() == null) return null;
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when Hilt supplies none.
        ViewModelProvider.Factory provideFactory = DefaultViewModelFactories.getFragmentFactory(this);
        return provideFactory != null ? provideFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built on every call, so views inflated by this fragment resolve their
        // context through Hilt's fragment wrapper.
        return LayoutInflater.from(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        // When the host is an activity, the androidx onAttach(Context) calls this overload from
        // within super, so injection normally happens here and the later injectIfNeeded call finds
        // the wrapper already set.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null. A later attach with a
        // different activity throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
