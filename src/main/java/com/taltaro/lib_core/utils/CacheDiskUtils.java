/*
 * Stores each string as a UTF-8 file named by its URL-encoded key under cacheUtils in the app
 * cache folder, through one lazily built instance. Every method is synchronized on that instance,
 * so no caller of this class reads a file while another caller is writing it. Read and write
 * failures are logged and show up as null or as a skipped write.
 */
package com.taltaro.lib_core.utils;

import com.taltaro.lib_core.base.App;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import timber.log.Timber;

/**
 * String cache on disk: one file per key in the app's cache folder.
 */
public class CacheDiskUtils {
    private static CacheDiskUtils instance;
    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    public static synchronized CacheDiskUtils getInstance() {
        if (instance == null) {
            // This needs App's instance, so the first call must come after App.onCreate.
            instance = new CacheDiskUtils(new File(App.getApp().getCacheDir(), "cacheUtils"));
        }
        return instance;
    }

    private File file(String key) {
        try {
            // Encoding keeps keys with reserved characters inside dir; for example, the key "a/b"
            // becomes the file "a%2Fb".
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (IOException e) {
            // UTF-8 is always supported, so this is reached only to satisfy the checked exception.
            throw new IllegalArgumentException(e);
        }
    }

    /** Returns null when the key is absent. */
    public synchronized String getString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }

    /** A null value removes the key. */
    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            // The folder is created on the first write; reads before that simply find no file.
            dir.mkdirs();
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    public synchronized void remove(String key) {
        // Deleting a file that does not exist does nothing.
        file(key).delete();
    }
}
