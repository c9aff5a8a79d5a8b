/*
 * Holds one IM conversation's display data in public fields and exposes it through both
 * IConversation and INotifyMessage, so one object can feed the conversation list and a
 * notification. String fields start as empty strings. getUid and getNotifyId derive the peer's
 * number from id by removing "cd_", and each of them first lets PatchProxy.proxy supply the
 * result.
 */
package com.fz.childmodule.mine.im;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.compat.notify.INotifyMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class ImConversation implements IConversation,INotifyMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String notiName = "";
    public String name = "";
    public long time;
    public String content = "";
    public String headUrl = "";
    public String headFrameUrl = "";
    public int unReadCount;
    public String id = "";
    public int msgType;
    public int status;
    public int medal;


    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getHeadFrameUrl() {
        return headFrameUrl;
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
        return medal;
    }

    @Override
    public int getMsgType() {
        return msgType;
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
    public int getUnReadCount() {
        return unReadCount;
    }

    /**
     * Returns the launcher icon resource for every conversation.
     */
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getNotifyId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18213, new Class[0], Integer.TYPE);
        if (proxy.isSupported)
            return ((Integer) proxy.result).intValue();
        // Every "cd_" in id is removed before parsing, so "cd_123" gives 123; an id that is not a
        // number after removal makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(this.id.replace("cd_", ""));
    }

    @Override
    public String getTitle() {
        return this.notiName;
    }

    @Override
    public String getUid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18214, new Class[0], String.class);
        if (proxy.isSupported)
            return ((String) proxy.result);
        // Same removal as getNotifyId but returned as text, so "cd_123" gives "123".
        return this.id.replace("cd_", "");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String t){
        // Sets name, the value that getName returns.
        this.name = t;
    }
}
