/*
 * Connects the share fragment to Hilt. On first attach it creates a wrapper around the host
 * context and injects the subclass through ShareFragmentInjector. The component behind that
 * injector comes from a manager that is built once, lazily, under componentLock. After attach,
 * getContext returns the wrapper instead of the raw host context. View models use Hilt's fragment
 * factory when one exists, and inflated views receive a fragment-bound context.
 */
package app.core.common.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.fragment.ShareFragment;

import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class ShareFragmentBase<T extends ViewDataBinding>
    extends BaseBindingFragment<T>
    implements GeneratedComponentManager<Object> {

    /**
     * This holds null until the first attach and then acts as the marker that injection is done.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();


    public final void injectIfNecessary() {
        // Attaching can reach this method from both onAttach overloads. The null check lets only
        // the first call inject.
        if (contextWrapper == null) {
            // This reads super.getContext() because this class's getContext returns
            // contextWrapper, which is still null here.
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((ShareFragmentInjector) generatedComponent())
                .inject((ShareFragment) this);
        }
    }

    /**
     * Creates the component manager if necessary and
     * returns its generated component.
     */

    @Override
    public final Object generatedComponent() {
        // The volatile field makes the unlocked fast path safe to read. The inner check ensures
        // only one manager is built when several threads arrive first together.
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
        // This is null before the first attach, so callers that need a context must wait for
        // attachment.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provider = DefaultViewModelFactories.getFragmentFactory(this);
        // When Hilt supplies no factory for this fragment, control falls through to the superclass
        // default.
        if (provider != null) {
            return provider;
        }

        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The default inflater is wrapped so views inflated from it see a context tied to this
        // fragment.
        return LayoutInflater.from(new FragmentContextWrapper(
            defaultLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fragments should not be re-used across activities.
        ContextWrapper newContextWrapper = contextWrapper;
        // Suppose the fragment was first attached to activity A and is later attached to B.
        // findActivity then returns A, hasSameParent is false, and the check fails.
        boolean hasSameParent = newContextWrapper == null || FragmentComponentManager.findActivity(
            newContextWrapper) == activity;
        Preconditions.checkState(
            hasSameParent,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.injectIfNecessary();
    }
}
