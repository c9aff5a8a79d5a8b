/*
 * Lists three notification kinds, each pairing a description with an integer code: ALL is 0, MSG
 * is 1 and IMAGE is 2. getType returns the code, and toString joins the code and description
 * unless PatchProxy supplies the string.
 */
package com.fz.childmodule.mine.msg_center.message;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public enum NotifyType {
    ALL("所有消息", 0),
    MSG("文本消息", 1),
    IMAGE("图文消息", 2);

    NotifyType(String description, int type) {
        this.description = description;
        this.type = type;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String description;

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18642, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, MSG yields "type == 1 | " followed by its description.
        return "type == " + type + " | " + description;
    }

}
