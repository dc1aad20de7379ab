package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;

abstract class LineReader implements DataInput {

    public static String readLineFrom(ExtendedDataInput in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        try {
            do {
                b = in.readUnsignedByte();
                buf.write(b);
            } while (b != '\n');
        } catch (EOFException e) {
            // end of stream: nothing read means there is no line left
            if (buf.size() == 0) {
                return null;
            }
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(buf.toByteArray())));
        return reader.readLine();
    }
}
