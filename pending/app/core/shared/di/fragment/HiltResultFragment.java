package app.core.shared.di.fragment;

import androidx.databinding.ViewDataBinding;

import app.core.shared.di.internal.lifecycle.ContextProvider;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment;

/**
 * Base for fragments injected through TranslationResultInjector. Only RCTranslationResultFragment
 * may extend it, because injectIfNeeded casts this to that type.
 */
public abstract class HiltResultFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll<Object> {
    public final Object componentManagerLock = new Object();
    
    /**
     * Volatile, so the double-checked creation in _qA19flp hands other threads a fully built
     * object.
     */
    public volatile DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr componentManager;
    public android.content.ContextWrapper componentContext;
    
    /**
     * Runs once per instance. A non-null componentContext marks it done, so both onAttach
     * overloads can call this safely. The wrapper is set before inject, so getContext is non-null
     * during injection.
     */
    public final void injectIfNeeded() {
        if (componentContext == null) {
            android.content.Context parentContext = super.getContext();
            componentContext = new DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug(parentContext, this);
            ((TranslationResultInjector)_qA19flp()).inject(((RCTranslationResultFragment)this));
        }
    }
    
    @java.lang.Override
    public final Object _qA19flp() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr(this);
                }
            }
        }
        return componentManager._qA19flp();
    }
    
    @java.lang.Override
    public android.content.Context getContext() {
        // Returns null until the first onAttach has run injectIfNeeded.
        return componentContext;
    }
    
    @java.lang.Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null factory falls back to the framework default.
        androidx.lifecycle.ViewModelProvider.Factory factory = ContextProvider.createFactory(this);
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
        // Passes when nothing is wrapped yet or the wrapped context belongs to this same activity.
        // Reattaching to a different activity fails the check.
        ContextProvider.checkState(wrappedContext == null || DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr.sR$38Ll(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        injectIfNeeded();
    }
    
    @java.lang.Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the parent's inflater together with this fragment.
        return android.view.LayoutInflater.from(new DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug(layoutInflater, this));
    }
}
