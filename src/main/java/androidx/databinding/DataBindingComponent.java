package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler generates for the app. All the
 * binding adapters of this program are static, so it declares no getters; bindings receive null
 * or the default component.
 */
public interface DataBindingComponent {
}
