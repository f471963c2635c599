/*
 * Single-method interface: get returns a value of type T on each call.
 */
package app.util2;

public interface Supplier<T> {
    T get();
}
