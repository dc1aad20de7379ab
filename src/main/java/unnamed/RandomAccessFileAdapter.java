package unnamed;

import android.support.annotation.NonNull;

import com.topjohnwu.superuser.io.SuRandomAccessFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomAccessFileAdapter extends SuRandomAccessFile {
    private RandomAccessFile file;

    public RandomAccessFileAdapter(File file) throws FileNotFoundException {
        this.file = new RandomAccessFile(file, "rw");
    }

    @Override
    public final int read() throws IOException {return file.read();}

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {return file.read(buffer, offset, count);}

    @Override
    public final int read(byte[] buffer) throws IOException {return file.read(buffer);}

    @Override
    public final int skipBytes(int count) throws IOException {return file.skipBytes(count);}

    @Override
    public final void write(int oneByte) throws IOException {file.write(oneByte);}

    @Override
    public final void write(byte[] buffer) throws IOException {file.write(buffer);}

    @Override
    public final void write(@NonNull byte[] buffer, int offset, int count) throws IOException {file.write(buffer, offset, count);}

    @Override
    public final void seek(long offset) throws IOException {file.seek(offset);}

    @Override
    public final void setLength(long newLength) throws IOException {file.setLength(newLength);}

    @Override
    public final long length() throws IOException {return file.length();}

    @Override
    public final long getFilePointer() throws IOException {return file.getFilePointer();}

    @Override
    public final void close() throws IOException {file.close();}

    @Override
    public final void writeBoolean(boolean v) throws IOException {file.writeBoolean(v);}

    @Override
    public final void writeByte(int v) throws IOException {file.writeByte(v);}

    @Override
    public final void writeShort(int v) throws IOException {file.writeShort(v);}

    @Override
    public final void writeChar(int v) throws IOException {file.writeChar(v);}

    @Override
    public final void writeInt(int v) throws IOException {file.writeInt(v);}

    @Override
    public final void writeLong(long v) throws IOException {file.writeLong(v);}

    @Override
    public final void writeFloat(float v) throws IOException {file.writeFloat(v);}

    @Override
    public final void writeDouble(double v) throws IOException {file.writeDouble(v);}

    @Override
    public final void writeBytes(@NonNull String s) throws IOException {file.writeBytes(s);}

    @Override
    public final void writeChars(@NonNull String s) throws IOException {file.writeChars(s);}

    @Override
    public final void writeUTF(@NonNull String s) throws IOException {file.writeUTF(s);}

    @Override
    public final void readFully(@NonNull byte[] b) throws IOException {file.readFully(b);}

    @Override
    public final void readFully(@NonNull byte[] b, int off, int len) throws IOException {file.readFully(b, off, len);}

    @Override
    public final boolean readBoolean() throws IOException {return file.readBoolean();}

    @Override
    public final byte readByte() throws IOException {return file.readByte();}

    @Override
    public final int readUnsignedByte() throws IOException {return file.readUnsignedByte();}

    @Override
    public final short readShort() throws IOException {return file.readShort();}

    @Override
    public final int readUnsignedShort() throws IOException {return file.readUnsignedShort();}

    @Override
    public final char readChar() throws IOException {return file.readChar();}

    @Override
    public final int readInt() throws IOException {return file.readInt();}

    @Override
    public final long readLong() throws IOException {return file.readLong();}

    @Override
    public final float readFloat() throws IOException {return file.readFloat();}

    @Override
    public final double readDouble() throws IOException {return file.readDouble();}

    @Override
    public final String readLine() throws IOException {return file.readLine();}

    @Override
    @NonNull
    public final String readUTF() throws IOException {return file.readUTF();}
}
