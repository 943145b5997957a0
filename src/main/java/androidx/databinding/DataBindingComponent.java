package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates; the app's layouts
 * use no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
