/*
 * Builds OkHttp POST bodies. create sends a string as UTF-8 plain text, and of sends one file as a
 * multipart form part named "file".
 */
package body;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST bodies: a plain text body, or a file as a multipart upload (part "file").
 */
public class RequestBodies {

    public static RequestBody create(String text) {
        return RequestBody.create(text, MediaType.parse("text/plain; charset=utf-8"));
    }

    public static RequestBody of(String path) {
        File file = new File(path);
        String name = file.getName().toLowerCase();
        // The lowercased file name picks the type. For example, "Shot.PNG" gives image/png, and a
        // name ending in any extension other than .png or .gif gives image/jpeg.
        MediaType type = MediaType.parse(name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg");
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, type))
                .build();
    }
}
