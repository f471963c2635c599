/*
 * Injection entry point that the HiltHomeProfileFragment base casts its component to.
 */
package app.home.ui;

import com.elretra.cameratranslator.ui.fragment.home.HomeProfileFragment;

/**
 * 由生成的组件实现，用于向 HomeProfileFragment 注入依赖。
 */
public interface HomeProfileInjector {
    void inject(HomeProfileFragment fragment);
}
