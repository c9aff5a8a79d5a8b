package com.fz.lib.childbase.data.javaimpl;

import java.io.File;

/**
 * Result of unpacking a zip file.
 */
public interface UpZipListener {
    /**
     * @param path folder the archive was unpacked into
     */
    void upZipSuccess(String path);

    void upZipFialed(File zipFile, String error);
}
