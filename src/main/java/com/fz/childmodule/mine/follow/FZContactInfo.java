package com.fz.childmodule.mine.follow;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * A phone-book contact: a plain contact (type 0) who can be invited, or one already registered
 * with the app (type 1) who can be followed.
 */
public class FZContactInfo implements Serializable, IKeep {
    public static final long serialVersionUID = 1L;

    public static final int TYPE_NORMAL_CONTACT = 0;
    public static final int TYPE_APP_CONTACT = 1;

    public int type;
    public String uid;
    public String realname;
    public String nickname;
    public String avatar;
    public String mobile;
    /**
     * 1 when the user already follows this contact.
     */
    public int is_following;
    /**
     * First letter of the name's pinyin, the index the list is grouped and sorted by.
     */
    public String sortLetters;
}
