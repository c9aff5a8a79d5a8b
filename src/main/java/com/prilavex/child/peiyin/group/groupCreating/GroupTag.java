package com.prilavex.child.peiyin.group.groupCreating;

import java.io.Serializable;

/**
 * A tag a group can carry (sent by the server inside the group's tag JSON): its id and name, and
 * whether it is chosen on the tag screens (1 chosen, 0 not).
 */
public class GroupTag implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public int choice;
}
