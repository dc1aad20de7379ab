/*
 * The constants 1, 2 and 3; values() returns a new array of them on each call.
 */
package unnamed;

/**
 * Three numbered values, numbered from 1
 */
public final class TriValue {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;

    public static int[] values() {
        return new int[]{FIRST, SECOND, THIRD};
    }
}
