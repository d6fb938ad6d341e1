package androidx.databinding;

/**
 * Generated per app by the data binding compiler (not shipped in databinding-runtime).
 */
public interface DataBindingComponent {
}
