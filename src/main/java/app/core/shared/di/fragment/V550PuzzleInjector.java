/*
 * Contract a component implements to inject an RCV550PuzzleFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment;

public interface V550PuzzleInjector {
    void inject(RCV550PuzzleFragment fragment);
}
