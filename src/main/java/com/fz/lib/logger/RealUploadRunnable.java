/*
 * Logan SendLogRunnable subclass that holds the UploadLogRunnable it was given; the constructor
 * only stores it.
 */
package com.fz.lib.logger;

import androidx.annotation.NonNull;

import com.dianping.logan.SendLogRunnable;

public class RealUploadRunnable extends SendLogRunnable {

    public UploadLogRunnable uploader;

    public RealUploadRunnable(@NonNull UploadLogRunnable uploader) {
        this.uploader = uploader;
    }
}
