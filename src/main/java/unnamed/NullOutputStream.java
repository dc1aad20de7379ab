package unnamed;

import android.support.annotation.NonNull;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {

    @Override
    public final void write(int oneByte) {}

    @Override
    public final void write(@NonNull byte[] buffer, int offset, int count) {}
}
