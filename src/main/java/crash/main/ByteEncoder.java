/*
 * Turns bytes into standard Base64 text; every three bytes become four characters.
 */
package crash.main;

import android.util.Base64;

public final class ByteEncoder {
    private ByteEncoder() {
    }

    /** Base64 of the bytes, on one line; null for null. */
    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
