/*
 * Component contract SpecInfoHiltFragment casts to for member injection.
 */
package app.hilt.fragment.v2;

import com.elretra.cameratranslator.ui.fragment.identification.SpecInfoFragment;

public interface SpecInfoFragmentInjector {
    void inject(SpecInfoFragment fragment);
}
