/*
 * Resolves paths under the app's own storage, with helpers to wrap a path in a File and to create
 * missing parent folders.
 */
package com.ixtano.wuliu.activity.util;

import com.ixtano.wuliu.activity.app.MyApplication;

import java.io.File;

/**
 * Where the app keeps its own files: the crop, the signature and other pictures it uploads.
 */
public class FileUtil {

    /**
     * The app's data folder, ending in "/".
     */
    public static String getDataPath() {
        File dir = MyApplication.getInstance().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files folder is used instead.
        if (dir == null) {
            dir = MyApplication.getInstance().getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static void createParentFolder(File file) {
        File parent = file.getParentFile();
        // mkdirs makes every missing level; nothing happens when the file has no parent or the
        // parent already exists.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
