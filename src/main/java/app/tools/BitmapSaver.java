/*
 * Compresses a bitmap at full quality into a file at the given path; it returns false for a null
 * bitmap or an IO error, and otherwise whatever the compress call returns.
 */
package app.tools;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file.
 */
public class BitmapSaver {

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
