package com.taobao.taobao;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ProcessUtilsNew {
    /**
     * The pid of the process whose name (first word of its command line) is packageName; 0 when
     * none runs
     */
    public static int NewgetProcessID(String packageName) {
        File[] entries = new File("/proc").listFiles();
        if (entries == null) {
            return 0;
        }
        for (File entry : entries) {
            if (!entry.getName().matches("\\d+")) {
                continue;
            }
            try {
                String cmdline = new String(Files.readAllBytes(new File(entry, "cmdline").toPath()), StandardCharsets.UTF_8);
                int end = cmdline.indexOf('\0');
                if ((end >= 0 ? cmdline.substring(0, end) : cmdline).equals(packageName)) {
                    return Integer.parseInt(entry.getName());
                }
            } catch (Exception e) {
                // the process ended or cannot be read
            }
        }
        return 0;
    }
}
