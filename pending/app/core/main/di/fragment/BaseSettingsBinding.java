package app.core.main.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.main.di.service.error.ContextProvider;
import app.core.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.TicketCropFragment;

import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;

/**
 * The subclass must be TicketCropFragment, or the cast in injectIfNecessary throws
 * ClassCastException.
 */
public abstract class BaseSettingsBinding<T extends ViewDataBinding> extends BaseBindingFragment<T> implements sR$38Ll<Object> {

    public volatile DVJYFsBr componentManager;

    public final Object componentLock = new Object();

    /**
     * Null until the first attach; once set, injection is not repeated.
     */
    public ContextWrapper componentContext;

    public final void injectIfNecessary() {
        if (componentContext == null) {
            // Uses the base context, because getContext here returns componentContext, which is
            // still null.
            Context context = super.getContext();
            componentContext = new $Hyh0Y0PoKug(context, this);
            ((TicketCropFragmentInjector) _qA19flp()).inject((TicketCropFragment) this);

        }
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object _qA19flp() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops racing threads from building two managers.
                if (componentManager == null) {
                    componentManager = new DVJYFsBr(this);
                }
            }
        }
        return componentManager._qA19flp();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ContextProvider.getViewModelFactory(this);
        // The default factory is used only when none is supplied for this fragment.
        factory = factory != null ? factory : super.getDefaultViewModelProviderFactory();
        return factory;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNecessary();

    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new $Hyh0Y0PoKug(inflater, this));

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Null on the first attach, so the check passes; any re-attach must use the same activity.
        ContextWrapper wrapper = componentContext;
        // The fragment must not be re-attached to a different activity
        ContextProvider.check(wrapper == null || DVJYFsBr.sR$38Ll(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads reach here; only the first call injects.
        injectIfNecessary();

    }
}
