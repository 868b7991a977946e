/*
 * Path-based file helpers built on java.io.File and streams: existence checks, deletion, creation
 * with parent folders, listing plain files, and whole-file byte reads and writes. writeBytes and
 * writeStream both call createFile first, so missing parent folders exist before the output stream
 * opens. IO errors are printed and returned as false or null; they are not thrown.
 */
package app.tools;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers on paths; failures are logged and reported by the return value.
 */
public class FileUtils {

    public static boolean isSdCardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Creates the file and its parent folders when missing.
     */
    public static boolean createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If mkdirs fails, createNewFile below throws an IOException and the method returns
            // false.
            parent.mkdirs();
        }
        try {
            // An existing file counts as success and is left untouched; otherwise createNewFile
            // reports whether it made a new one.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The files directly inside the folder.
     */
    public static List<File> listFiles(String dir) {
        List<File> list = new ArrayList<>();
        // listFiles returns null when dir is not a readable directory, which yields an empty list;
        // subfolders are skipped by the isFile check.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    public static byte[] readBytes(String path) {
        try (InputStream in = new FileInputStream(path)) {
            // A missing or unreadable file makes the stream constructor throw, so the caller gets
            // null rather than an empty array.
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeBytes(String path, byte[] bytes) {
        // The createFile result is ignored; if it failed, the FileOutputStream constructor throws
        // and the method returns false. An existing file is truncated and overwritten.
        createFile(path);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the stream into the file and closes the stream.
     */
    public static boolean writeStream(String path, InputStream in) {
        createFile(path);
        // The caller's stream is declared as a try resource, so it is closed on every path,
        // including a failed copy.
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The last part of a path or URL, without a query.
     */
    public static String getFileName(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Reads in 8 KB chunks until read returns -1 and returns every byte; closing the stream is
     * left to the caller.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
