/*
 * Describes one fan or followed user that can be selected as a share receiver, and presents it as
 * a conversation. The nickname serves as the name, the avatar as the head image, and uid as both
 * id and uid. Every other conversation getter returns a fixed 0 or null.
 */
package com.fz.childmodule.mine.sharebook.javabean;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.im.IConversation;
import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZFansFollow extends FZSelectable implements IKeep, IConversation {
    public String nickname;
    public String avatar;
    public int uid;

    @Override
    public String getHeadUrl() {
        return avatar;
    }

    @Override
    public int getMedal() {
        return 0;
    }

    @Override
    public String getHeadFrameUrl() {
        return null;
    }

    @Override
    public int getMsgType() {
        return 0;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    public int getUnReadCount() {
        return 0;
    }

    /**
     * String concatenation turns uid 1024 into "1024"; getUid returns the same text.
     */
    @Override
    public String getId() {
        return uid + "";
    }

    @Override
    public String getName() {
        return nickname;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getUid() {
        return uid + "";
    }
}
