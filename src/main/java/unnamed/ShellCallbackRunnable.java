package unnamed;

import com.topjohnwu.superuser.Shell;

public final class ShellCallbackRunnable implements Runnable {

    private final Shell.GetShellCallback callback;

    private ShellCallbackRunnable(Shell.GetShellCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(Shell.GetShellCallback callback) {
        return new ShellCallbackRunnable(callback);
    }

    @Override
    public final void run() {
        Shell.getShell(this.callback);
    }
}
