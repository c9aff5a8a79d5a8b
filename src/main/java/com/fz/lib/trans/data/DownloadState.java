/*
 * Holds the int codes for a download's state; 0 and 4 are unused.
 */
package com.fz.lib.trans.data;

public @interface DownloadState {
    int NORMAL = -1;
    int PEDING = 1;
    int DOWNLOADING = 2;
    int PAUSE = 3;
    int CANCELLED = 5;
    int ERROR = 6;
    int DONE = 7;
    int RESUMING = 8;

}
