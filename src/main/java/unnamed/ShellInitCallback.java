package unnamed;

import com.topjohnwu.superuser.Shell;

import java.util.List;

public final class ShellInitCallback implements Shell.GetShellCallback {

    private final boolean rootRequired;
    private final List stdinLines;
    private final List stderrLines;
    private final Shell.Async.Callback callback;
    private final String[] commands;

    private ShellInitCallback(boolean rootRequired, List stdinLines, List stderrLines, Shell.Async.Callback callback, String[] commands) {
        this.rootRequired = rootRequired;
        this.stdinLines = stdinLines;
        this.stderrLines = stderrLines;
        this.callback = callback;
        this.commands = commands;
    }

    public static Shell.GetShellCallback create(boolean rootRequired, List stdinLines, List stderrLines, Shell.Async.Callback callback, String[] commands) {
        return new ShellInitCallback(rootRequired, stdinLines, stderrLines, callback, commands);
    }

    @Override
    public final void onShell(Shell shell) {
        Shell.a(rootRequired, stdinLines, stderrLines, callback, commands, shell);
    }
}
