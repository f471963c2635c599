/*
 * Declares the injection method through which a BaseShortCutsActivity receives its injected
 * dependencies.
 */
package app.main.core.di.activity.shortcut;

import com.elretra.cameratranslator.ui.activity.shortcuts.BaseShortCutsActivity;

public interface ShortCutsActivityInjector {
    void injectBaseShortCutsActivity(BaseShortCutsActivity baseShortCutsActivity);
}
