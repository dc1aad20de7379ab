package com.mirelin.sdk;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import unnamed.TraceCacheCleanTask;

/**
 * The application context for the SDK; crash traces written at a crash, uploaded at the next start
 */
public class ContextHolder {
    private static Context context;
    private static boolean traceCleanFinished = false;
    private static Runnable afterTraceClean;
    private static boolean crashHandlerInstalled = false;

    public static void init(Application application) {
        context = application;
        if (!crashHandlerInstalled) {
            crashHandlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                writeTrace(error);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
        traceCleanFinished = false;
        new TraceCacheCleanTask().execute(application.getPackageName());
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Writes a crash's stack trace as a .trace file in the cache dir
     */
    public static File writeTrace(Throwable error) {
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".trace");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            error.printStackTrace(writer);
        } catch (Exception e) {
            return null;
        }
        return file;
    }

    public static void onTraceCleanFinished() {
        traceCleanFinished = true;
        if (afterTraceClean != null) {
            Runnable next = afterTraceClean;
            afterTraceClean = null;
            next.run();
        }
    }

    /**
     * Runs next once the trace upload of this start has finished
     */
    public static void afterTraceClean(Runnable next) {
        if (traceCleanFinished) {
            next.run();
        } else {
            afterTraceClean = next;
        }
    }
}
