/*
 * Contract for a timed subtitle entry: its start, its end and its text.
 */
package com.fz.lib.media.data;

public interface SrtData {
    long getStart();

    long getEnd();

    String getSrt();
}
