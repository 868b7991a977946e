package util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The protocol's encoding of token, password and SMS-code fields: standard Base64 (no wrap) of
 * the UTF-8 bytes. The server decodes them with Base64.
 */
public class CryptoUtils {

    public static String encrypt(String s) {
        return s == null ? null : Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(String s) {
        return encrypt(s);
    }
}
