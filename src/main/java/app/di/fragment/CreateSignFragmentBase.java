/*
 * Ties Hilt injection to the lifecycle of an RCCreateSignFragment. On the first onAttach,
 * injectIfNeeded wraps the host context in a FragmentContextWrapper and injects the fragment
 * through RCCreateSignInjector. The injector comes from generatedComponent(), which creates its
 * FragmentComponentManager lazily with double-checked locking. After that, getContext(), the
 * layout inflater and the default ViewModel factory all go through Hilt-aware objects. Reattaching
 * to a different activity fails the precondition check.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.fragment.RCCreateSignFragment;

import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CreateSignFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null before attach. It serves as the injected-once flag and is the value that getContext()
     * returns.
     */
    public ContextWrapper contextWrapper;

    /**
     * volatile makes the unlocked first null check in generatedComponent() see a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Wraps the host context once and injects this fragment's dependencies.
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Must use super, because the overridden getContext() returns this field, which is
            // still null.
            Context context = super.getContext();
            // Set before the inject call so that a repeated call cannot inject twice. The subclass
            // must be an RCCreateSignFragment, or the cast throws ClassCastException.
            contextWrapper = new FragmentContextWrapper(context, this);
            ((RCCreateSignInjector) generatedComponent()).inject((RCCreateSignFragment) this);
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
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // If Hilt returns null, the superclass default factory is used.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated here get a FragmentContextWrapper that holds this fragment, not the bare
        // inflater context.
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Hilt's checkState throws IllegalStateException if a fragment that already has a wrapper
        // is attached to a different activity. A first attach always passes because the wrapper is
        // null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
