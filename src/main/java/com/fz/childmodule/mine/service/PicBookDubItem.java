/*
 * Holds one dub record as a plain Serializable bean with eight public fields, each with a getter
 * and a setter. It is filled either through the setters after the no-arg constructor or all at
 * once through the eight-argument constructor.
 */
package com.fz.childmodule.mine.service;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class PicBookDubItem implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at 1, so previously serialized instances stay readable only while the field layout
     * stays compatible with that version.
     */
    public static final long serialVersionUID = 1;
    public String aacAddress;
    public String end;
    /**
     * id is a boxed Long and may be null, while kId below is a primitive that defaults to 0 when
     * the setter was never called.
     */
    public Long id;
    public long kId;
    public String pageId;
    public String score;
    public String srtSwitch;
    public String start;

    public String getAacAddress() {
        return this.aacAddress;
    }

    public String getEnd() {
        return this.end;
    }

    public Long getId() {
        return this.id;
    }

    public long getKId() {
        return this.kId;
    }

    public String getPageId() {
        return this.pageId;
    }

    public String getScore() {
        return this.score;
    }

    public String getSrtSwitch() {
        return this.srtSwitch;
    }

    public String getStart() {
        return this.start;
    }

    public void setAacAddress(String aacAddress) {
        this.aacAddress = aacAddress;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKId(long kId) {
        this.kId = kId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSrtSwitch(String srtSwitch) {
        this.srtSwitch = srtSwitch;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public PicBookDubItem() {
    }

    /**
     * Parameter order differs from field order: start comes before end, and aacAddress and
     * srtSwitch come last. Because six of the parameters are Strings, swapping two of them
     * compiles silently and stores the values in the wrong fields.
     */
    public PicBookDubItem(Long id, long kId, String pageId, String score, String start, String end, String aacAddress, String srtSwitch) {
        this.id = id;
        this.kId = kId;
        this.pageId = pageId;
        this.score = score;
        this.start = start;
        this.end = end;
        this.aacAddress = aacAddress;
        this.srtSwitch = srtSwitch;
    }
}
