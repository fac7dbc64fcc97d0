// Stands in for androidx.databinding:databinding-runtime's DataBindingComponent (the runtime is not served).
package androidx.databinding;

/** Holder of binding adapters handed to generated bindings; the app's layouts use none. */
public interface DataBindingComponent {
}
