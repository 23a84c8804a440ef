package android.databinding;

/**
 * The component handed to every binding; all binding adapters in this app are static, so it
 * carries no adapter getters.
 */
public interface DataBindingComponent {
}
