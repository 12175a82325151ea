/*
 * Reads a text resource stored as a two-byte little-endian length followed by that many bytes,
 * each XORed with a fixed mask, and maps every unmasked byte to a char through ByteChars.toChar.
 */
import java.io.DataInputStream;
import java.io.InputStream;

public final class ResourceReader {
    public final String readResource(String resourcePath){
        String buf = "";
        try {
            InputStream input = new DataInputStream(getClass().getResourceAsStream(resourcePath));

            int ch2 = input.read();
            int ch1 = input.read();
            int size = (ch1 << 8) | ch2;

            byte[] buf1 = new byte[size];
            input.read(buf1, 0, buf1.length);
            input.close();
            buf1 = decrypt(buf1);

            StringBuffer s = new StringBuffer();
            for (int i = 0; i < buf1.length; i++) {
                s.append(ByteChars.toChar(buf1[i]));
            }
            buf = s.toString();
        }catch (Exception e) {e.printStackTrace();}

        // Any failure along the way is printed and leaves the empty string as the result.
        return buf;
    }

    private static byte[] decrypt(byte[] params) {
        int length = params.length;
        for (int i = 0; i < length; i++) {
            params[i] = (byte) (params[i] ^ 0x77);
        }
        return params;
    }
}
