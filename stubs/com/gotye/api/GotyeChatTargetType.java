// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// The kinds of chat target.
package com.gotye.api;

public enum GotyeChatTargetType {
    GotyeChatTargetTypeUser,
    GotyeChatTargetTypeRoom,
    GotyeChatTargetTypeGroup
}
