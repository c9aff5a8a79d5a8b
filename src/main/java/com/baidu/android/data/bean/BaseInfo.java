/*
 * Abstract record for a media item holding an id, a data string, three timestamps, thumbnail info
 * and a resource id, with subclasses saying whether the item is a video. Its natural order sorts
 * by dateModified with the newest first.
 */
package com.baidu.android.data.bean;

public abstract class BaseInfo implements Comparable<BaseInfo>{

    private long id;
    private String data;
    private long dateAdded;
    private long dateModified;
    private long datetaken;
    private ThumbnailInfo thumbnailInfo;
    /**
     * The full constructor does not set this, so it stays 0 unless setResid is called.
     */
    private int resid; //image resource id

    /**
     * Leaves every field at 0 or null until the setters fill it.
     */
    public BaseInfo() {
    }

    public BaseInfo(long id, String data, long datetaken,
            long dateAdded, long dateModified, ThumbnailInfo thumbnailInfo) {
        this.id = id;
        this.data = data;
        this.datetaken = datetaken;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.thumbnailInfo = thumbnailInfo;
    }

    /**
     * Reversed comparison puts newer items first; for example, this=5 and another=9 gives 1, so
     * this sorts after another. Equal times give 0, and a null argument throws
     * NullPointerException.
     */
    public int compareTo(BaseInfo another) {
        int result = 0;
        // The other side is read through its getter, while this side reads the field directly.
        if (this.dateModified < another.getDate_modified()) {
            result = 1;
        } else if(this.dateModified > another.getDate_modified()){
            result = -1;
        }
        return result;
    }

    public long get_id() {
        return id;
    }

    public void set_id(long id) {
        this.id = id;
    }

    public String get_data() {
        return data;
    }

    public void set_data(String data) {
        this.data = data;
    }

    public long getDate_added() {
        return dateAdded;
    }

    public void setDate_added(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getDate_modified() {
        return dateModified;
    }

    public void setDate_modified(long dateModified) {
        this.dateModified = dateModified;
    }

    public long getDatetaken() {
        return datetaken;
    }

    public void setDatetaken(long datetaken) {
        this.datetaken = datetaken;
    }

    public ThumbnailInfo getThumbnailInfo() {
        return thumbnailInfo;
    }

    public void setThumbnailInfo(ThumbnailInfo thumbnailInfo) {
        this.thumbnailInfo = thumbnailInfo;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    /**
     * Lets callers split a mixed list of items into photos and videos.
     */
    public abstract boolean isVideo();

}
