/*
 * Stand-in for the phone: a folder that holds the device's state, answered by the device
 * commands of stubs/device/bin through the libsu stand-in's root shell. The game's data folder
 * is data/data/ in it (the app's game_data_root setting points there).
 */
package stubs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DeviceStandIn {
    public final File dir;

    public DeviceStandIn() throws IOException {
        dir = Files.createTempDirectory("device").toFile();
        new File(dir, "data/data").mkdirs();
        System.setProperty("shell.path", new File("stubs/device/bin").getAbsolutePath());
        System.setProperty("device.dir", dir.getPath());
    }

    /**
     * The value for the app's game_data_root setting
     */
    public String dataRoot() {
        return new File(dir, "data/data").getPath() + "/";
    }

    public File file(String name) {
        return new File(dir, name);
    }

    public void write(String name, String text) throws IOException {
        File file = file(name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public String read(String name) throws IOException {
        File file = file(name);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
