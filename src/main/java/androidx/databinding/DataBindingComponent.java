package androidx.databinding;

/**
 * The component the data-binding compiler would generate for this app. The app declares no
 * instance binding adapters, so it holds no getters; bindings take it as an opaque argument.
 */
public interface DataBindingComponent {
}
