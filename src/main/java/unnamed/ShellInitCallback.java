package unnamed;

import com.topjohnwu.superuser.Shell;

import java.util.List;

public final class ShellInitCallback implements Shell.GetShellCallback {

    private final boolean rootRequired;
    private final List stdoutLines;
    private final List stderrLines;
    private final Shell.Async.Callback callback;
    private final String[] commands;

    private ShellInitCallback(boolean rootRequired, List stdoutLines, List stderrLines, Shell.Async.Callback callback, String[] commands) {
        this.rootRequired = rootRequired;
        this.stdoutLines = stdoutLines;
        this.stderrLines = stderrLines;
        this.callback = callback;
        this.commands = commands;
    }

    public static Shell.GetShellCallback create(boolean rootRequired, List stdoutLines, List stderrLines, Shell.Async.Callback callback, String[] commands) {
        return new ShellInitCallback(rootRequired, stdoutLines, stderrLines, callback, commands);
    }

    @Override
    public final void onShell(Shell shell) {
        Shell.runCommands(rootRequired, stdoutLines, stderrLines, callback, commands, shell);
    }
}
