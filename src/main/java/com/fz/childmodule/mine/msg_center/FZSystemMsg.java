package com.fz.childmodule.mine.msg_center;

import com.fz.childmodule.mine.data.javabean.SystemMessage;
import com.fz.childmodule.mine.im.IConversation;

/**
 * The system ("小趣君") entry at the top of the message list: shows the latest system message and
 * the unread system-message count.
 */
public class FZSystemMsg implements IConversation {
    public static final long serialVersionUID = 1L;

    public String id = "";
    public String name = "";
    public String content = "";
    public String headUrl = "";
    public long time;
    public int unReadCount;
    public int status;

    public FZSystemMsg() {
    }

    public FZSystemMsg(String name) {
        this.name = name;
    }

    /**
     * Takes id, content, sender avatar and time of the latest system message.
     */
    public void setMessage(SystemMessage message) {
        if (message == null) {
            return;
        }
        id = String.valueOf(message.getId());
        content = message.getContent() != null ? message.getContent() : message.getDesc();
        if (message.avatar != null) {
            headUrl = message.avatar;
        }
        time = message.create_time;
        status = message.status;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getHeadFrameUrl() {
        return "";
    }

    @Override
    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getMedal() {
        return 0;
    }

    @Override
    public int getMsgType() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getUid() {
        return "";
    }

    @Override
    public int getUnReadCount() {
        return unReadCount;
    }
}
