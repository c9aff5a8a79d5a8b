package com.fz.lib.childbase.imageloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the local file of a picture that was just uploaded, by its upload key, so the picture
 * can be shown from disk instead of being downloaded again.
 */
public class FZImageBridge {
    public static FZImageBridge instance;
    public final Map<String, String> localPaths = new HashMap<>();

    public static synchronized FZImageBridge getInstance() {
        if (instance == null) {
            instance = new FZImageBridge();
        }
        return instance;
    }

    public synchronized void putLocalPath(String key, String localPath) {
        localPaths.put(key, localPath);
    }

    public void saveLocalPath(String key, String localPath) {
        putLocalPath(key, localPath);
    }

    /**
     * The local file kept for the key, or null.
     */
    public synchronized String getImagePath(String key) {
        return localPaths.get(key);
    }
}
