/*
 * Serializable group of friends with a title and a type code. FZFriendModuleVH shows name as the
 * header and list as its rows, and for TYPE_BOOK it always shows the see-more link.
 */
package com.fz.childmodule.mine.follow;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FZFriendModuleInfo implements IKeep, Serializable {

    public static final long serialVersionUID = 1;

    /**
     * 空状态
     */
    public static final int TYPE_BOOK_EMPTY = 0;


    /**
     * 书友
     */
    public static final int TYPE_BOOK = 1;

    /**
     * 同校
     */
    public static final int TYPE_SCHOOL = 2;

    /**
     * 同配音秀
     */
    public static final int TYPE_DAV = 3;

    public String name;

    /**
     * Holders read list without a null check, so it must be non-null whenever the module is bound.
     */
    public List<FZFriendInfo> list;

    /**
     * Meant to hold one of the TYPE_ constants above; of these, only TYPE_BOOK is tested by the
     * holders.
     */
    public int type;

    @Override
    public String toString() {
        return "FZFriendModuleInfo{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", list=" + list +
                '}';
    }
}
