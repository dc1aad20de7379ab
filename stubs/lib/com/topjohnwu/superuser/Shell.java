/*
 * Stand-in for libsu's Shell (com.github.topjohnwu:libsu, not served by a registry): the members
 * this app calls, running each command in /bin/sh on this machine. The system property
 * "shell.path" puts folders first on the shell's PATH, so a device stand-in (stubs/device/bin)
 * answers the device's own commands (input, am, pm, getprop, dumpsys, uiautomator) from the
 * folder that the system property "device.dir" names (DEVICE_DIR in the shell).
 */
package com.topjohnwu.superuser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class Shell {

    public interface GetShellCallback {
        void onShell(Shell shell);
    }

    public static class Sync {
        /**
         * Runs the commands as root and returns what they print, line by line
         */
        public static List<String> su(String... commands) {
            List<String> out = new ArrayList<>();
            run(commands, out, null);
            return out;
        }
    }

    public static class Async {
        public interface Callback {
            void onTaskResult(List<String> out, List<String> err);

            void onTaskError(Throwable err);
        }
    }

    /**
     * Hands a shell to callback
     */
    public static void getShell(GetShellCallback callback) {
        callback.onShell(new Shell() {
        });
    }

    /**
     * Runs commands on shell, collecting their output in out and err, then tells callback
     */
    public static void runCommands(boolean rootRequired, List out, List err, Async.Callback callback, String[] commands, Shell shell) {
        try {
            run(commands, out, err);
            if (callback != null) {
                callback.onTaskResult(out, err);
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onTaskError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void run(String[] commands, List out, List err) {
        ProcessBuilder builder = new ProcessBuilder("/bin/sh", "-c", String.join("\n", commands));
        String path = System.getProperty("shell.path");
        if (path != null && !path.isEmpty()) {
            builder.environment().put("PATH", path + ":" + builder.environment().get("PATH"));
        }
        String deviceDir = System.getProperty("device.dir");
        if (deviceDir != null) {
            builder.environment().put("DEVICE_DIR", deviceDir);
        }
        if (err == null) {
            builder.redirectError(ProcessBuilder.Redirect.DISCARD);
        }
        try {
            Process process = builder.start();
            Thread errReader = new Thread(() -> readLines(process.getErrorStream(), err));
            errReader.start();
            readLines(process.getInputStream(), out);
            process.waitFor();
            errReader.join();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    private static void readLines(java.io.InputStream stream, List lines) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (lines != null) {
                    lines.add(line);
                }
            }
        } catch (IOException e) {
            // the process closed its stream
        }
    }
}
