package app.di.scancount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.service.error.ContextProvider;
import app.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountPreviewFragment;

import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;

/**
 * Base for the preview fragment: builds its component lazily, wraps its context and inflater with
 * this fragment, and injects it once when attached.
 */
public abstract class ImageCountPreviewFragmentBase<T extends ViewDataBinding>
        extends BaseBindingFragment<T> implements sR$38Ll<Object> {

    /**
     * Volatile so the double-checked creation in _qA19flp publishes a fully built manager to other
     * threads.
     */
    public volatile DVJYFsBr componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    // Wraps the host context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        // The null check makes injection run once; later attaches skip it.
        if (contextWrapper == null) {
            Context parent = super.getContext();
            contextWrapper = new $Hyh0Y0PoKug(parent, this);
            ((ImageCountPreviewInjector)this._qA19flp())
                    .inject(((ImageCountPreviewFragment) this));
        }
    }

    @Override
    public final Object _qA19flp() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads cannot each create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new DVJYFsBr(this);
                }
            }
        }

        return this.componentManager._qA19flp();
    }

    @Override
    public Context getContext() {
        // Null until the first attach has run injectIfNeeded.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null factory from createFactory falls back to the superclass default.
        ViewModelProvider.Factory factory = ContextProvider.createFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both onAttach overloads call this; the guard stops a second injection.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a context wrapped with this fragment.
        return LayoutInflater.from(new $Hyh0Y0PoKug(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes before the first injection, or when DVJYFsBr.sR$38Ll of the existing wrapper is
        // this same activity; any other activity fails with the message.
        ContextProvider.checkState(
                contextWrapper == null || DVJYFsBr.sR$38Ll(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
