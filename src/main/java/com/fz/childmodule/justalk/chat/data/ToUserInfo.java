package com.fz.childmodule.justalk.chat.data;

/**
 * The peer a chat message goes to: its JusTalk id, its name and its avatar url.
 */
public class ToUserInfo {
    public String id;
    public String name;
    public String avatar;
}
