/*
 * Enumerates three notification kinds, each pairing a type code (0, 1 or 2), returned by getType,
 * with a description that only toString uses.
 */
package com.prilavex.child.peiyin.activity.space.message;

public enum NotifyType {
    ALL("所有消息", 0),
    MSG("文本消息", 1),
    IMAGE("图文消息", 2);
    
    private String description;
    private int type;

    private NotifyType(String description, int type) {
        this.description = description;
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "type == " + this.type + " | " + this.description;
    }
}
