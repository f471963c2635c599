/*
 * Gives EnlargedPhotoPreviewFragment its dependency injection: on attach it wraps the host context
 * with this fragment, lazily builds a per-fragment component, and asks that component to inject
 * the fragment once. The wrapper field doubles as the injected-once flag and as what getContext
 * hands out, so it must be set before injection runs. The view-model factory and layout inflater
 * are also routed through the injection framework.
 */
package app.main.core.di.fragment.picture;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.ui.base.BaseBindingFragment;
import com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoPreviewFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EnlargedPhotoPreviewFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * 组件管理器
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * 组件管理器锁
     */
    public final Object componentManagerLock = new Object();

    /**
     * 上下文包装器
     */
    public ContextWrapper contextWrapper;

    /**
     * 获取生成的组件，组件管理器按需创建
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Only the first thread to get the lock builds the manager; the second null check
            // stops a waiting thread from building another.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    /**
     * 返回包装后的上下文
     */
    @Override
    public Context getContext() {
        // Returns null until the first attach has run inject.
        return this.contextWrapper;
    }

    /**
     * 优先使用注入提供的ViewModel工厂，没有时使用默认工厂
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = DefaultViewModelFactories.getFragmentFactory(this);
        if (delegate != null) {
            return delegate;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * 附加到上下文后执行注入
     */
    @Override
    public void onAttach(Context fragmentContext) {
        super.onAttach(fragmentContext);
        // Harmless if inject already ran during the superclass call; the null check makes repeat
        // calls no-ops.
        inject();
    }


    /**
     * 首次调用时创建上下文包装器并注入{@link EnlargedPhotoPreviewFragment}
     */
    public final void inject() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Set before the injection call, so members injected into the fragment already see the
            // wrapped context from getContext.
            contextWrapper = new FragmentContextWrapper(context, this);
            ((app.di.picture.EnlargedPhotoPreviewInjector) this.generatedComponent()).inject((EnlargedPhotoPreviewFragment) this);
        }
    }

    /**
     * 用包装后的上下文创建布局加载器
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, not just the raw inflater context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;

        // Example: the first attach to activity A passes because the wrapper is null; a later
        // attach to A passes because findActivity returns A; attaching to another activity B fails
        // the check.
        Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        inject();
    }
}
