/*
 * Serializable extra for sharing a textbook item, holding its id, cover, role name, VIP and album
 * flags, and who it is shared to.
 */
package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZShareTextbookActivityExtra implements Serializable, IKeep {
    public static final int SHARETOWITCH_FANS = 1;
    public static final int SHARETOWITCH_FOLLOW = 2;
    
    public boolean isVisible;


    public String id;

    public String cover;
    /**
     * 角色名称
     */
    public String name;

    public boolean isVip;
    public boolean isAlbum;

    /**
     * Holds SHARETOWITCH_FANS (1) or SHARETOWITCH_FOLLOW (2).
     */
    public int shareToWitch;//1 shareToMe 2 我关注的人
}
