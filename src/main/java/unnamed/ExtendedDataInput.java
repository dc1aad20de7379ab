package unnamed;

import android.support.annotation.NonNull;

import java.io.DataInput;
import java.io.IOException;

interface ExtendedDataInput extends DataInput {

    @Override
    byte readByte() throws IOException;

    @Override
    int readUnsignedShort() throws IOException;

    @Override
    int readInt() throws IOException;

    @Override
    int readUnsignedByte() throws IOException;

    @Override
    void readFully(@NonNull byte[] b) throws IOException;

    @Override
    long readLong() throws IOException;
}
