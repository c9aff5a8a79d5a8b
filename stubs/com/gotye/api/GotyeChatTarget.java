// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// A chat target (user, room or group): its type, name and numeric id.
package com.gotye.api;

public class GotyeChatTarget {
    private final GotyeChatTargetType mType;
    protected String name;
    protected long id;

    protected GotyeChatTarget(GotyeChatTargetType type, String name, long id) {
        mType = type;
        this.name = name;
        this.id = id;
    }

    public GotyeChatTargetType getType() {
        return mType;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
