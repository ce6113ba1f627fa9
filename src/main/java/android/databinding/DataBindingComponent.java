package android.databinding;

/**
 * The component the data binding library hands to every binding class. The only binding adapter
 * in the app (BindUtils) is static and the generated classes call static TextViewBindingAdapter
 * methods, so the component has nothing to supply and declares no members.
 */
public interface DataBindingComponent {
}
