/*
 * Receives the outcome of a video pick: a path, an error or a cancel.
 */
package com.fz.lib.childbase.videopicker;

public interface OnVideoPickListener {
    void onVideoPicked(String path);
    void onError(String error);
    void onCancel();
}
