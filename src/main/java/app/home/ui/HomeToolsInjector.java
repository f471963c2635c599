/*
 * Injection entry point used by the HiltHomeToolsFragment base on attach.
 */
package app.home.ui;

import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment;

/**
 * 由生成的组件实现，用于向 HomeToolsFragment 注入依赖。
 */
public interface HomeToolsInjector {
    void inject(HomeToolsFragment fragment);
}
