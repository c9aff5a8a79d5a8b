/*
 * Describes one group category as shown in the type grid; tag stays null until the category's tags
 * are fetched and cached.
 */
package com.prilavex.child.peiyin.group.groupCreating;

import java.io.Serializable;
import java.util.List;

public class GroupType implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public int parent_id;
    public String name;
    public String path_img;
    public int checked;
    public List<GroupTag> tag;
}
