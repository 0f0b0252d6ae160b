package androidx.databinding;

/**
 * The component interface that an Android build generates for data binding. The app declares no
 * binding adapters that take a component, so it has no members.
 */
public interface DataBindingComponent {
}
