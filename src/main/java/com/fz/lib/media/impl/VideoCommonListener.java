/*
 * Callback that receives player status changes with a description, and progress against a total.
 */
package com.fz.lib.media.impl;

public interface VideoCommonListener {
    void onStateChanged(@VideoStatus int status, String describe);

    void onProgressChanged(int progress, int total);
}
