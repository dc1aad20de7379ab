/*
 * Builds a table from TriValue cases to switch labels 1 to 3, each slot indexed by the value minus
 * one. A NoSuchFieldError for a missing case is ignored, leaving that slot 0.
 */
package unnamed;

public final class EnumSwitchMap {

	public static final int[] activityType = new int[TriValue.values().length];

	static {
		try {
			activityType[TriValue.FIRST - 1] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			activityType[TriValue.SECOND - 1] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			activityType[TriValue.THIRD - 1] = 3;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
