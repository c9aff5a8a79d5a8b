/*
 * Describes one audio item: its ids, URL, purchase and audition flags, and position.
 */
package com.fz.lib.media.audio;

public interface FZIAudio {
    String getAlbumId();

    String getAudioId();

    String getAudioUrl();

    boolean isAudition();

    boolean isBuy();

    boolean needBuy();

    int getAudioPosition();


}
