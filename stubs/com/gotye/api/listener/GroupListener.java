// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// Group callbacks.
package com.gotye.api.listener;

import com.gotye.api.GotyeGroup;
import com.gotye.api.GotyeNotify;
import com.gotye.api.GotyeUser;

import java.util.List;

public interface GroupListener extends GotyeListener {
    default void onCreateGroup(int code, GotyeGroup group) {
    }

    default void onDismissGroup(int code, GotyeGroup group) {
    }

    default void onGetGroupList(int code, List<GotyeGroup> groups) {
    }

    default void onGetGroupMemberList(int code, GotyeGroup group, int offset, List<GotyeUser> members,
                                      List<GotyeUser> otherMembers) {
    }

    default void onGetGroupDetail(int code, GotyeGroup group) {
    }

    default void onJoinGroup(int code, GotyeGroup group) {
    }

    default void onKickoutGroupMember(int code, GotyeGroup group, GotyeUser member) {
    }

    default void onLeaveGroup(int code, GotyeGroup group) {
    }

    default void onModifyGroupInfo(int code, GotyeGroup group) {
    }

    default void onReceiveGroupInvite(int code, GotyeGroup group, GotyeUser user, String msg) {
    }

    default void onReceiveReplayJoinGroup(int code, GotyeGroup group, GotyeUser user, String msg, boolean bAccept) {
    }

    default void onReceiveRequestJoinGroup(int code, GotyeGroup group, GotyeUser user, String msg) {
    }

    default void onSearchGroupList(int code, List<GotyeGroup> groups, List<GotyeGroup> otherGroups, int count) {
    }

    default void onSendNotify(int code, GotyeNotify notify) {
    }

    default void onUserDismissGroup(GotyeGroup group, GotyeUser user) {
    }

    default void onUserJoinGroup(GotyeGroup group, GotyeUser user) {
    }

    default void onUserLeaveGroup(GotyeGroup group, GotyeUser user) {
    }

    default void onUserKickedFromGroup(GotyeGroup group, GotyeUser userKicked, GotyeUser byUser) {
    }

    default void onChangeGroupOwner(int code, GotyeGroup group, GotyeUser newOwner) {
    }
}
