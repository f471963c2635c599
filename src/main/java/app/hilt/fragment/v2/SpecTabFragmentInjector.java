/*
 * Declares member injection for a SpecTabFragment instance.
 */
package app.hilt.fragment.v2;

import com.elretra.cameratranslator.ui.fragment.identification.SpecTabFragment;

public interface SpecTabFragmentInjector {
    void inject(SpecTabFragment fragment);
}
