/*
 * Component contract SearchSpecHiltFragment casts to for member injection.
 */
package app.hilt.fragment.v2;

import com.elretra.cameratranslator.ui.fragment.identification.SearchSpecFragment;

public interface SearchSpecFragmentInjector {
    void inject(SearchSpecFragment fragment);
}
