/*
 * Callback receiving a group's new ChatGroup data with a message string.
 */
package com.prilavex.child.peiyin.group.message;

import com.prilavex.child.peiyin.database.group.ChatGroup;

public interface OnGroupInfoChanageListener {
    void onGroupInfoChanage(ChatGroup newGroup, String msg);
}
