/*
 * Injection entry point that the HiltToolsSearchFragment base casts its component to.
 */
package app.home.ui;

import com.elretra.cameratranslator.ui.fragment.home.ToolsSearchFragment;

/**
 * 由生成的组件实现，用于向 ToolsSearchFragment 注入依赖。
 */
public interface ToolsSearchInjector {
    void inject(ToolsSearchFragment fragment);
}
