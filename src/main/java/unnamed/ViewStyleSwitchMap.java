package unnamed;

import com.mirelin.sdk.service.ViewStyle;
import com.mirelin.sdk.service.ViewTheme;

public final class ViewStyleSwitchMap {

	public static final int[] $SwitchMap$com$mirelin$sdk$service$ViewStyle = new int[ViewStyle.values().length];
	public static final int[] $SwitchMap$com$mirelin$sdk$service$ViewTheme;

	static {
		try {
			$SwitchMap$com$mirelin$sdk$service$ViewStyle[ViewStyle.TOP_RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) { }
		try {
			$SwitchMap$com$mirelin$sdk$service$ViewStyle[ViewStyle.BOTTOM.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) { }
		$SwitchMap$com$mirelin$sdk$service$ViewTheme = new int[ViewTheme.values().length];
		try {
			$SwitchMap$com$mirelin$sdk$service$ViewTheme[ViewTheme.Default.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) { }
		try {
			$SwitchMap$com$mirelin$sdk$service$ViewTheme[ViewTheme.Window.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) { }
		try {
			$SwitchMap$com$mirelin$sdk$service$ViewTheme[ViewTheme.iOS.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) { }
	}
}
