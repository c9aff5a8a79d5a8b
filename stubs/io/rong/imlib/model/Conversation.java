// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// A conversation and its types (in the SDK's order: PRIVATE is 1, GROUP 3, SYSTEM 6).
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        NONE,
        PRIVATE,
        DISCUSSION,
        GROUP,
        CHATROOM,
        CUSTOMER_SERVICE,
        SYSTEM
    }
}
