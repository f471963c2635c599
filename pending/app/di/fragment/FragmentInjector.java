/*
 * Declares the one call through which a component injects a HomeFunListener.
 */
package app.di.fragment;

public interface FragmentInjector {
  void inject(HomeFunListener fragment);
}
