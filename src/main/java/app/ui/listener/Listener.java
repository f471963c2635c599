/*
 * Marker interface that declares no methods, so implementing it requires nothing.
 */
package app.ui.listener;

public interface Listener {
}
