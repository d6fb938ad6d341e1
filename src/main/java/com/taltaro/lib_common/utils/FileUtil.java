/*
 * Both helpers turn failure into a plain value: readTxt logs the IOException and returns "", and
 * delFile returns false.
 */
package com.taltaro.lib_common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Reads and deletes local files.
 */
public class FileUtil {

    /**
     * The file's text (UTF-8), or "" when it cannot be read.
     */
    public static String readTxt(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1, and decodes only once at the end,
            // so a multibyte character split across two chunks still decodes whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Timber.e(e, "读取文件失败");
            return "";
        }
    }

    public static boolean delFile(String path) {
        // Also false for a null path, a missing file or a file that cannot be deleted.
        return path != null && new File(path).delete();
    }
}
