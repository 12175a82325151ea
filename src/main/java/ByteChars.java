/**
 * Maps Windows-1251 bytes to chars: 192 to 255 are the Cyrillic letters U+0410 to U+044F, the
 * rest pass unchanged.
 */
public final class ByteChars {
    public static char toChar(byte b) {
        int v = b & 0xFF;
        if (v >= 192) {
            v += 848;
        }
        return (char) v;
    }
}
