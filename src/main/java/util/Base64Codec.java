package util;

/**
 * Base64 of the UTF-8 bytes (the request sign); the same encoding as CryptoUtils.
 */
public class Base64Codec {

    public static String encode(String s) {
        return CryptoUtils.encrypt(s);
    }
}
