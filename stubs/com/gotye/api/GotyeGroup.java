// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// A group, addressed by its numeric id.
package com.gotye.api;

public class GotyeGroup extends GotyeChatTarget {
    public GotyeGroup() {
        super(GotyeChatTargetType.GotyeChatTargetTypeGroup, null, 0);
    }

    public GotyeGroup(long groupID) {
        this();
        id = groupID;
    }

    public long getGroupID() {
        return id;
    }

    public void setGroupID(long groupID) {
        id = groupID;
    }
}
