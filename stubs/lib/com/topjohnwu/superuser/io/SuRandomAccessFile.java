/*
 * Stand-in for libsu's SuRandomAccessFile (not served by a registry): the random-access file
 * API that RandomAccessFileAdapter implements.
 */
package com.topjohnwu.superuser.io;

import java.io.Closeable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class SuRandomAccessFile implements DataInput, DataOutput, Closeable {
    public abstract int read() throws IOException;

    public abstract int read(byte[] buffer, int offset, int count) throws IOException;

    public abstract int read(byte[] buffer) throws IOException;

    public abstract void seek(long offset) throws IOException;

    public abstract void setLength(long newLength) throws IOException;

    public abstract long length() throws IOException;

    public abstract long getFilePointer() throws IOException;
}
