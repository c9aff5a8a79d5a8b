package com.fz.childmodule.dubbing.track;

/**
 * What a VIP promotion dialog reports with its tracking events: the album it was opened from, the
 * page that opened it and the dialog's tag.
 */
public class TrackBundle {
    private final String id;
    private final String title;
    private final String jumpFrom;
    private final String type;

    /**
     * @param id       album id
     * @param title    album title
     * @param jumpFrom name of the page the dialog was opened from
     * @param type     dialog tag, e.g. "vip_album_pop_tag"
     */
    public TrackBundle(String id, String title, String jumpFrom, String type) {
        this.id = id;
        this.title = title;
        this.jumpFrom = jumpFrom;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getJumpFrom() {
        return jumpFrom;
    }

    public String getType() {
        return type;
    }
}
