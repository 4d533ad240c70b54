package androidx.databinding;

/**
 * The data-binding compiler generates this per app from its @BindingAdapter holders; this app's
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
