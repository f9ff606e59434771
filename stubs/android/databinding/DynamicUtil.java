package android.databinding;

/**
 * Stand-in for the data-binding runtime's DynamicUtil, which the served runtime 1.3.1 predates.
 * Unboxes a value the way generated bindings need it: null reads as false or 0.
 */
public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }
}
