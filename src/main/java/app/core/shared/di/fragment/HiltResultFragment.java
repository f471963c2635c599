/*
 * Hilt base for RCTranslationResultFragment that creates its FragmentComponentManager on demand
 * and injects the fragment once, on attach. injectIfNeeded wraps the host context in a
 * FragmentContextWrapper, casts the generated component to TranslationResultInjector and injects.
 * That wrapper then backs getContext and seeds the layout inflater. The Hilt fragment ViewModel
 * factory is preferred over the inherited one.
 */
package app.core.shared.di.fragment;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment;

public abstract class HiltResultFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public final Object componentManagerLock = new Object();
    
    /**
     * Volatile, so the double-checked creation in generatedComponent hands other threads a fully built
     * object.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper componentContext;
    
    public final void injectIfNeeded() {
        // This runs after super.onAttach, so super.getContext() returns the host context being
        // wrapped. Until this branch runs, getContext returns null. Afterwards, repeat calls from
        // the second onAttach overload do nothing.
        if (componentContext == null) {
            android.content.Context parentContext = super.getContext();
            componentContext = new FragmentContextWrapper(parentContext, this);
            ((TranslationResultInjector)generatedComponent()).inject(((RCTranslationResultFragment)this));
        }
    }
    
    @java.lang.Override
    public final Object generatedComponent() {
        // The unlocked test skips the monitor once the manager exists. The locked retest keeps two
        // racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @java.lang.Override
    public android.content.Context getContext() {
        return componentContext;
    }
    
    @java.lang.Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
    
    
    @java.lang.Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
    
    
    @java.lang.Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrappedContext = componentContext;
        // Preconditions.checkState throws IllegalStateException unless this is the first wrap or
        // findActivity unwraps the wrapper to this same activity. This rejects a retained fragment
        // that is moved to a new activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        injectIfNeeded();
    }
    
    @java.lang.Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get this fragment's wrapped context instead
        // of the plain host context.
        return android.view.LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
    }
}
