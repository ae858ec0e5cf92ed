// Stand-in for AndroidX data binding's runtime (androidx.databinding, not on Maven Central): the binding type.
package androidx.databinding;

/** A generated binding of one layout. */
public abstract class ViewDataBinding {
}
