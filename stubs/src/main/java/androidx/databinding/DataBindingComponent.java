// Stand-in for the unserved androidx data-binding runtime: the component the binding classes take.
// No binding adapter here is an instance method, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
