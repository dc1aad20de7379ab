/*
 * Builds switch tables from ViewStyle and ViewTheme constants, indexed by ordinal, to labels 1–2
 * and 1–3. A NoSuchFieldError for a missing constant is ignored, and that slot stays 0, as do
 * slots for any constants not listed here.
 */
package unnamed;

import com.mirelin.sdk.service.ViewStyle;
import com.mirelin.sdk.service.ViewTheme;

public final class ViewStyleSwitchMap {

	public static final int[] viewStyleCases = new int[ViewStyle.values().length];
	public static final int[] viewThemeCases;

	static {
		try {
			viewStyleCases[ViewStyle.TOP_RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) { }
		try {
			viewStyleCases[ViewStyle.BOTTOM.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) { }
		// The ViewTheme table is created after the ViewStyle entries are filled, sized to the
		// current number of ViewTheme constants.
		viewThemeCases = new int[ViewTheme.values().length];
		try {
			viewThemeCases[ViewTheme.Default.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) { }
		try {
			viewThemeCases[ViewTheme.Window.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) { }
		try {
			viewThemeCases[ViewTheme.iOS.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) { }
	}
}
