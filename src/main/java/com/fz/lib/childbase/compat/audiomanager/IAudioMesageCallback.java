/*
 * Receives type 1 with the seconds recorded beyond 50, once per change.
 */
package com.fz.lib.childbase.compat.audiomanager;

public interface IAudioMesageCallback {
    void onMessage(int type, int timeout);
}
