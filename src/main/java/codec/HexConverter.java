/*
 * Writes the high four bits of each byte, then the low four, each as one digit from 0-9 or a-f; an
 * empty array gives an empty string.
 */
package codec;

/**
 * Bytes as lower-case hexadecimal text, two digits a byte.
 */
public final class HexConverter {
    public static final HexConverter INSTANCE = new HexConverter();

    private HexConverter() {
    }

    public String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask drops the sign extension of the shift. For example, byte -1 gives 15 and
            // 15, so "ff", and byte 10 gives "0a".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
