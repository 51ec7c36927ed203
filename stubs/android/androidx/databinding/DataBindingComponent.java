package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (not served by any registry): the component that
 * generated bindings hand on to binding adapters. This app's bindings use no component members.
 */
public interface DataBindingComponent {
}
