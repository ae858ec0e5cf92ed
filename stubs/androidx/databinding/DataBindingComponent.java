// Stand-in for AndroidX data binding's runtime (androidx.databinding, not on Maven Central): the component type.
package androidx.databinding;

/** Supplies binding adapters to generated bindings. */
public interface DataBindingComponent {
}
