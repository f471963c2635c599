/*
 * Declares one no-argument, no-result method, so a lambda can implement it.
 */
package app.core.main.ui.click;

public interface Callback {
    void call();
}
