package unnamed;

import android.support.annotation.NonNull;

import java.io.DataOutput;
import java.io.IOException;

interface ExtendedDataOutput extends DataOutput {

    @Override
    void writeShort(int v) throws IOException;

    @Override
    void writeInt(int v) throws IOException;

    @Override
    void write(int b) throws IOException;

    @Override
    void write(@NonNull byte[] b) throws IOException;

    @Override
    void writeLong(long v) throws IOException;
}
