/*
 * Declares one no-argument action with no result, so a lambda can implement it.
 */
package app.core.main.ui.click;

public interface ClickAction {
    void run();
}
