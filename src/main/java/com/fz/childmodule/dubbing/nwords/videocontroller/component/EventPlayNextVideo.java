package com.fz.childmodule.dubbing.nwords.videocontroller.component;

/**
 * Posted on the default EventBus by the player's title-bar back button and by the complete view,
 * after leaving full screen: the screen that holds the video list can go on with its next video.
 * An empty id and null data mean "the one after the current".
 */
public class EventPlayNextVideo {
    public final String id;
    public final Object data;

    public EventPlayNextVideo(String id, Object data) {
        this.id = id;
        this.data = data;
    }
}
