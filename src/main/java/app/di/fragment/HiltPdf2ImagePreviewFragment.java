/*
 * Injects dependencies into the Pdf2ImagePreviewFragment subclass when it attaches. Injection
 * wraps the host context, lazily builds a per-fragment component manager, and casts the manager's
 * component to Pdf2ImagePreviewFragmentInjector, which receives the fragment. The wrapper backs
 * getContext and the layout inflater. Both onAttach overloads call inject, and its null-wrapper
 * check limits injection to one pass.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.main.feature.di.Pdf2ImagePreviewFragmentInjector;
import app.core.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPdf2ImagePreviewFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Written once inside the lock. Volatile, so later unlocked reads see the finished object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock, so only the first of two racing callers creates
                // the manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until inject runs during attach, since only inject assigns the wrapper.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This library factory is preferred, and the base class factory is used only when it is
        // null.
        ViewModelProvider.Factory factor = DefaultViewModelFactories.getFragmentFactory(this);
        return factor != null ? factor : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the inflater so views built for this fragment resolve the fragment-aware
        // context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects this fragment through the generated component.
    public final void inject() {
        // The wrapper doubles as the injected flag. It is set before injection, so a second attach
        // skips this block.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            Pdf2ImagePreviewFragmentInjector injectedComponent = (Pdf2ImagePreviewFragmentInjector)generatedComponent();
           injectedComponent.injectPdf2ImagePreviewFragment((Pdf2ImagePreviewFragment)this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final Context context = contextWrapper;
        // A re-attach must resolve to the same activity as the stored wrapper, or checkState
        // throws. The first attach passes because the wrapper is null.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
