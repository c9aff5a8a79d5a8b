/*
 * Holds a contact-match reply: the matched contact members and the ids the current user already
 * follows. It is Serializable with a fixed serialVersionUID and prints both lists through
 * toString.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.follow.FZContactInfo;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FZMatchContactInfo implements Serializable, IKeep {
    public static final long serialVersionUID = 1L;
    public List<FZContactInfo> contacts_members;

    public List<String> follw_users; //已经被当前用户关注的人的id列表


    @Override
    public String toString() {
        return "FZMatchContactInfo{contacts_members=" + contacts_members
                + ", follw_users=" + follw_users + '}';
    }
}
