/*
 * Declares the injection entry point for IdPhotoSpecSetFragment instances.
 */
package app.hilt.fragment.v2;

public interface BaseFragmentInjector {
    void inject(IdPhotoSpecSetFragment fragment);
}
