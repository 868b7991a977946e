package app.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The file format of UserInfoCache's saved accounts: the UTF-8 bytes XOR-ed with our own key, then
 * Base64 (no wrap) so the text survives String/byte round trips. decode(encode(s)) == s.
 */
public final class XorStringCodec {

    private static final byte[] KEY = "ixtero-user-cache".getBytes(StandardCharsets.UTF_8);

    private XorStringCodec() {
    }

    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Empty for empty or unreadable input. */
    public static String decode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return new String(xor(Base64.decode(text.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }
}
