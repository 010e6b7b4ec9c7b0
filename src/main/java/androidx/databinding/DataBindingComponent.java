package androidx.databinding;

/**
 * Every binding adapter of this app is a top-level (static) function, so no adapter instance is
 * needed and the component has no getters.
 */
public interface DataBindingComponent {
}
