/*
 * Holds the choices made while creating a group, namely type, name and selected tags, so they can
 * travel between screens as one Serializable intent extra.
 */
package com.prilavex.child.peiyin.group.groupCreating;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupTempBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public GroupType groupType;
    public String groupName;
    public List<GroupTag> groupTag=new ArrayList<GroupTag>();;
    
    public String getGroupTagString(){
        StringBuilder sb=new StringBuilder();
        // Joins tag ids with commas and adds no trailing comma: ids 3, 7 and 12 give "3,7,12", and
        // an empty list gives "".
        for (int i = 0; i < groupTag.size(); i++) {
            sb.append(groupTag.get(i).id+"");
            if(i<groupTag.size()-1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

}
