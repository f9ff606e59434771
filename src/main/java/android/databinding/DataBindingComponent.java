package android.databinding;

/**
 * Written by hand in place of the data-binding compiler's output. The app has no instance binding
 * adapters, so the component holds none.
 */
public interface DataBindingComponent {
}
