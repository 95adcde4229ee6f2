package android.databinding;

/**
 * The component handed to every binding (data binding 1.3.1 expects the app to supply it). The
 * bindings here take their adapters from static methods, so it declares no getters.
 */
public interface DataBindingComponent {
}
