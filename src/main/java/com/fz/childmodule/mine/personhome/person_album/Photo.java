/*
 * Serializable photo record with an id, a selection flag, two numeric markers and two photo
 * strings, kept by @Keep from shrinking or renaming.
 */
package com.fz.childmodule.mine.personhome.person_album;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Photo implements Serializable {
    public static final long serialVersionUID = -7271561807271513860L;
    public long photo_id;
    public boolean isSelected;

    public int isavatar;
    public long iscover;
    public String photo;
    public String big_photo;
}
