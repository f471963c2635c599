/*
 * Component contract for filling the injected members of an RCLoginActivity.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCLoginActivity;

public interface LoginActivityInjector
{
    void inject(RCLoginActivity activity);
}
