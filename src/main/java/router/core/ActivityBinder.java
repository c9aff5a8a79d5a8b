package router.core;

/**
 * Generated per screen as {@code <Screen>_Binder}: copies the screen's intent extras into its
 * fields.
 */
public interface ActivityBinder<T> {

    void bind(T target);
}
