package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encoding of query values (UTF-8), and the link that carries a JumpInfo's JSON.
 */
public class JumpUrlHelper {

    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** The href of a link whose target is a JumpInfo given as JSON: the URL-encoded JSON. */
    public static String buildJumpUrl(String json) {
        return encode(json);
    }
}
