/*
 * Catches uncaught exceptions and builds one string from the stack trace and the message. If a
 * floating service is set, it posts that string to the service's handler. Otherwise it passes the
 * exception to the handler that was the default when this class loaded.
 */
package com.taobao.taobao.script.ErrorHandlePlugin;

import android.os.Message;

import com.taobao.taobao.service.FloatingViewService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ErrorHandleClass implements Thread.UncaughtExceptionHandler
{




    /**
     * Read when the class loads, so it holds whatever handler was installed before this one.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();



    public FloatingViewService BotService = null;




    @Override
    public void uncaughtException(Thread t, Throwable e)
    {

        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        final String stacktrace = result.toString();
        final String message = e.getMessage();

        final String StackTraceMsg = "[+]printStackTrace:\n" + stacktrace + "[+]Exception Message:\n" + message;
        // In this branch the exception goes only to the service; the earlier default handler is
        // not called.
        if (BotService!=null)
        {
            Message msg = new Message();

            msg.what = 3;
            msg.obj = StackTraceMsg;

            BotService.handler.sendMessage(msg);

        }
        else if (defaultHandler != null)
        {
            defaultHandler.uncaughtException(t, e);
        }

    }

}
