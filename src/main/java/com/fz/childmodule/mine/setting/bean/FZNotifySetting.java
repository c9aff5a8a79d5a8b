/*
 * Holds notification switches as strings and exposes most of them as booleans, where only the
 * exact string "1" counts as on.
 */
package com.fz.childmodule.mine.setting.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZNotifySetting implements IKeep{
    public String comments;
    public String guestbook;
    public String advert;
    public String follows;
    public String shows;
    public String group;
    public String system;
    public int sender;


    /**
     * Comments has plain string accessors, with no "1" conversion.
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Compares with "1" via equals, so "0", "true" or "" all read as off.
     */
    public boolean getFollows(){
        return follows.equals("1");
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    /**
     * A null guestbook reads as off instead of reaching equals.
     */
    public boolean getGuestbook(){
        return guestbook != null ? guestbook.equals("1") : false;
    }

    public void setGuestbook(String guestbook) {
        this.guestbook = guestbook;
    }

    public boolean getAdvert() {
        return advert.equals("1");
    }


    public boolean getShows() {
        return shows.equals("1");
    }

    public boolean getGroup() {
        return group.equals("1");
    }

    public boolean getSystem() {
        return system.equals("1");
    }
}
