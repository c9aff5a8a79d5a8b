/*
 * Sends one log file; FZLogger.uploadLog calls it once for each requested day on a background
 * thread.
 */
package com.fz.lib.logger;

import java.io.File;

public interface UploadLogRunnable {

    boolean upload(File fileToSend);
}
