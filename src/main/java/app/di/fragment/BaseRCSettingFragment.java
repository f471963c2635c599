/*
 * Base for the settings fragment that lets it inject itself. On attach it wraps the host context,
 * lazily builds a FragmentComponentManager under a lock, casts the component to
 * SettingFragmentInjector and injects the subclass as RCSettingFragment. The wrapper field also
 * records that injection has run, so later attaches skip it. getContext and the layout inflater
 * both hand out wrapped contexts. The Activity overload of onAttach also rejects reattaching to a
 * different activity, and any subclass that is not an RCSettingFragment fails the cast.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.common.di.fragment.SettingFragmentInjector;
import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.elretra.cameratranslator.ui.fragment.RCSettingFragment;

public abstract class BaseRCSettingFragment<T extends ViewDataBinding>
        extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object>
{
    /**
     * Null until the first attach and used as the injected-once flag; because getContext returns
     * it, getContext yields null before attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Written once under the lock; volatile lets the unlocked first check see a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final monitor, so every thread synchronizes on the same object when creating
     * componentManager.
     */
    public final Object lock = new Object();

    // Wraps the host context once and injects this fragment on the first attach.
    public final void injectIfNecessary()
    {
        if (this.contextWrapper == null) {
            // Uses super.getContext because this class's getContext returns the wrapper, which is
            // still null at this point.
            Context ctx = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(ctx, this);
            // The first call to generatedComponent creates the manager; a component that is not a
            // SettingFragmentInjector throws ClassCastException here.
            final SettingFragmentInjector injector =
                    (SettingFragmentInjector) generatedComponent();
            injector.inject((RCSettingFragment) this);
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // The outer check keeps later calls lock-free; the inner check stops two racing threads
        // from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext()
    {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Prefers Hilt's fragment factory and uses the inherited factory only when Hilt returns
        // null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null
                ? factory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a FragmentContextWrapper tied to this fragment
        // rather than the bare host context.
        return LayoutInflater.from(new FragmentContextWrapper(defaultInflater, this));
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Example: the first attach to activity A passes because the wrapper is null, and a second
        // attach to A passes because findActivity returns A. An attach to activity B fails with
        // this message.
        Preconditions.checkState(
                this.contextWrapper == null
                || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Runs only after the check passes, so a mismatched activity never reaches injection; with
        // an existing wrapper it does nothing.
        injectIfNecessary();
    }
}
