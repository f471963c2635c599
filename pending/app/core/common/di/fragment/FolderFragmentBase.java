package app.core.common.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.fragment.RCFolderFragment;

import app.core.common.di.internal.util.ContextProvider;
import app.core.ui.base.BaseBindingFragment;
import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;

/**
 * Only RCFolderFragment may extend this class. injectIfNecessary casts this to RCFolderFragment,
 * and any other subclass would throw ClassCastException.
 */
public abstract class FolderFragmentBase<T extends ViewDataBinding>
    extends BaseBindingFragment<T>
    implements sR$38Ll<Object> {

    public ContextWrapper contextWrapper;
    public volatile DVJYFsBr componentManager;
    public final Object componentLock = new Object();


    /**
     * A non-null contextWrapper means injection already happened, so repeated onAttach calls do
     * not inject twice.
     */
    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            contextWrapper = new $Hyh0Y0PoKug(super.getContext(), this);
            ((FolderFragmentInjector) _qA19flp())
                .inject((RCFolderFragment) this);
        }
    }

    /**
     * Creates the component manager if necessary and
     * returns its generated component.
     */

    @Override
    public final Object _qA19flp() {
        // Double-checked locking on the volatile field keeps a single componentManager across
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new DVJYFsBr(this);
                }
            }
        }

        return componentManager._qA19flp();
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach has run injectIfNecessary.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses ContextProvider's factory when present, and otherwise the superclass default.
        ViewModelProvider.Factory provider = ContextProvider.getViewModelFactory(this);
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
        return LayoutInflater.from(new $Hyh0Y0PoKug(
            defaultLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fragments should not be re-used across activities.
        ContextWrapper newContextWrapper = contextWrapper;
        // A null wrapper means a first attach. Otherwise the activity behind the existing wrapper
        // must match, or checkState fails.
        boolean hasSameParent = newContextWrapper == null || DVJYFsBr.sR$38Ll(
            newContextWrapper) == activity;
        ContextProvider.checkState(
            hasSameParent,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.injectIfNecessary();
    }
}
