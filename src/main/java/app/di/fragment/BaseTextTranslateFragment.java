/*
 * Base for the text translation fragment, giving it self-injection through a lazily created
 * FragmentComponentManager. On the first attach, the host context from the superclass is wrapped,
 * and the component is built and cast so it can inject this object as a TextTranslateFragment.
 * After that, the non-null wrapper makes every later attach skip injection. The same wrapper is
 * returned by getContext, and each inflater is rebuilt around a fresh wrapper. Attaching through
 * the Activity overload checks that the activity matches the one found from the existing wrapper.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.common.di.fragment.TextTranslateFragmentInjector;
import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.elretra.cameratranslator.ui.fragment.TextTranslateFragment;

public abstract class BaseTextTranslateFragment<T extends ViewDataBinding>
        extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object>
{
    /**
     * Doubles as the record that injection ran; stays null, and so does getContext, until the
     * first onAttach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Built at most once by generatedComponent; volatile so the lock-free read sees a fully
     * initialized object.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object lock = new Object();

    // Wraps the host context once and injects this fragment on the first attach.
    public final void injectIfNecessary()
    {
        if (this.contextWrapper == null) {
            // super.getContext is required here, since the overridden getContext would return the
            // null wrapper.
            Context ctx = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(ctx, this);
            // The component is expected to be a TextTranslateFragmentInjector. Any other type
            // fails the cast.
            final TextTranslateFragmentInjector component =
                    (TextTranslateFragmentInjector) generatedComponent();
            // This cast throws ClassCastException unless the concrete subclass is a
            // TextTranslateFragment.
            component.inject((TextTranslateFragment) this);
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked: the fast path skips locking once set, and the recheck under the lock
        // prevents a second manager.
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
        // Returns null before the first attach, because the wrapper is only assigned inside
        // injectIfNecessary.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Uses Hilt's factory when it returns one and otherwise falls back to the superclass
        // default.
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
        // Each call makes a new wrapper around the default inflater, so inflated views resolve
        // this fragment's context.
        return LayoutInflater.from(new FragmentContextWrapper(defaultInflater, this));
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Passes while the wrapper is null or still belongs to this same activity; a different
        // activity means the fragment was retained across hosts, and the check fails.
        Preconditions.checkState(
                this.contextWrapper == null
                || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Injection comes after the check, so it never runs for a conflicting activity.
        injectIfNecessary();
    }
}
