/*
 * Injection entry point that the HiltToolsManagerFragment base casts its component to.
 */
package app.home.ui;

import com.elretra.cameratranslator.ui.fragment.home.ToolsManagerFragment;

/**
 * 由生成的组件实现，用于向 ToolsManagerFragment 注入依赖。
 */
public interface ToolsManagerInjector {
    void inject(ToolsManagerFragment fragment);
}
