/*
 * Serializable record for one group member; the two-argument constructor builds an entry marked by
 * attach that shows a drawable resId.
 */
package com.prilavex.child.peiyin.group;

import java.io.Serializable;

public class GroupMember implements Serializable {

    private static final long serialVersionUID = 1L;

    public GroupMember() {
    }

    public GroupMember(int type, int resId) {
        this.attach = type;
        this.resId = resId;
    }

    public int uid;
    public String avatar;
    public String rank;
    public String nickname;
    public int choise;
    public int level;
    public String create_time;
    /**
     * Zero marks a real member shown by avatar URL; the adapter draws any other value from resId.
     */
    public int attach = 0;
    public int resId;

}
