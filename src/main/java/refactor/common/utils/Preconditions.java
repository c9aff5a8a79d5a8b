package refactor.common.utils;

import java.util.Collection;

/**
 * Argument checks and count formatting used by presenters and list items.
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return !isNotEmpty(collection);
    }

    /**
     * A count for display: below ten thousand as is, above as "1.2万".
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        long tenths = count / 1000;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "万";
        }
        return (tenths / 10) + "." + (tenths % 10) + "万";
    }
}
