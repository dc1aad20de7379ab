/*
 * Stand-in for the device's screen capture (ScreenService's native getScreenshot): a Robolectric
 * shadow that reads the PNG named by the system property "screen.png"; no capture without it.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mirelin.sdk.core.ScreenService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ScreenService.class)
public class ScreenStandIn {
    @Implementation
    protected static Bitmap getScreenshot() {
        String path = System.getProperty("screen.png");
        if (path == null) {
            return null;
        }
        // decodeFile's own close needs java.io opened to Robolectric: read the bytes here
        byte[] data;
        try {
            data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
