/*
 * A mutable conversation entry that serves as both an IConversation list row and a Notifiable. Its
 * public fields default to empty strings and zero. getTitle and getNotifyId exist for Notifiable,
 * since IConversation declares neither.
 */
package com.prilavex.child.peiyin.im;

import com.prilavex.child.peiyin.R;

public class ImConversation implements IConversation, Notifiable {
    public String notiName = "";// 通知类型中固定的Name
    public String name = "";
    public String content = "";
    public String headUrl = "";
    public String id = "";
    public long time;
    public int unReadCount;
    public int status;
    public int medal;
    public int msgType;


    //通知栏未读个数
    @Override
    public int getUnReadCount() {
        return unReadCount;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return notiName;
    }

    @Override
    public String getContent() {
        return content;
    }

    /**
     * Every conversation reports the app launcher icon.
     */
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getNotifyId() {
        // Throws NumberFormatException when id is empty (its default) or non-numeric.
        return Integer.parseInt(id);
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getMedal() {
        return medal;
    }
}
