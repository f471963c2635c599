/*
 * Base fragment that sets up Hilt injection by hand. On attach it wraps the host context in a
 * FragmentContextWrapper, lazily builds the fragment component and injects itself through
 * AutoMeasureInjector, so a subclass must really be an AutoMeasureFragment. After that,
 * getContext, the layout inflater and the default view model factory all go through Hilt. Both
 * onAttach overloads call injectIfNecessary; its null check on componentContext limits injection
 * to once per instance.
 */
package app.translator.feature.ui.fragment.measure;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.ui.base.BaseBindingFragment;
import app.main.core.ui.fragment.measure.AutoMeasureInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HostPage<T extends ViewDataBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    // fragment context wrapped for Hilt; null until the fragment is attached
    public ContextWrapper componentContext;

    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();

    // lazily creates the component manager with double-checked locking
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

    // wraps the context and injects the fragment on first attach only
    public final void injectIfNecessary() {
        if (componentContext == null) {
            // Uses super.getContext because this class's own getContext would return the
            // still-null wrapper.
            Context parent = super.getContext();
            componentContext = new FragmentContextWrapper(parent, this);
            AutoMeasureInjector injector =
                    (AutoMeasureInjector) generatedComponent();
            // The cast throws ClassCastException if a subclass is not an AutoMeasureFragment.
            injector.injectAutoMeasureFragment((AutoMeasureFragment) this);
        }
    }

    // returns the wrapped context, or null before attach
    @Override
    public Context getContext() {
        return componentContext;
    }

    // prefers the Hilt view model factory when one is available
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the parent's inflater context again, so views inflated here can reach
        // this fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentContext is still null; a later attach passes
        // only if the wrapper's activity is this same activity, otherwise it throws
        // IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
