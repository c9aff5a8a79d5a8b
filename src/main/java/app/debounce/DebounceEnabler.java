package app.debounce;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Re-enables debounced click handling once run.
 */
public final class DebounceEnabler implements Runnable {

    /**
     * One shared stateless instance, so posting it again and again allocates nothing new.
     */
    public static final DebounceEnabler INSTANCE = new DebounceEnabler();

    @Override
    public final void run() {
        // The flag is global to every debounced listener, so running this re-enables clicks
        // everywhere and not just for one view.
        // The flag is package-private in ButterKnife, so it is set by reflection.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private DebounceEnabler() {
    }
}
