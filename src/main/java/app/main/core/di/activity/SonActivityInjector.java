/*
 * Declares the injection method through which a SonActivity receives its dependencies.
 */
package app.main.core.di.activity;

import com.elretra.cameratranslator.ui.activity.SonActivity;

public interface SonActivityInjector {
    void injectSonActivity(SonActivity sonActivity);
}
