/*
 * Reads a UTF-8 string stored at the very end of a file. The file must end with the magic byte
 * sequence, and just before it sits a two-byte little-endian length with the string bytes in front
 * of that. Without the magic, or with a length of zero or less, the result is "". Any I/O error is
 * printed and gives null; the file is closed in all cases.
 */
package app.trailer;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TrailerStringReader {
    /**
     * Expected trailer bytes; matchesMagic compares them one by one.
     */
    static final byte[] magic = {108, 116, 108, 111, 118, 101, 122, 104};

    private static boolean matchesMagic(byte[] bs) {
        if (bs.length != magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if (bs[i] != magic[i]) {
                return false;
            }
        }
        return true;
    }


    public static String readTrailingString(File file) {
        RandomAccessFile raf = null;
        String result = null;
        try {
            raf = new RandomAccessFile(file, "r");

            long totalLength = raf.length();

            // Magic bytes are at the end of the file
            byte[] magicBytes = new byte[magic.length];
            // A file shorter than the magic gives a negative position; seek then throws, and the
            // result is null.
            long magicStart = totalLength - magicBytes.length;
            raf.seek(magicStart);
            raf.readFully(magicBytes);

            // Check if magic bytes match
            if (matchesMagic(magicBytes)) {
                // Read length of the string (short, 2 bytes)
                // This is *before* the magic bytes
                long stringLengthPos = magicStart - 2;
                raf.seek(stringLengthPos);

                // The length is a signed short, so stored lengths above 32767 read as negative and
                // give "". Example: the bytes 05 00 read as 5, so the string is the 5 bytes just
                // before them.
                short strLen = readShortLe(raf);
                if (strLen > 0) {
                    // The string itself (starts before the length)
                    long strStart = stringLengthPos - strLen;
                    raf.seek(strStart);
                    byte[] strBytes = new byte[strLen];
                    raf.readFully(strBytes);

                    result = new String(strBytes, "UTF-8");
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
            }
        }
        // Reached with the decoded string, or with null when an exception was caught.
        return result;
    }

    // Helper method to read a 2-byte little-endian short from a DataInput
    private static short readShortLe(DataInput in) throws IOException {
        byte[] buf = new byte[2];
        in.readFully(buf);
        return ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

}
