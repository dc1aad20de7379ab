/*
 * Tests the crash-trace cycle. A thread dies with an uncaught exception, and ContextHolder's
 * default handler writes a .trace file into the cache dir. A later app.onCreate starts the next
 * trace pass, which sends to the URL in the report_server setting. nextStart waits on
 * ContextHolder.afterTraceClean, so each assertion runs only after that start's pass has finished.
 * One test sees every accepted trace deleted; the other sends to a path ReportStandIn does not
 * serve and to a closed port, and sees the files kept.
 */
package com.netmarble.bnsmas;

import android.app.Application;

import com.mirelin.sdk.ContextHolder;
import com.mirelin.sdk.preference.SettingPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.ReportStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An uncaught crash is written as a .trace file (ContextHolder's handler); the next start
 * uploads it to the report stand-in and deletes it once accepted
 */
@RunWith(AppTestRunner.class)
public class CrashTraceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so that a trace pass still pending from the launch cannot end in the
     * middle of a test and delete or send its files.
     */
    @Before
    public void waitForThisStartsTraceUpload() {
        nextStart(false);
    }

    /**
     * Starts the app again (when asked) and waits until its trace upload has finished
     */
    private void nextStart(boolean again) {
        // afterTraceClean keeps only one pending Runnable, so a later call replaces an earlier one
        // that has not run yet.
        AtomicBoolean done = new AtomicBoolean();
        if (again) {
            app.onCreate();
        }
        // Registered only after onCreate, so it waits for the pass that start began; if that pass
        // has already finished, afterTraceClean runs the callback at once.
        ContextHolder.afterTraceClean(() -> done.set(true));
        Screens.waitUntil(done::get);
    }

    /**
     * The exception escapes run() on its own thread, so it reaches the default handler, which
     * writes the trace before passing it on; join makes sure the file exists before it is listed.
     */
    private File[] crash() throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("crash for the trace");
        });
        thread.start();
        thread.join();
        return traces();
    }

    private File[] traces() {
        // listFiles gives no fixed order, so the listing is sorted: two listings of the same files
        // then compare equal in assertArrayEquals.
        File[] files = app.getCacheDir().listFiles((dir, name) -> name.endsWith(".trace"));
        Arrays.sort(files);
        return files;
    }

    @Test
    public void crashTraceIsUploadedAtTheNextStart() throws Exception {
        try (ReportStandIn report = new ReportStandIn()) {
            SettingPreference.putString("report_server", report.reportUrl());
            File[] written = crash();
            assertTrue(written.length > 0);
            nextStart(true);
            assertEquals(0, traces().length);
            // written holds every trace present, so one report per file is expected even when more
            // than one was waiting.
            assertEquals(written.length, report.reports.size());
            assertTrue(report.reports.get(0).contains("IllegalStateException: crash for the trace"));
            assertTrue(report.reports.get(0).contains(app.getPackageName()));
        }
    }

    @Test
    public void rejectedUploadKeepsTheTrace() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves a port where
        // nothing listens, so the second address is refused at connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try (ReportStandIn report = new ReportStandIn()) {
            File[] written = crash();
            // Two failing destinations: a path ReportStandIn does not serve, and a refused
            // connection; after each start the same files must still be there.
            for (String url : new String[]{report.url() + "/api/elsewhere", "http://127.0.0.1:" + closedPort + "/api/report"}) {
                SettingPreference.putString("report_server", url);
                nextStart(true);
                assertArrayEquals(written, traces());
            }
            assertTrue(report.reports.isEmpty());
        }
    }
}
