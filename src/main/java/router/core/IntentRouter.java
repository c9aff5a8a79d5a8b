package router.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Intent router: an interface of intent factory methods is served by its generated
 * {@code <Interface>_Imp} class, and a screen's extras are bound by its generated
 * {@code <Screen>_Binder}.
 */
public class IntentRouter {

    private static final Map<Class<?>, Object> CREATORS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> creatorClass) {
        Object creator = CREATORS.get(creatorClass);
        if (creator == null) {
            try {
                creator = Class.forName(creatorClass.getName() + "_Imp").newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no implementation of " + creatorClass.getName(), e);
            }
            CREATORS.put(creatorClass, creator);
        }
        return (T) creator;
    }

    public static <T> T getService(Class<T> creatorClass) {
        return create(creatorClass);
    }

    public static <T> T get(Class<T> creatorClass) {
        return create(creatorClass);
    }

    public static <T> T of(Class<T> creatorClass) {
        return create(creatorClass);
    }

    public static <T> T creatorFor(Class<T> creatorClass) {
        return create(creatorClass);
    }

    /**
     * Fills the target's extra fields through its {@code _Binder}; a screen without one has
     * nothing to bind.
     */
    @SuppressWarnings("unchecked")
    public static void bind(Object target) {
        ActivityBinder<Object> binder;
        try {
            binder = (ActivityBinder<Object>) Class.forName(target.getClass().getName() + "_Binder").newInstance();
        } catch (ClassNotFoundException e) {
            return;
        } catch (Exception e) {
            throw new IllegalStateException("cannot bind " + target.getClass().getName(), e);
        }
        binder.bind(target);
    }

    public static void inject(Object target) {
        bind(target);
    }
}
